// Stand-in for Material 3's MaterialTheme.
package material;

import android.widget.FrameLayout;

import lambdas.TrackedLambda;

import modifiers.WrappedModifier;

import node.NodeOps;

import runtime.LocalKey;
import runtime.LocalMap;
import runtime.UiComposer;

import ui.layout.LayoutOption;

public final class Themes {
    public static final LocalKey palette = new LocalKey(Palettes.light());
    public static final LocalKey contentColor = new LocalKey(0xFF000000L);

    private Themes() { }

    public static void theme(Palette colors, Object typography, Object shapes, TrackedLambda content, UiComposer cc, int changed) {
        LocalMap locals = cc.currentLocals();
        // Locals are set without being restored after content, unlike MaterialTheme's scoped
        // provider; typography and shapes are ignored.
        locals.put(palette, colors);
        locals.put(contentColor, colors.onBackground);
        cc.startNode();
        cc.createNode(context -> {
            FrameLayout background = new FrameLayout(context);
            background.setBackgroundColor((int) colors.background);
            return background;
        });
        cc.apply(new WrappedModifier(new LayoutOption(3)), NodeOps.setModifier);
        content.invoke(cc, 0);
        cc.end(true);
    }
}
