// Stand-in for the Honor OAID SDK's service connection state: the callbacks it registers with the service.
package service

import oaidcallback.OaidCache
import oaidcallback.OaidToken

class ServiceHolder {
    @JvmField
    var cacheCallback: OaidCache? = null

    @JvmField
    var tokenCallback: OaidToken? = null
}
