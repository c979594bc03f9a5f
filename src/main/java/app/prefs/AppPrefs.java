package app.prefs;

/** The agreement flag of prefs.AppPrefs under the name the agreement links use. */
public final class AppPrefs {
    private AppPrefs() {
    }

    /** True once the user has agreed to the user agreement and privacy policy ("show_agreement"). */
    public static boolean isAgreed() {
        // The default is false, so a fresh install counts as not yet agreed.
        return prefs.AppPrefs.getSp().getBoolean("show_agreement", false);
    }
}
