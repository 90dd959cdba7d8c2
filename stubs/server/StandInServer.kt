// Stand-in for the school's client API (`https://api.vendor.example/client/`, the config providers' URLs)
// and, through SignInStandIn, for its sign-in service: one local HTTP server that tests and the start
// command run on 127.0.0.1, the app reaching it through the `melvonor.server` setting. Like the school's
// server, it generates the student card (`idcard/generate`) on each call: its record, stamped now.
package stubs

import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import okio.Buffer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TreeMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Serves under `/client/<path>` the JSON records a run loads, and the sign-in stand-in under `/oauth2/`.
 * Another path (another API base) is served under its whole path, e.g. `api/tenant/messages`.
 *
 * - A path marked signed-in answers 401 unless the request carries `Authorization: Bearer <token>` with
 *   an access token the sign-in stand-in issued and has not expired.
 * - `GET /client/whoami` answers the stored profile of the token's user (always needs the token).
 * - A GET with query parameters on a JSON array keeps the elements matching every parameter: an
 *   element (object) with a field of that name matches when the field equals the value; one without
 *   it matches when any of its own string values contains the value, ignoring case. Nothing more (no
 *   ranges, paging or nested fields): a parameter the records don't hold filters by text.
 * - `GET idcard/generate` answers its record with `timestamp` set to now (`yyyy-MM-dd HH:mm:ss Z`, the
 *   clock the app reads), the rest as loaded: the school's server generates the card on each call.
 * - `POST <path>/<id>/read` marks the element of that `id` in the array stored for `<path>` read (its
 *   `read` field), as the messaging server does; an unknown id answers 404.
 * - A response loaded with [fail] / [respond] answers that method and path (after the sign-in check);
 *   any other non-GET answers 200 `{}`. A GET on a path with nothing loaded answers 404.
 * - Every request is kept in [requests].
 */
class StandInServer private constructor(private val http: HttpServer) : AutoCloseable {

    /** A request as received: [path] is the whole path (e.g. `/client/whoami`), [headers] ignore case. */
    data class Request(
        val method: String,
        val path: String,
        val query: Map<String, String>,
        val headers: Map<String, List<String>>,
        val body: String,
    )

    /** The server's base URL, e.g. `http://127.0.0.1:41234`. */
    val url = "http://127.0.0.1:${http.address.port}"
    val signIn = SignInStandIn()
    val requests: List<Request> = CopyOnWriteArrayList()

    private val records = ConcurrentHashMap<String, String>()
    private val signedInPaths = ConcurrentHashMap.newKeySet<String>()
    private val responses = ConcurrentHashMap<String, Pair<Int, String>>() // "METHOD path" -> status, body

    /** Sets the `melvonor.server` system property to [url], so the app's requests come here. */
    fun pointApp(): StandInServer = apply { System.setProperty(SETTING, url) }

    fun addUser(name: String, password: String, profileJson: String) = signIn.addUser(name, password, profileJson)

    fun tokenFor(name: String): Tokens = signIn.tokenFor(name)

    fun expireTokens() = signIn.expireTokens()

    /** Stores [json] for [path] (relative to `/client/`); it replaces a failure loaded for its GET. */
    fun put(path: String, json: String, signedIn: Boolean = false) {
        records[key(path)] = json
        responses.remove("GET ${key(path)}")
        if (signedIn) signedInPaths += key(path)
    }

    /** Loads a JSON data file holding an object: path (relative to `/client/`) -> records. */
    fun load(file: File, signedIn: Boolean = false) {
        val reader = JsonReader.of(Buffer().writeUtf8(file.readText()))
        reader.beginObject()
        while (reader.hasNext()) {
            val path = reader.nextName()
            put(path, reader.nextSource().use { it.readUtf8() }, signedIn)
        }
        reader.endObject()
    }

    /** Makes GET [path] answer [status] with [body] until the next [put] of that path. */
    fun fail(path: String, status: Int, body: String = "{}") = respond("GET", path, status, body)

    /** Makes [method] [path] answer [status] with [body]. */
    fun respond(method: String, path: String, status: Int, body: String = "{}", signedIn: Boolean = false) {
        responses["${method.uppercase()} ${key(path)}"] = status to body
        if (signedIn) signedInPaths += key(path)
    }

    override fun close() {
        http.stop(0)
        if (System.getProperty(SETTING) == url) System.clearProperty(SETTING)
    }

    private fun handle(exchange: HttpExchange) {
        val uri = exchange.requestURI
        val body = exchange.requestBody.use { String(it.readBytes()) }
        val query = params(uri.rawQuery)
        val headers = TreeMap<String, List<String>>(String.CASE_INSENSITIVE_ORDER).apply {
            putAll(exchange.requestHeaders)
        }
        (requests as MutableList) += Request(exchange.requestMethod, uri.path, query, headers, body)
        when {
            uri.path.startsWith("/oauth2/") -> signIn.handle(exchange, query + params(body))
            // Other API bases (e.g. `/api/tenant/`) answer the same way under their whole path.
            else -> client(exchange, key(uri.path), query, headers["Authorization"]?.first())
        }
    }

