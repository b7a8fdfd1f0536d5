package app.sharing.ui;

import lambdas.TrackedLambda;

/**
 * Each style wraps one shared label instance, so every button reuses the same content object.
 */
public abstract class ButtonStyles {
    public static final TrackedLambda stoppedButtonStyle;
    public static final TrackedLambda runningButtonStyle;
    public static final TrackedLambda withdrawButtonStyle;

    static {
        stoppedButtonStyle = new TrackedLambda(1577333505, false, ButtonTextContent.START);
        runningButtonStyle = new TrackedLambda(1184369430, false, ButtonTextContent.STOP);
        withdrawButtonStyle = new TrackedLambda(2003136061, false, ButtonTextContent.WITHDRAW);
    }
}
