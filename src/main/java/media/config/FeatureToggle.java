/*
 * OFF and ON carry int codes 0 and 1, with OFF as default.
 */
package media.config;

/**
 * On/off switch.
 */
public enum FeatureToggle implements Coded {
    OFF(0),
    ON(1);

    public static final FeatureToggle DEFAULT = OFF;

    public final int value;

    FeatureToggle(int value) {
        this.value = value;
    }
}
