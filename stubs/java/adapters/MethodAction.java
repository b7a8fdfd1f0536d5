// Stand-in for Kotlin's FunctionReferenceImpl.
package adapters;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MethodAction implements Function0 {
    private final Object receiver;
    private final Class<?> owner;
    private final String name;

    public MethodAction(int arity, Object receiver, Class<?> owner, String name, String signature, int flags, int id) {
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
    }

    @Override
    public Object invoke() {
        try {
            // Finds a public no-argument method reflectively on each call; Kotlin references call
            // their target directly.
            owner.getMethod(name).invoke(receiver);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        return Unit.INSTANCE;
    }
}
