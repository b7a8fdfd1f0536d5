// Stand-in for Material 3's LocalTypography.
package material;

import runtime.LocalKey;

import text.TextLook;

public final class TypeScaleLocal {
    public static final LocalKey key = new LocalKey(
            new TypeScale(new TextLook(28, true), new TextLook(18, false), new TextLook(14, false)));

    private TypeScaleLocal() { }
}
