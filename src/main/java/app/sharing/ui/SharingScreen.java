/*
 * Renders the sharing screen as one column holding a title, a status line, a bytes-shared total, a
 * start or stop button and an optional withdraw button. The constructor captures the status,
 * stats, both actions and the withdraw-visible flag, and invoke reads them during composition. The
 * column node is emitted by hand. First a measure policy is chosen or remembered, then the node is
 * created or reused and its properties are set. The children are emitted last, and end(true)
 * closes the node group.
 */
package app.sharing.ui;

import dev.velnetor.sdk.Stats;
import dev.velnetor.sdk.Status;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import material.Buttons;
import material.TextViews;
import material.TypeScale;
import material.TypeScaleLocal;

import modifiers.Alignments;
import modifiers.HorizontalAlignment;
import modifiers.ModifierResolver;
import modifiers.UiModifier;
import modifiers.WrappedModifier;

import node.KeyHashSetter;
import node.NodeFactory;
import node.NodeOps;

import runtime.ComposeSupport;
import runtime.LocalKey;
import runtime.LocalMap;
import runtime.SlotMarkers;
import runtime.UiComposer;

import text.TextLook;

import ui.layout.AlignmentFunction;
import ui.layout.Arrangements;
import ui.layout.ColumnPolicies;
import ui.layout.ColumnPolicy;
import ui.layout.LayoutOption;
import ui.layout.SpacedArrangement;

public final class SharingScreen implements Function2 {
    public final Status status;
    public final Stats stats;
    /**
     * The same action is used by both the filled and the outlined primary button, so it must
     * handle both start and stop.
     */
    public final Function0 primaryAction;
    /**
     * Decides only whether the withdraw button is emitted; its group is opened either way.
     */
    public final boolean withdrawVisible;
    public final Function0 withdrawAction;

