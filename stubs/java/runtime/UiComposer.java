// Stand-in for the Compose runtime's Composer; each composition rebuilds the view tree from the root.
package runtime;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.functions.Function2;

import node.NodeFactory;

import platform.AndroidLocals;

public final class UiComposer {
    static UiComposer composing;
    public final boolean inserting = true;
    public int compoundKeyHash;
    private final Activity activity;
    private final FrameLayout root;
    private final Function2 content;
    private final List<Object> slots = new ArrayList<>();
    private final LocalMap locals = new LocalMap();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final AtomicBoolean pending = new AtomicBoolean();
    private View node;
    private int next;
    private int last;
    private Function2 scope;

    private UiComposer(Activity activity, Function2 content) {
        this.activity = activity;
        this.content = content;
        root = new FrameLayout(activity);
    }

    public static UiComposer setContent(Activity activity, Function2 content) {
        UiComposer composer = new UiComposer(activity, content);
        activity.setContentView(composer.root);
        composer.compose();
        return composer;
    }

    private void compose() {
        root.removeAllViews();
        node = root;
        next = 0;
        last = -1;
        locals.clear();
        locals.put(AndroidLocals.configuration, activity.getResources().getConfiguration());
        composing = this;
        try {
            content.invoke(this, 0);
        } finally {
            composing = null;
        }
    }

    // Posts one recomposition to the main thread, whatever thread asks.
    public void invalidate() {
        if (pending.compareAndSet(false, true)) {
            handler.post(() -> {
                pending.set(false);
                if (!activity.isDestroyed()) {
                    compose();
                }
            });
        }
    }

    public boolean isSkipping() {
        return false;
    }

    public void skipGroup() {
    }

    public void startGroup(int key) {
        last = -1;
    }

    public void end(boolean isNode) {
        last = -1;
        if (isNode) {
            node = (View) node.getParent();
        }
    }

    public Object remembered() {
        last = next++;
        return last < slots.size() ? slots.get(last) : SlotMarkers.empty;
    }

    // Writes the slot just read, or the next new one.
    public void storeRemembered(Object value) {
        int at = last >= 0 ? last : next++;
        last = -1;
        if (at < slots.size()) {
            slots.set(at, value);
        } else {
            slots.add(value);
        }
    }

    public boolean changed(Object value) {
        Object old = remembered();
        storeRemembered(value);
        return !Objects.equals(old, value);
    }

    public void startNode() {
    }

    public void createNode(NodeFactory factory) {
        View view = factory.create(activity);
        // Nodes wrap their content unless a modifier fills.
        ((ViewGroup) node).addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        node = view;
    }

    public void useNode() {
    }

    public void apply(Object value, Function2 setter) {
        setter.invoke(node, value);
    }

    public Object consume(LocalKey key) {
        return locals.containsKey(key) ? locals.get(key) : key.defaultValue;
    }

    public LocalMap currentLocals() {
        return locals;
    }

    public void updateScope(Function2 scope) {
        this.scope = scope;
    }
}
