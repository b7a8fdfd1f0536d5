// Stand-in for Compose UI's SetCompositeKeyHash.
package node;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class KeyHashSetter implements Function2 {
    @Override
    public Object invoke(Object node, Object hash) {
        ((View) node).setTag(hash);
        return Unit.INSTANCE;
    }
}