    public SharingScreen(Status status, Stats stats, Function0 primaryAction, boolean withdrawVisible, Function0 withdrawAction) {
        this.status = status;
        this.stats = stats;
        this.primaryAction = primaryAction;
        this.withdrawVisible = withdrawVisible;
        this.withdrawAction = withdrawAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UiComposer cc = (UiComposer) obj;
        // When the masked flag bits equal 2 and the composer is skipping, nothing in the column is
        // emitted again.
        if ((((Number) obj2).intValue() & 3) == 2 && cc.isSkipping()) {
            cc.skipGroup();
        } else {
            UiModifier modifier = androidx.compose.foundation.layout.a_2.c(new WrappedModifier(new LayoutOption(3)), 24);
            SpacedArrangement arrangement = new SpacedArrangement(16, new AlignmentFunction(2));
            HorizontalAlignment horizontalAlignment = Alignments.center;
            ColumnPolicy measurePolicy;
            // Reuse the shared policy for the default arrangement, otherwise remember a new one
            if (arrangement.equals(Arrangements.top) && horizontalAlignment.equals(Alignments.start)) {
                cc.startGroup(345962472);
                cc.end(false);
                measurePolicy = ColumnPolicies.standard;
            } else {
                cc.startGroup(346016319);
                Object remembered = cc.remembered();
                // The policy is built only when the slot is empty, that is on first composition.
                // Later passes reuse it without comparing the arrangement or the alignment again.
                if (remembered == SlotMarkers.empty) {
                    remembered = new ColumnPolicy(arrangement, horizontalAlignment);
                    cc.storeRemembered(remembered);
                }
                measurePolicy = (ColumnPolicy) remembered;
                cc.end(false);
            }
            // Emit the column node and set its properties
            int keyHash = cc.compoundKeyHash;
            LocalMap locals = cc.currentLocals();
            UiModifier resolvedModifier = ModifierResolver.resolve(cc, modifier);
            NodeFactory factory = NodeOps.create;
            cc.startNode();
            // While inserting, a node is created with the factory; otherwise the node already at
            // this position is reused.
            if (cc.inserting) {
                cc.createNode(factory);
            } else {
                cc.useNode();
            }
            ComposeSupport.setProperty(cc, NodeOps.setMeasurePolicy, measurePolicy);
            ComposeSupport.setProperty(cc, NodeOps.setLocals, locals);
            KeyHashSetter setKeyHash = NodeOps.setKeyHash;
            // The key hash is stored and applied only when inserting or when it differs from the
            // remembered value, which avoids a redundant update on unchanged recompositions.
            if (cc.inserting || !Intrinsics.areEqual(cc.remembered(), keyHash)) {
                cc.storeRemembered(keyHash);
                cc.apply(keyHash, setKeyHash);
            }
            ComposeSupport.setProperty(cc, NodeOps.setModifier, resolvedModifier);
            LocalKey typeScaleKey = TypeScaleLocal.key;
            TextLook titleStyle = ((TypeScale) cc.consume(typeScaleKey)).titleStyle;
            // The title is a fixed text styled with the titleStyle read from the typography
            // composition local.
            TextViews.text("Sparelink", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, cc, 6, 0, 65534);
            Status currentStatus = this.status;
            String statusLabel;
            // Any other status value throws NoWhenBranchMatchedException instead of showing a label.
            switch (currentStatus) {
                case STOPPED:
                    statusLabel = "Off";
                    break;
                case PAUSED:
                    statusLabel = "Paused \u2014 needs unmetered Wi-Fi and no VPN";
                    break;
                case CONNECTING:
                    statusLabel = "Connecting\u2026";
                    break;
                case SHARING:
                    statusLabel = "Sharing";
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            TextViews.text(statusLabel, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((TypeScale) cc.consume(typeScaleKey)).statusStyle, cc, 0, 0, 65534);
            long total;
            // Null stats count as zero bytes; otherwise received and sent bytes are added
            // together.
            if (this.stats != null) {
                long txBytes = this.stats.getTxBytes();
                total = this.stats.getRxBytes() + txBytes;
            } else {
                total = 0L;
            }
            List units = CollectionsKt.listOf(new String[]{"B", "KB", "MB", "GB", "TB"});
            int i = 0;
            double value = total;
            // Scale down to the largest unit that keeps the value at least 1
            while (value >= 1024.0 && i < CollectionsKt.getLastIndex(units)) {
                value /= 1024;
                i++;
            }
            // Below 1024 bytes i stays 0 and the exact integer is printed, so 512 gives "512 B
            // shared". Otherwise %.1f formats with the default locale, so the decimal separator
            // may be a comma.
            TextViews.text((i == 0 ? total + " B" : String.format("%.1f %s", value, units.get(i))) + " shared", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((TypeScale) cc.consume(TypeScaleLocal.key)).detailStyle, cc, 0, 0, 65534);
            // Each branch has its own group, so switching between the filled and outlined buttons
            // keeps the slot layout consistent. Only STOPPED uses the filled button.
            if (currentStatus == Status.STOPPED) {
                cc.startGroup(1681335697);
                Buttons.filled(this.primaryAction, androidx.compose.foundation.layout.a_2.a, false, null, null, null, null, null, null, ButtonLabels.startLabel, cc, 805306416, 508);
                cc.end(false);
            } else {
                cc.startGroup(1681439826);
                Buttons.outlined(this.primaryAction, androidx.compose.foundation.layout.a_2.a, false, null, null, null, null, null, null, ButtonLabels.stopLabel, cc, 805306416, 508);
                cc.end(false);
            }
            cc.startGroup(1855358832);
            // The group is opened and closed whether or not the button is shown, so showing or
            // hiding it leaves the group structure unchanged.
            if (this.withdrawVisible) {
                Buttons.plain(this.withdrawAction, null, false, null, null, null, null, null, null, ButtonLabels.withdrawLabel, cc, 805306368, 510);
            }
            cc.end(false);
            // Closes the column node opened by startNode. This is the only end call here that
            // passes true, and it must come after every child.
            cc.end(true);
        }
        return Unit.INSTANCE;
    }
}
