package sign;

/** Current pen of the paint boards, kept in prefs sp_sign_setting ("color", "sizeLevel"). */
public final class SignStyle {
    /**
     * These are the defaults until prefs are read. The color is ARGB with full alpha.
     */
    public static int color = 0xFF101010;
    public static int sizeLevel = 1;
}
