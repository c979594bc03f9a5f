package g0;

/** The hex digits. */
public final class CharTable {

    public static final char[] chars = "0123456789abcdef".toCharArray();

    private CharTable() {
    }
}