    private fun client(exchange: HttpExchange, path: String, query: Map<String, String>, authorization: String?) {
        val profile = signIn.profileOf(authorization)
        if ((path in signedInPaths || path == "whoami") && profile == null) {
            exchange.responseHeaders.set("WWW-Authenticate", "Bearer error=\"invalid_token\"")
            return SignInStandIn.send(exchange, 401, SignInStandIn.JSON, """{"error":"invalid_token"}""")
        }
        val loaded = responses["${exchange.requestMethod} $path"]
        val record = records[path]
        val (status, body) = when {
            loaded != null -> loaded
            exchange.requestMethod == "POST" && path.endsWith("/read") -> markRead(path.removeSuffix("/read"))
            exchange.requestMethod != "GET" -> 200 to "{}"
            path == "whoami" -> 200 to profile!!
            record == null -> 404 to NOT_FOUND
            path == CARD -> 200 to issuedNow(record)
            else -> 200 to filter(record, query)
        }
        SignInStandIn.send(exchange, status, SignInStandIn.JSON, body)
    }

    /** Sets `read` on the element whose `id` ends [path] in the array stored for the rest of it. */
    private fun markRead(path: String): Pair<Int, String> {
        val list = path.substringBeforeLast('/')
        val elements = records[list]?.let { anyAdapter.fromJson(it) } as? List<*>
        @Suppress("UNCHECKED_CAST")
        val element = elements?.firstOrNull { plain((it as? Map<*, *>)?.get("id")) == path.substringAfterLast('/') }
            as? MutableMap<String, Any?> ?: return 404 to NOT_FOUND
        element["read"] = true
        records[list] = anyAdapter.toJson(elements)
        return 200 to "{}"
    }

    /** The card [record] with its `timestamp` set to the current time. */
    private fun issuedNow(record: String): String {
        @Suppress("UNCHECKED_CAST")
        val card = anyAdapter.fromJson(record) as MutableMap<String, Any?>
        card["timestamp"] = SimpleDateFormat("yyyy-MM-dd HH:mm:ss Z", Locale.getDefault()).format(Calendar.getInstance().time)
        return anyAdapter.toJson(card)
    }

    /** Keeps the array elements matching every query parameter (see the class comment); text kept as given. */
    private fun filter(json: String, query: Map<String, String>): String {
        if (query.isEmpty() || !json.trimStart().startsWith("[")) return json
        val reader = JsonReader.of(Buffer().writeUtf8(json))
        val kept = mutableListOf<String>()
        reader.beginArray()
        while (reader.hasNext()) {
            val text = reader.nextSource().use { it.readUtf8() }
            val element = anyAdapter.fromJson(text)
            if (query.all { (name, value) -> matches(element, name, value) }) kept += text
        }
        return kept.joinToString(",", "[", "]")
    }

    private fun matches(element: Any?, name: String, value: String): Boolean {
        val fields = element as? Map<*, *> ?: return element is String && element.contains(value, true)
        if (name in fields) return plain(fields[name]) == value
        return fields.values.any { it is String && it.contains(value, ignoreCase = true) }
    }

    /** A JSON scalar as it reads in a query: whole numbers without `.0`. */
    private fun plain(value: Any?): String =
        if (value is Double && value % 1.0 == 0.0) value.toLong().toString() else value.toString()

    private fun params(text: String?): Map<String, String> =
        text.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
            val (name, value) = (it.split('=', limit = 2) + "").take(2)
            URLDecoder.decode(name, Charsets.UTF_8) to URLDecoder.decode(value, Charsets.UTF_8)
        }

    private fun key(path: String) = path.trim('/').removePrefix("client/").trim('/')

    companion object {
        /** The app's URL setting (RemoteServiceProvider.SERVER_PROPERTY): scheme, host and port of every request. */
        const val SETTING = "melvonor.server"

        private const val CARD = "idcard/generate"
        private const val NOT_FOUND = """{"error":"not_found"}"""

        private val anyAdapter = Moshi.Builder().build().adapter(Any::class.java)

        /** Starts the server on 127.0.0.1 on a free port. */
        fun start(): StandInServer {
            val http = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
            return StandInServer(http).also { server ->
                http.createContext("/") { exchange ->
                    // An answer rather than a dropped connection, so that a run sees what went wrong.
                    try {
                        server.handle(exchange)
                    } catch (e: Exception) {
                        SignInStandIn.send(exchange, 500, "text/plain", e.toString())
                    }
                }
                http.start()
            }
        }
    }
}
