// Stand-in for Material 3's Button, OutlinedButton and TextButton.
package material;

import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.LinearLayout;

import kotlin.jvm.functions.Function0;

import lambdas.TrackedLambda;

import modifiers.UiModifier;

import node.NodeOps;

import runtime.LocalMap;
import runtime.UiComposer;

public final class Buttons {
    private static final int FILLED = 0, OUTLINED = 1, PLAIN = 2;

    private Buttons() { }

    /**
     * Shape, colors, elevation, border, padding, source and changed are all ignored, unlike
     * Material, so every kind gets a fixed 10 dp padding and a 20 dp corner.
     */
    public static void filled(Function0 onClick, UiModifier modifier, boolean enabled, Object shape, Object colors,
            Object elevation, Object border, Object padding, Object source, TrackedLambda content, UiComposer cc,
            int changed, int defaults) {
        button(FILLED, onClick, modifier, enabled, content, cc, defaults);
    }

    public static void outlined(Function0 onClick, UiModifier modifier, boolean enabled, Object shape, Object colors,
            Object elevation, Object border, Object padding, Object source, TrackedLambda content, UiComposer cc,
            int changed, int defaults) {
        button(OUTLINED, onClick, modifier, enabled, content, cc, defaults);
    }

    public static void plain(Function0 onClick, UiModifier modifier, boolean enabled, Object shape, Object colors,
            Object elevation, Object border, Object padding, Object source, TrackedLambda content, UiComposer cc,
            int changed, int defaults) {
        button(PLAIN, onClick, modifier, enabled, content, cc, defaults);
    }

    // Bit 2 of defaults set: enabled takes its default, true.
    private static void button(int kind, Function0 onClick, UiModifier modifier, boolean enabled,
            TrackedLambda content, UiComposer cc, int defaults) {
        Palette palette = (Palette) cc.consume(Themes.palette);
        cc.startNode();
        cc.createNode(context -> {
            LinearLayout button = new LinearLayout(context);
            int padding = UiModifier.px(button, 10);
            button.setGravity(Gravity.CENTER);
            button.setPadding(padding, padding, padding, padding);
            GradientDrawable shape = new GradientDrawable();
            shape.setCornerRadius(UiModifier.px(button, 20));
            shape.setColor(kind == FILLED ? (int) palette.primary : 0);
            shape.setStroke(kind == OUTLINED ? UiModifier.px(button, 1) : 0, (int) palette.outline);
            button.setBackground(shape);
            button.setEnabled((defaults & 4) != 0 || enabled);
            button.setOnClickListener(view -> onClick.invoke());
            return button;
        });
        if (modifier != null) {
            cc.apply(modifier, NodeOps.setModifier);
        }
        LocalMap locals = cc.currentLocals();
        Object previous = locals.put(Themes.contentColor, kind == FILLED ? palette.onPrimary : palette.primary);
        content.invoke(null, cc, 6);
        locals.put(Themes.contentColor, previous);
        cc.end(true);
    }
}
