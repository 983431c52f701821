// Stand-in for the app's own REST backend (the three Retrofit base URLs in app/di7/ApiClientFactory,
// app/di7/NextApiClientFactory and app/draggable/ServicesDefinitions), which can't be had here.
// A small HTTP server on 127.0.0.1 that serves the paths and verbs the app's API interfaces call, with
// the JSON their models read and write, on real in-memory state (Store) and the restaurants and menus
// of stubs/src/main/resources/backend/data.json (Catalog). Start it with Backend.start(); it sets the
// system property "tbapp.backend" that the three base URLs read, so the app's own network code calls it.
// A request's path is /<original host>/<original base path>/<endpoint>, e.g.
// /api.orders.example/api/v3/SearchRestaurants.
package backend

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.node.NullNode
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.Executors

object Backend {
    /** The system property the app's base URLs read: it replaces their "https://" with this server. */
    const val SETTING = "tbapp.backend"

    val json = ObjectMapper()
    private var server: HttpServer? = null
    private val routes = ArrayList<Route>()

    /** One line per call served ("GET v2/Restaurants/101 -> 200"), newest last. */
    val log: MutableList<String> = java.util.Collections.synchronizedList(ArrayList())

    /** The base the app's URLs get, e.g. http://127.0.0.1:40123/ ; null while stopped. */
    val url: String? get() = server?.let { "http://127.0.0.1:${it.address.port}/" }

    /** Starts the server on a free port (once), loads the data and points the app at it. */
    @Synchronized
    fun start(): String {
        if (server == null) {
            if (routes.isEmpty()) {
                Catalog.load()
                Routes.all().forEach { it(this) }
            }
            val s = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
            s.createContext("/") { handle(it) }
            s.executor = Executors.newFixedThreadPool(4) { r -> Thread(r, "backend").apply { isDaemon = true } }
            s.start()
            server = s
        }
        System.setProperty(SETTING, url!!)
        return url!!
    }

    @Synchronized
    fun stop() {
        server?.stop(0)
        server = null
        System.clearProperty(SETTING)
    }

    /** Forgets every user, cart, order and the rest, as a fresh server would. */
    fun reset() = Store.reset()

    class Route(val method: String, val parts: List<String>, val handler: (Call) -> Reply)

    fun route(method: String, path: String, handler: (Call) -> Reply) {
        routes.add(Route(method, path.trim('/').split('/'), handler))
    }

    fun get(path: String, handler: (Call) -> Reply) = route("GET", path, handler)
    fun post(path: String, handler: (Call) -> Reply) = route("POST", path, handler)
    fun put(path: String, handler: (Call) -> Reply) = route("PUT", path, handler)
    fun patch(path: String, handler: (Call) -> Reply) = route("PATCH", path, handler)
    fun delete(path: String, handler: (Call) -> Reply) = route("DELETE", path, handler)

    private fun handle(exchange: HttpExchange) {
        val reply = try {
            // Drop the original host and base path segments (e.g. "api.orders.example", "api").
            val segments = exchange.requestURI.rawPath.trim('/').split('/').drop(2).map { URLDecoder.decode(it, "UTF-8") }
            val call = Call(exchange, segments)
            val found = routes.firstOrNull { it.method == exchange.requestMethod && match(it.parts, segments, call.path) }
            found?.handler?.invoke(call) ?: Reply.error(404, "NOT_FOUND", "No endpoint ${exchange.requestMethod} ${segments.joinToString("/")}")
        } catch (e: Failure) {
            Reply.error(e.status, e.code, e.message ?: "")
        } catch (e: Exception) {
            Reply.error(400, "BAD_REQUEST", e.toString())
        }
        log.add("${exchange.requestMethod} ${exchange.requestURI.rawPath.split('/').drop(3).joinToString("/")} -> ${reply.status}")
        val bytes = reply.body?.let { json.writeValueAsBytes(it) }
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(reply.status, if (bytes == null) -1 else bytes.size.toLong())
        bytes?.let { exchange.responseBody.write(it) }
        exchange.close()
    }

    private fun match(pattern: List<String>, segments: List<String>, vars: MutableMap<String, String>): Boolean {
        if (pattern.size != segments.size) return false
        for (i in pattern.indices) {
            val p = pattern[i]
            if (p.startsWith("{")) vars[p.trim('{', '}')] = segments[i]
            else if (!p.equals(segments[i], ignoreCase = true)) return false
        }
        return true
    }
}

