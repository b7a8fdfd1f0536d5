// Stand-in for Compose UI's SetCompositeKeyHash.
package node;

import android.view.View;

import base.VoidResult;

import functions.TwoArgFunction;

public final class KeyHashSetter implements TwoArgFunction {
    @Override
    public Object invoke(Object node, Object hash) {
        ((View) node).setTag(hash);
        return VoidResult.INSTANCE;
    }
}
