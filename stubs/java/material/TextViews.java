// Stand-in for Material 3's Text.
package material;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.widget.TextView;

import runtime.UiComposer;

import text.TextLook;

public final class TextViews {
    private static final TextLook LABEL = new TextLook(14, true);

    private TextViews() { }

    /**
     * Ignores modifier, color and fontSize; the text always takes contentColor and the style's
     * size, unlike Material's Text, which honours them.
     */
    public static void text(String text, Object modifier, long color, long fontSize, Object fontStyle,
            Object fontWeight, Object fontFamily, long letterSpacing, Object decoration, Object align,
            long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Object onLayout,
            TextLook style, UiComposer cc, int changed, int changed1, int defaults) {
        TextLook look = style != null ? style : LABEL;
        int textColor = (int) (long) (Long) cc.consume(Themes.contentColor);
        cc.startNode();
        cc.createNode(context -> {
            TextView view = new TextView(context);
            view.setText(text);
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, look.sp);
            view.setTypeface(look.bold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            view.setTextColor(textColor);
            return view;
        });
        cc.end(true);
    }
}
