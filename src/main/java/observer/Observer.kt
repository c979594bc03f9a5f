package observer

import android.os.RemoteException

/** Called with a connected service. */
interface Observer {
    /**
     * service may be null. A RemoteException from the call reaches the caller.
     */
    @Throws(RemoteException::class)
    fun call(service: Any?): Any?
}
