// Stand-in for Material 3's lightColorScheme (baseline light colours, ARGB).
package material;

public final class Palettes {
    private Palettes() { }

    public static Palette light() {
        return new Palette(0xFF6750A4L, 0xFFFFFFFFL, 0xFFEADDFFL, 0xFF21005DL, 0xFFD0BCFFL, 0xFF625B71L,
                0xFFFFFFFFL, 0xFFE8DEF8L, 0xFF1D192BL, 0xFF7D5260L, 0xFFFFFFFFL, 0xFFFFD8E4L, 0xFF31111DL,
                0xFFFFFBFEL, 0xFF1C1B1FL, 0xFFFFFBFEL, 0xFF1C1B1FL, 0xFFE7E0ECL, 0xFF49454FL, 0xFF6750A4L,
                0xFF313033L, 0xFFF4EFF4L, 0xFFB3261EL, 0xFFFFFFFFL, 0xFFF9DEDCL, 0xFF410E0BL, 0xFF79747EL,
                0xFFCAC4D0L, 0xFF000000L, 0xFFFEF7FFL, 0xFFDED8E1L, 0xFFF3EDF7L, 0xFFECE6F0L, 0xFFE6E0E9L,
                0xFFF7F2FAL, 0xFFFFFFFFL);
    }
}
