/*
 * Draws the sharing screen from a status, stats, the consent flag and two actions, then gives the
 * composer a SharingPanelRedraw holding those same values, so a later recomposition can redraw the
 * panel on its own.
 */
package screen;

import app.sharing.ui.SharingPanelRedraw;
import app.sharing.ui.SharingScreen;

import dev.velnetor.sdk.Stats;
import dev.velnetor.sdk.Status;

import kotlin.jvm.functions.Function0;

import runtime.UiComposer;

/**
 * Draws the sharing screen and leaves the composer a scope that redraws it with the same arguments.
 */
public final class SharingPanel {
    private SharingPanel() { }

    public static void render(Status status, Stats stats, boolean enabled, Function0 toggleAction,
            Function0 withdrawAction, UiComposer cc, int flags) {
        // SharingScreen takes toggleAction before enabled, unlike this method's own parameter
        // order.
        new SharingScreen(status, stats, toggleAction, enabled, withdrawAction).invoke(cc, flags);
        cc.updateScope(new SharingPanelRedraw(status, stats, enabled, toggleAction, withdrawAction, flags));
    }
}
