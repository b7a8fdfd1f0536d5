// Stand-in for Material 3's lightColorScheme; roles Palette does not keep are 0.
package material;

public final class Palettes {
    private Palettes() { }

    public static Palette light() {
        return new Palette(0xFF6750A4L, 0xFFFFFFFFL, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0xFFFFFBFEL, 0xFF1C1B1FL, 0, 0, 0, 0,
                0, 0, 0, 0, 0, 0, 0, 0xFF79747EL, 0, 0, 0, 0, 0, 0, 0, 0, 0);
    }
}
