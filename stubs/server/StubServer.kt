// Stand-in for the app's backend (the real server can't be had): an HTTP server on 127.0.0.1 that
// answers every endpoint the app calls from in-memory state, serves a card-payment page that
// stands in for billing and answers unpaid, and answers every photo under app/images/ with one
// placeholder image (placeholder.png). Started by main() below or by the tests through StubServer.
package stubserver

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress

object StubServer {
    /** Billing stand-in: the payment page answers unpaid unless test code sets this. */
    @Volatile
    var paymentsPaid = false

    private var server: HttpServer? = null
    private var port = 8181
    private val lock = Any()
    private val mailLog = mutableListOf<String>()
    private var backend = newBackend()

    /** Every mail the server wrote (reports, password-reset codes), oldest first. */
    val mails: List<String> get() = synchronized(lock) { mailLog.toList() }

    /** Listens on 127.0.0.1:[port]; does nothing while already running. */
    @Synchronized
    fun start(port: Int = 8181) {
        if (server != null) return
        this.port = port
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0).apply {
            createContext("/") { handle(it) }
            start()
        }
    }

    @Synchronized
    fun stop() {
        server?.stop(0)
        server = null
    }

    /** Back to the seed: no users, parkings, operations or mails, the fines unpaid, the page unpaid. */
    fun reset() = synchronized(lock) {
        backend = newBackend()
        mailLog.clear()
        paymentsPaid = false
    }

    private fun newBackend() = Backend(loadSeed(), { "http://127.0.0.1:$port" }) { text ->
        println("---- mail ----\n$text\n--------------")
        mailLog += text
    }

    private fun handle(ex: HttpExchange) = try {
        answer(ex)
    } finally {
        ex.close()
    }

    private fun answer(ex: HttpExchange) {
        val path = ex.requestURI.path.removePrefix("/")
        val body = ex.requestBody.readBytes().decodeToString()
        val headers = ex.requestHeaders
        val city = (headers.getFirst("cityId") ?: headers.getFirst("X-City-Id"))?.toIntOrNull()
        val token = headers.getFirst("Authorization")?.removePrefix("Bearer ")?.trim()
        val query = ex.requestURI.query.orEmpty().split("&").associate { it.substringBefore("=") to it.substringAfter("=") }
        synchronized(lock) {
            when (path) {
                "TpvPayment" -> {
                    ex.responseHeaders.add("Location", "http://127.0.0.1:$port" + backend.pay(query["ORDER"], paymentsPaid))
                    ex.sendResponseHeaders(302, -1)
                }
                "ResponseOK.aspx", "ResponseKO.aspx" -> reply(ex, 200, "text/html",
                    "<html><body>Payment ${if (path.startsWith("ResponseOK")) "accepted" else "not made"}</body></html>")
                else -> if (path.startsWith("app/images/")) reply(ex, 200, "image/png", File("stubs/server/placeholder.png").readBytes())
                else backend.api(path, city, token, body)?.let { reply(ex, 200, "application/json", it) }
                    ?: reply(ex, 404, "text/plain", "Not found")
            }
        }
    }

    private fun reply(ex: HttpExchange, status: Int, type: String, text: String) =
        reply(ex, status, "$type; charset=utf-8", text.toByteArray())

    private fun reply(ex: HttpExchange, status: Int, type: String, bytes: ByteArray) {
        ex.responseHeaders.add("Content-Type", type)
        ex.sendResponseHeaders(status, bytes.size.toLong())
        ex.responseBody.write(bytes)
    }
}

fun main() {
    StubServer.start()
    println("Stub server listening on http://127.0.0.1:8181/")
    Thread.currentThread().join()
}