/** One request: its path variables, query, headers and JSON body (names read regardless of case). */
class Call(private val exchange: HttpExchange, val segments: List<String>) {
    val path = HashMap<String, String>()
    val query: Map<String, String> = (exchange.requestURI.rawQuery ?: "").split('&').filter { it.isNotEmpty() }
        .map { it.split('=', limit = 2) }
        .associate { URLDecoder.decode(it[0], "UTF-8").lowercase() to URLDecoder.decode(it.getOrElse(1) { "" }, "UTF-8") }
    val body: JsonNode = exchange.requestBody.readBytes().let { if (it.isEmpty()) NullNode.instance else Backend.json.readTree(it) }

    fun header(name: String): String? = exchange.requestHeaders.getFirst(name)
    fun queryParam(name: String): String? = query[name.lowercase()]
    fun bodyField(name: String): JsonNode? = body.field(name)

    /** A value from the query or, failing that, the body. */
    fun param(name: String): String? = queryParam(name) ?: bodyField(name)?.takeIf { !it.isNull }?.asText()
    fun int(name: String): Int? = param(name)?.toIntOrNull()
    fun double(name: String): Double? = param(name)?.toDoubleOrNull()
    fun bool(name: String): Boolean = param(name)?.toBoolean() ?: false

    /**
     * The signed-in user: by the access token (Authorization: Bearer), or the session-token header (the session or access token),
     * else by the encryptedUserId the call carries; null when none of them names a user.
     */
    fun userOrNull(): Store.User? {
        val bearer = header("Authorization")?.removePrefix("Bearer ")?.trim()
        return listOfNotNull(bearer, header("session-token"), header("user-token"))
            .firstNotNullOfOrNull { Store.userByAccessToken(it) ?: Store.userByEncryptedId(it) ?: Store.userBySession(it) }
            ?: param("encryptedUserId")?.let { Store.userByEncryptedId(it) }
    }

    fun user(): Store.User = userOrNull() ?: throw Failure(if (header("Authorization") != null) 401 else 403, "USER_NOT_AUTHENTICATED", "No signed-in user for this call")

    fun cart(): Store.Cart {
        val guid = param("shoppingCartGuid") ?: throw Failure(400, "MISSING_SHOPPING_CART", "shoppingCartGuid is required")
        return Store.carts[guid] ?: throw Failure(404, "SHOPPING_CART_NOT_FOUND", "No shopping cart $guid")
    }
}

/** A JSON node's field, its name matched regardless of case. */
fun JsonNode.field(name: String): JsonNode? {
    if (!isObject) return null
    get(name)?.let { return it }
    val it = fieldNames()
    while (it.hasNext()) {
        val n = it.next()
        if (n.equals(name, ignoreCase = true)) return get(n)
    }
    return null
}

fun JsonNode?.str(name: String): String? = this?.field(name)?.takeIf { !it.isNull }?.asText()
fun JsonNode?.int(name: String): Int? = this?.field(name)?.takeIf { !it.isNull }?.let { if (it.isNumber) it.asInt() else it.asText().toIntOrNull() }
fun JsonNode?.double(name: String): Double? = this?.field(name)?.takeIf { !it.isNull }?.let { if (it.isNumber) it.asDouble() else it.asText().toDoubleOrNull() }
fun JsonNode?.bool(name: String): Boolean? = this?.field(name)?.takeIf { !it.isNull }?.let { if (it.isBoolean) it.asBoolean() else it.asText().toBoolean() }
fun JsonNode?.list(name: String): List<JsonNode> = this?.field(name)?.takeIf { it.isArray }?.toList() ?: emptyList()

/** A failed call: the HTTP status and the error body's code and description. */
class Failure(val status: Int, val code: String, message: String) : Exception(message)

class Reply(val status: Int, val body: Any?) {
    companion object {
        fun ok(body: Any?) = Reply(200, body)
        /** A success without a body (the calls typed ApiResponse<Unit, ...>). */
        fun none() = Reply(204, null)

        /** The error body both ErrorBody models read (code/description and type/title/status/detail). */
        fun error(status: Int, code: String, description: String) = Reply(
            status, mapOf(
                "code" to code, "description" to description, "details" to emptyList<Any>(),
                "traceId" to java.util.UUID.randomUUID().toString(),
                "type" to code, "title" to description, "status" to status, "detail" to description, "instance" to ""
            )
        )

        /** The old web API's in-band answer (BaseResponse): Success, Error and the cart's guid. */
        fun base(success: Boolean, guid: String = "", data: Any? = null, errorCode: String = "", errorDesc: String = "") = ok(
            linkedMapOf<String, Any?>("Success" to success, "ShoppingCartGuid" to guid).apply {
                if (data != null) put("Data", data)
                if (!success) {
                    put("Error", mapOf("ErrorCode" to errorCode, "ErrorDesc" to errorDesc))
                    put("ErrorList", listOf(mapOf("ErrorCode" to errorCode, "ErrorDesc" to errorDesc)))
                }
            }
        )
    }
}
