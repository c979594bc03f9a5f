// Stand-in for the OAID SDK's service binder reader: there is no maker OAID service here, so no id.
package binder

import android.os.IBinder
import android.os.RemoteException

/** Reads the OAID from a connected service binder. */
class OaidBinder {
    companion object {
        /** The id the service answers; with no service bound there is none. */
        @JvmStatic
        @Throws(RemoteException::class)
        fun readOaid(binder: OaidBinder, service: IBinder?): String? = null
    }
}

/** Gets the OAID out of a bound service. */
interface ServiceCallback {
    @Throws(RemoteException::class)
    fun getOaidFromBinder(binder: IBinder): String?
}
