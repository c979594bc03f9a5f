package streams;

import java.io.Closeable;

public final class StreamHelper {
    private StreamHelper() {
    }

    // Closes the stream, ignoring any failure.
    public static void closeQuietly(Closeable closeable) {
        // Catches every Exception, so a failing close never replaces the caller's own error.
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (Exception ignored) {
        }
    }
}
