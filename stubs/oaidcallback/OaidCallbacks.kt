// Stand-in for the Honor OAID SDK's callback binders: they receive nothing here, no service calls them.
package oaidcallback

import android.os.Binder

/** Receives the cached OAID from the service. */
open class OaidCache : Binder()

/** Receives the OAID token from the service. */
open class OaidToken : Binder()
