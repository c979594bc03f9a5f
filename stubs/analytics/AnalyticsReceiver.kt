// Stand-in for the ad-conversion analytics server (analytics.oceanengine.com) and its SDK settings endpoint: a small HTTP receiver on this machine that keeps every upload it gets.
package analytics

import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.util.Collections

/**
 * Receives on 127.0.0.1 (port: property "analytics.port", default 8088). A POST body is kept (in
 * [received] and appended to analytics-uploads.txt in the temp folder) and answered {"code":0};
 * a GET (the SDK settings) is answered {} so every setting stays as it is.
 */
object AnalyticsReceiver {
    @JvmStatic
    val port: Int = Integer.getInteger("analytics.port", 8088)

    /** Where the app sends its uploads. */
    @JvmStatic
    val uploadUrl: String by lazy { start(); "http://127.0.0.1:$port/sdk/app/" }

    /** Where the SDK reads its settings. */
    @JvmStatic
    val configUrl: String by lazy { start(); "http://127.0.0.1:$port/sdk/config" }

    /** Every upload body received, in order. */
    @JvmStatic
    val received: MutableList<String> = Collections.synchronizedList(ArrayList())

    private val store = File(System.getProperty("java.io.tmpdir"), "analytics-uploads.txt")
    private var server: ServerSocket? = null

    @Synchronized
    private fun start() {
        if (server != null) return
        val socket = try {
            ServerSocket(port, 8, InetAddress.getByName("127.0.0.1"))
        } catch (e: Exception) {
            return // another receiver already listens on this port
        }
        server = socket
        val thread = Thread({
            while (true) {
                try {
                    socket.accept().use { handle(it) }
                } catch (e: Exception) {
                    if (socket.isClosed) return@Thread
                }
            }
        }, "analytics-receiver")
        thread.isDaemon = true
        thread.start()
    }

    private fun handle(client: Socket) {
        val reader = BufferedReader(InputStreamReader(client.getInputStream(), Charsets.UTF_8))
        val requestLine = reader.readLine() ?: return
        var length = 0
        while (true) {
            val line = reader.readLine() ?: break
            if (line.isEmpty()) break
            if (line.startsWith("Content-Length:", ignoreCase = true)) {
                length = line.substringAfter(':').trim().toIntOrNull() ?: 0
            }
        }
        val reply = if (requestLine.startsWith("POST")) {
            val body = CharArray(length)
            var read = 0
            while (read < length) {
                val n = reader.read(body, read, length - read)
                if (n < 0) break
                read += n
            }
            val text = String(body, 0, read)
            received.add(text)
            store.appendText(text + "\n")
            "{\"code\":0}"
        } else {
            "{}"
        }
        val bytes = reply.toByteArray(Charsets.UTF_8)
        val out = client.getOutputStream()
        out.write(("HTTP/1.1 200 OK\r\nContent-Type: application/json\r\nContent-Length: ${bytes.size}\r\n" +
            "Connection: close\r\n\r\n").toByteArray(Charsets.UTF_8))
        out.write(bytes)
        out.flush()
    }
}
