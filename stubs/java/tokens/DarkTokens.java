// Stand-in for Material 3's dark colour tokens (ARGB).
package tokens;

public final class DarkTokens {
    public static final long primary = 0xFFD0BCFFL, onPrimary = 0xFF381E72L, primaryContainer = 0xFF4F378BL,
            onPrimaryContainer = 0xFFEADDFFL, inversePrimary = 0xFF6750A4L, secondary = 0xFFCCC2DCL,
            onSecondary = 0xFF332D41L, secondaryContainer = 0xFF4A4458L, onSecondaryContainer = 0xFFE8DEF8L,
            tertiary = 0xFFEFB8C8L, onTertiary = 0xFF492532L, tertiaryContainer = 0xFF633B48L,
            onTertiaryContainer = 0xFFFFD8E4L, background = 0xFF1C1B1FL, onBackground = 0xFFE6E1E5L,
            surface = 0xFF1C1B1FL, onSurface = 0xFFE6E1E5L, surfaceVariant = 0xFF49454FL,
            onSurfaceVariant = 0xFFCAC4D0L, inverseSurface = 0xFFE6E1E5L, inverseOnSurface = 0xFF313033L,
            error = 0xFFF2B8B5L, onError = 0xFF601410L, errorContainer = 0xFF8C1D18L,
            onErrorContainer = 0xFFF9DEDCL, outline = 0xFF938F99L, outlineVariant = 0xFF49454FL,
            scrim = 0xFF000000L, surfaceBright = 0xFF3B383EL, surfaceDim = 0xFF141218L,
            surfaceContainer = 0xFF211F26L, surfaceContainerHigh = 0xFF2B2930L, surfaceContainerHighest = 0xFF36343BL,
            surfaceContainerLow = 0xFF1D1B20L, surfaceContainerLowest = 0xFF0F0D13L;

    private DarkTokens() { }
}
