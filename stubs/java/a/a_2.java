// Stand-in for AndroidX WindowInsetsControllerCompat.Impl.
package a;

public abstract class a_2 {
    public abstract void X(boolean lightStatusBars);

    public abstract void W(boolean lightNavigationBars);
}
