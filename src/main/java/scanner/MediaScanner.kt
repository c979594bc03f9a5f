package scanner

import android.content.Context
import android.media.MediaScannerConnection

/** Hands a saved file to the system media scanner so the gallery shows it. */
class MediaScanner(context: Context?, path: String) {
    init {
        if (context != null) {
            // The application context keeps the scan from holding an activity. A null mime type
            // lets the scanner infer it from the extension.
            MediaScannerConnection.scanFile(context.applicationContext, arrayOf(path), null, null)
        }
    }
}
