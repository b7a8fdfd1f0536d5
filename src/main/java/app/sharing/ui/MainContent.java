/*
 * Builds the app's root UI as two composable lambdas chosen by mode. A nonzero mode picks a dark
 * or light palette from the current configuration and hands the theme a mode-0 instance for the
 * same activity as its content. Mode 0 collects the SDK's status and stats flows and reads the
 * activity's enabled flag. It then passes these, with remembered toggle and withdraw actions bound
 * to the activity, to the sharing panel.
 */
package app.sharing.ui;

import adapters.MethodAction;

import android.content.res.Configuration;

import com.idely.app.MainActivity;

import dev.velnetor.sdk.Stats;
import dev.velnetor.sdk.Status;
import dev.velnetor.sdk.Velnetor;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.StateFlow;

import lambdas.TrackedLambdas;

import material.Palette;
import material.Palettes;
import material.Themes;

import platform.AndroidLocals;

import runtime.ComposeSupport;
import runtime.SlotMarkers;
import runtime.UiComposer;
import runtime.ValueHolder;

import screen.SharingPanel;

import tokens.DarkTokens;

public final class MainContent implements Function2 {
    /**
     * 0 renders the panel content; any other value renders the themed wrapper around it.
     */
    public final int mode;
    /**
     * Supplies the enabled flag and is the receiver that the toggle and withdraw actions call
     * into.
     */
    public final MainActivity activity;

    public MainContent(MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (mode) {
            case 0: return invoke((UiComposer) obj, ((Number) obj2).intValue());
            default: return invoke((UiComposer) obj, ((Number) obj2).intValue());
        }
    }

    public final Unit invoke(UiComposer cc, int it) {
        switch (mode) {
            case 0:
                // When the masked flag bits equal 2 and the composer is skipping, the whole group
                // is skipped and no flow or activity state is read.
                if ((it & 3) == 2 && cc.isSkipping()) {
                    cc.skipGroup();
                } else {
                    Velnetor velnetor = Velnetor.INSTANCE;
                    StateFlow status = velnetor.getStatus();
                    // Status is given its current value as the starting value, so the first frame
                    // already shows the real status rather than waiting for an emission.
                    ValueHolder statusState = ComposeSupport.collectState(status, status.getValue(), EmptyCoroutineContext.INSTANCE, cc, 0, 0);
                    ValueHolder statsState = ComposeSupport.collectState(velnetor.getStats(), null, null, cc, 48, 2);
                    Status statusValue = (Status) statusState.getValue();
                    Stats statsValue = (Stats) statsState.getValue();
                    // The cast unboxes the activity's value to a primitive boolean, so a null
                    // value would throw NullPointerException here.
                    boolean enabled = (Boolean) activity.enabled.getValue();
                    // Remember the activity's toggle action while the activity stays the same
                    cc.startGroup(1306560854);
                    boolean toggleChanged = cc.changed(activity);
                    Object toggleAction = cc.remembered();
                    // A new action is built only when the activity differs from the one recorded
                    // for this slot or the slot is still empty. Otherwise later recompositions get
                    // the same action object back.
                    if (toggleChanged || toggleAction == SlotMarkers.empty) {
                        toggleAction = new MethodAction(0, activity, MainActivity.class, "toggle", "toggle()V", 0, 6);
                        cc.storeRemembered(toggleAction);
                    }
                    // Each remembered action sits in its own group, which keeps the toggle and
                    // withdraw slots apart.
                    cc.end(false);
                    cc.startGroup(1306561176);
                    boolean withdrawChanged = cc.changed(activity);
                    Object withdrawAction = cc.remembered();
                    if (withdrawChanged || withdrawAction == SlotMarkers.empty) {
                        // Same pattern as the toggle action, bound to withdraw() on the activity.
                        withdrawAction = new MethodAction(0, activity, MainActivity.class, "withdraw", "withdraw()V", 0, 7);
                        cc.storeRemembered(withdrawAction);
                    }
                    cc.end(false);
                    SharingPanel.render(statusValue, statsValue, enabled, (Function0) toggleAction, (Function0) withdrawAction, cc, 0);
                }
                break;
            default:
                if ((it & 3) == 2 && cc.isSkipping()) {
                    cc.skipGroup();
                } else {
                    Palette palette;
                    // Dark palette when the system UI is in night mode
                    if ((((Configuration) cc.consume(AndroidLocals.configuration)).uiMode
                            & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
                        // The dark palette is built fresh from the token constants each time this
                        // branch composes.
                        palette = new Palette(DarkTokens.primary, DarkTokens.onPrimary, DarkTokens.primaryContainer,
                                DarkTokens.onPrimaryContainer, DarkTokens.inversePrimary, DarkTokens.secondary,
                                DarkTokens.onSecondary, DarkTokens.secondaryContainer, DarkTokens.onSecondaryContainer,
                                DarkTokens.tertiary, DarkTokens.onTertiary, DarkTokens.tertiaryContainer,
                                DarkTokens.onTertiaryContainer, DarkTokens.background, DarkTokens.onBackground,
                                DarkTokens.surface, DarkTokens.onSurface, DarkTokens.surfaceVariant,
                                DarkTokens.onSurfaceVariant, DarkTokens.primary, DarkTokens.inverseSurface,
                                DarkTokens.inverseOnSurface, DarkTokens.error, DarkTokens.onError,
                                DarkTokens.errorContainer, DarkTokens.onErrorContainer, DarkTokens.outline,
                                DarkTokens.outlineVariant, DarkTokens.scrim, DarkTokens.surfaceBright,
                                DarkTokens.surfaceDim, DarkTokens.surfaceContainer, DarkTokens.surfaceContainerHigh,
                                DarkTokens.surfaceContainerHighest, DarkTokens.surfaceContainerLow,
                                DarkTokens.surfaceContainerLowest);
                    } else {
                        palette = Palettes.light();
                    }
                    // The content lambda is a new mode-0 instance for the same activity, passed
                    // through TrackedLambdas.remember under a fixed key before the theme receives
                    // it.
                    Themes.theme(palette, null, null, TrackedLambdas.remember(765855399, new MainContent(activity, 0), cc), cc, 3072);
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
