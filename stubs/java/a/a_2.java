// Stand-in for AndroidX WindowInsetsControllerCompat's implementation base.
package a;

public abstract class a_2 {
    public abstract void X(boolean lightStatusBars);

    public abstract void W(boolean lightNavigationBars);
}
