package media.config;

/** A camera setting that has a numeric code (its field value). */
public interface Coded {
}
