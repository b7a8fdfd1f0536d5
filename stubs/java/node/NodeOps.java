// Stand-in for Compose UI's ComposeUiNode.
package node;

import android.view.View;
import android.widget.LinearLayout;

import base.VoidResult;

import functions.TwoArgFunction;

import modifiers.UiModifier;

import ui.layout.ColumnPolicy;

public final class NodeOps {
    public static final NodeFactory create = context -> {
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        return column;
    };
    public static final TwoArgFunction setMeasurePolicy = (node, policy) -> {
        ((ColumnPolicy) policy).applyTo((LinearLayout) node);
        return VoidResult.INSTANCE;
    };
    public static final TwoArgFunction setLocals = (node, locals) -> VoidResult.INSTANCE;
    public static final KeyHashSetter setKeyHash = new KeyHashSetter();
    public static final TwoArgFunction setModifier = (node, modifier) -> {
        ((UiModifier) modifier).applyTo((View) node);
        return VoidResult.INSTANCE;
    };

    private NodeOps() { }
}
