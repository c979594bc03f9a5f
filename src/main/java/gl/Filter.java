package gl;

/** A GL filter drawn over the camera preview. */
public interface Filter {
}
