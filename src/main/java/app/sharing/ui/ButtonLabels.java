/*
 * Builds the start, stop and withdraw button labels once, on first use of the class, and keeps
 * them as static constants so every screen reads the same three objects.
 */
package app.sharing.ui;

import lambdas.TrackedLambda;

/**
 * Each label wraps one shared ButtonTextContent instance, so every button reuses the same content
 * object.
 */
public abstract class ButtonLabels {
    public static final TrackedLambda startLabel;
    public static final TrackedLambda stopLabel;
    public static final TrackedLambda withdrawLabel;

    static {
        startLabel = new TrackedLambda(1577333505, false, ButtonTextContent.START);
        stopLabel = new TrackedLambda(1184369430, false, ButtonTextContent.STOP);
        withdrawLabel = new TrackedLambda(2003136061, false, ButtonTextContent.WITHDRAW);
    }
}
