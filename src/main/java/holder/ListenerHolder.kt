package holder

import android.graphics.Rect
import android.os.IBinder

/** Holds a service connection's binder side and the bounds it reports. */
interface ListenerHolder {
    fun getBounds(rect: Rect)
    fun asInterface(binder: IBinder?): Any?
}
