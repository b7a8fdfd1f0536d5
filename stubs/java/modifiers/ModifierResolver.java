// Stand-in for Compose UI's materializeModifier.
package modifiers;

import runtime.UiComposer;

public final class ModifierResolver {
    private ModifierResolver() { }

    public static UiModifier resolve(UiComposer cc, UiModifier modifier) {
        return modifier;
    }
}
