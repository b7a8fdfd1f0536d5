// Stand-in for Compose UI's ComposeUiNode.
package node;

import android.view.View;
import android.widget.LinearLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import modifiers.UiModifier;

import ui.layout.ColumnPolicy;

public final class NodeOps {
    public static final NodeFactory create = context -> {
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        return column;
    };
    public static final Function2 setMeasurePolicy = (node, policy) -> {
        ((ColumnPolicy) policy).applyTo((LinearLayout) node);
        return Unit.INSTANCE;
    };
    public static final Function2 setLocals = (node, locals) -> Unit.INSTANCE;
    public static final KeyHashSetter setKeyHash = new KeyHashSetter();
    public static final Function2 setModifier = (node, modifier) -> {
        ((UiModifier) modifier).applyTo((View) node);
        return Unit.INSTANCE;
    };

    private NodeOps() { }
}
