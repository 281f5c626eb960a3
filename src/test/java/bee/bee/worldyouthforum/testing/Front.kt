/*
 * Runs a local HTTP server on a free loopback port and points ApiClient.baseUrl at its /api/ path,
 * so it must be created after startBackend or that call would point ApiClient back at the backend.
 * Each request is added to posted if it is a POST. It is then answered from canned by path, query
 * included, or forwarded to the backend with its method, body, Authorization and Content-Type
 * headers. Forwarded bodies pass through edit, and every answer goes back as JSON with the chosen
 * status.
 */
package bee.bee.worldyouthforum.testing

import bee.bee.worldyouthforum.network.ApiClient
import com.sun.net.httpserver.HttpServer
import java.net.HttpURLConnection
import java.net.InetSocketAddress
import java.net.URL
import java.util.concurrent.CopyOnWriteArrayList
import stubs.backend.BackendServer

/**
 * Stands between the app and the backend: records what the app posts, answers canned paths, and
 * hands each forwarded answer through [edit] (path, body) first.
 */
class Front(backend: BackendServer, edit: (String, String) -> String = { _, answer -> answer }) {
    // Thread-safe, because the server's handler thread appends while the test reads.
    val posted: MutableList<String> = CopyOnWriteArrayList()
    val canned = mutableMapOf<String, Pair<Int, String>>()
    private val http = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)

    init {
        http.createContext("/api/") { ex ->
            val path = ex.requestURI.toString().removePrefix("/api/")
            val body = ex.requestBody.readBytes()
            if (ex.requestMethod == "POST") posted += "$path ${String(body)}"
            val (code, answer) = canned[path] ?: (URL(backend.baseUrl() + path).openConnection() as HttpURLConnection).run {
                requestMethod = ex.requestMethod
                for (h in listOf("Authorization", "Content-Type")) ex.requestHeaders.getFirst(h)?.let { setRequestProperty(h, it) }
                if (body.isNotEmpty()) { doOutput = true; outputStream.use { it.write(body) } }
                responseCode to edit(path, String((if (responseCode < 400) inputStream else errorStream).readBytes()))
            }
            val bytes = answer.toByteArray()
            ex.responseHeaders.add("Content-Type", "application/json")
            ex.sendResponseHeaders(code, bytes.size.toLong())
            ex.responseBody.use { it.write(bytes) }
        }
        http.start()
        ApiClient.baseUrl = "http://127.0.0.1:${http.address.port}/api/"
    }

    fun stop() = http.stop(0)
}
