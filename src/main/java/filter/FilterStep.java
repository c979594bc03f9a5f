package filter;

/** One step of a camera metering chain (exposure, focus or white balance). */
public interface FilterStep {
}
