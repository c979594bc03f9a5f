// Stand-in for the app server's settings: the real app key is not known, so none is sent.
package config;

public final class AppConstants {

    /** Key of the app on its server (none here). */
    public static final String APP_KEY = "";

    private AppConstants() {
    }
}
