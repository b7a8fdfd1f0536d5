// Stand-in for Material 3's Typography.
package material;

import text.TextLook;

public final class TypeScale {
    public final TextLook titleStyle;
    public final TextLook statusStyle;
    public final TextLook detailStyle;

    public TypeScale(TextLook titleStyle, TextLook statusStyle, TextLook detailStyle) {
        this.titleStyle = titleStyle;
        this.statusStyle = statusStyle;
        this.detailStyle = detailStyle;
    }
}
