package network

/** A route to a server: host and port. */
data class ConnectionRoute(@JvmField val host: String, @JvmField val port: Int)
