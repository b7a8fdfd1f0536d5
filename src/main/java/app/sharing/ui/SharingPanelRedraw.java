package app.sharing.ui;

import dev.velnetor.sdk.Stats;
import dev.velnetor.sdk.Status;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import runtime.ComposeSupport;
import runtime.UiComposer;

import screen.SharingPanel;

/**
 * Captures one set of panel arguments and passes them to the panel unchanged on each call.
 */
public final class SharingPanelRedraw implements Function2 {
    /**
     * These fields hold exactly the arguments SharingPanel.render was given, so a redraw repeats
     * the last drawing without needing fresh inputs.
     */
    public final Status status;
    public final Stats stats;
    public final boolean enabled;
    public final Function0 toggleAction;
    public final Function0 withdrawAction;
    public final int flags;

    public SharingPanelRedraw(Status status, Stats stats, boolean enabled, Function0 toggleAction, Function0 withdrawAction, int flags) {
        this.status = status;
        this.stats = stats;
        this.enabled = enabled;
        this.toggleAction = toggleAction;
        this.withdrawAction = withdrawAction;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UiComposer cc = (UiComposer) obj;
        // Bit 0 is always set in the stored flags before they are recomputed for the panel.
        int updatedFlags = ComposeSupport.changedFlags(this.flags | 1);
        SharingPanel.render(this.status, this.stats, this.enabled, this.toggleAction, this.withdrawAction, cc, updatedFlags);
        return Unit.INSTANCE;
    }
}
