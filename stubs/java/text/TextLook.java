// Stand-in for Compose UI's TextStyle.
package text;

public final class TextLook {
    public final float sp;
    public final boolean bold;

    public TextLook(float sp, boolean bold) {
        this.sp = sp;
        this.bold = bold;
    }
}
