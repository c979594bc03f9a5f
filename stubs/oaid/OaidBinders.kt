// Stand-in for the Honor OAID service binding (com.hihonor.cloudservice.oaid.IOAIDService): no such service here.
package oaid

import android.os.IBinder
import android.os.IInterface

/** The OAID service interface. */
interface OaidInterface : IInterface

/** Calls the OAID service through its binder. */
class OaidBinderProxy : OaidInterface {
    @JvmField
    var remote: IBinder? = null

    override fun asBinder(): IBinder? = remote
}

/** Status of the last OAID service call (0 = none made). */
object OaidStatus {
    @JvmField
    var code = 0
}
