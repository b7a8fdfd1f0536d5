/*
 * Supplies the three button labels as composable lambdas. Each shared instance carries a variant
 * number, and calling it with a composer and flags either skips the group or emits one fixed text:
 * 0 gives the start label, 1 the stop label, and any other number the withdraw-consent label.
 */
package app.sharing.ui;


import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import material.TextViews;

import runtime.UiComposer;

public final class ButtonTextContent implements Function3 {
    public static final ButtonTextContent START = new ButtonTextContent(0);
    public static final ButtonTextContent STOP = new ButtonTextContent(1);
    public static final ButtonTextContent WITHDRAW = new ButtonTextContent(2);

    /**
     * Picks the label. Only 0 and 1 are matched explicitly, so any other value behaves like
     * WITHDRAW.
     */
    public final int variant;

    public ButtonTextContent(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (variant) {
            case 0: return invoke((UiComposer) obj2, ((Number) obj3).intValue());
            case 1: return invoke((UiComposer) obj2, ((Number) obj3).intValue());
            default: return invoke((UiComposer) obj2, ((Number) obj3).intValue());
        }
    }

    public final Unit invoke(UiComposer cc, int it) {
        switch (variant) {
            case 0:
                // When the masked flag bits equal 16 and the composer reports skipping, skipGroup
                // reuses the earlier output instead of emitting the text again.
                if ((it & 17) == 16 && cc.isSkipping()) {
                    cc.skipGroup();
                } else {
                    TextViews.text("Start earning", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, cc, 6, 0, 131070);
                }
                break;
            case 1:
                if ((it & 17) == 16 && cc.isSkipping()) {
                    cc.skipGroup();
                } else {
                    TextViews.text("Stop", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, cc, 6, 0, 131070);
                }
                break;
            default:
                if ((it & 17) == 16 && cc.isSkipping()) {
                    cc.skipGroup();
                } else {
                    TextViews.text("Withdraw consent", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, cc, 6, 0, 131070);
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
