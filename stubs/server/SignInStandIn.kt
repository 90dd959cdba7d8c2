// Stand-in for the school's OAuth2 sign-in service (login page, token and refresh grants): a plain
// stand-in. It runs inside StandInServer, which checks the client API's bearer tokens against the
// token store kept here.
package stubs

import com.sun.net.httpserver.HttpExchange
import java.net.URLEncoder
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/** A token pair as the token endpoint issues it. */
data class Tokens(val accessToken: String, val refreshToken: String)

/**
 * The authorization-code protocol on `/oauth2/authorize` and `/oauth2/token`, with the users a run adds.
 * Access tokens stay valid until [expireTokens]; refresh tokens stay valid for the whole run.
 */
class SignInStandIn {

    private class User(val password: String, val profileJson: String)

    private val users = ConcurrentHashMap<String, User>()
    private val codes = ConcurrentHashMap<String, Pair<String, String?>>() // code -> user, redirect_uri
    private val accessTokens = ConcurrentHashMap<String, String>() // token -> user
    private val refreshTokens = ConcurrentHashMap<String, String>()

    fun addUser(name: String, password: String, profileJson: String) {
        users[name] = User(password, profileJson)
    }

    /** Issues tokens for [name] as a completed login would, for runs that start signed in. */
    fun tokenFor(name: String): Tokens {
        require(users.containsKey(name)) { "no user $name" }
        return issue(name)
    }

    /** Forgets every access token, so the next API call gets 401 and the app has to refresh. */
    fun expireTokens() = accessTokens.clear()

    /** The stored profile of the user holding this `Authorization` header's bearer token, or null. */
    fun profileOf(authorization: String?): String? = userOf(authorization)?.let { users[it]?.profileJson }

    fun userOf(authorization: String?): String? =
        authorization?.removePrefix("Bearer ")?.trim()?.let { accessTokens[it] }

    /** Answers a request under `/oauth2/`; [params] holds the query (GET) or the form fields (POST). */
    fun handle(exchange: HttpExchange, params: Map<String, String>) {
        when ("${exchange.requestMethod} ${exchange.requestURI.path.trimEnd('/')}") {
            "GET /oauth2/authorize" -> send(exchange, 200, HTML, form(params, error = false))
            "POST /oauth2/authorize" -> login(exchange, params)
            "POST /oauth2/token" -> token(exchange, params)
            else -> send(exchange, 404, JSON, """{"error":"not_found"}""")
        }
    }

    private fun login(exchange: HttpExchange, params: Map<String, String>) {
        val name = params["username"].orEmpty()
        val redirectUri = params["redirect_uri"]
        if (users[name]?.password != params["password"] || redirectUri.isNullOrEmpty()) {
            send(exchange, 200, HTML, form(params, error = true))
            return
        }
        val code = UUID.randomUUID().toString()
        codes[code] = name to redirectUri
        val state = params["state"]?.let { "&state=" + encode(it) }.orEmpty()
        val separator = if ('?' in redirectUri) "&" else "?"
        exchange.responseHeaders.add("Location", "$redirectUri${separator}code=${encode(code)}$state")
        send(exchange, 302, HTML, "")
    }

    private fun token(exchange: HttpExchange, params: Map<String, String>) {
        // Unlike OAuth2, a code grant without redirect_uri is accepted even when the login carried
        // one, and client_id is never checked.
        val user = when (params["grant_type"]) {
            // A code is good once, and only with the redirect_uri it was issued for when one is sent.
            "authorization_code" -> codes.remove(params["code"].orEmpty())
                ?.takeIf { (_, uri) -> params["redirect_uri"].let { it == null || it == uri } }?.first
            "refresh_token" -> refreshTokens[params["refresh_token"].orEmpty()]
            else -> null
        }
        if (user == null) {
            send(exchange, 400, JSON, """{"error":"invalid_grant"}""")
            return
        }
        val refresh = params["refresh_token"]?.takeIf { params["grant_type"] == "refresh_token" }
        val tokens = issue(user, refresh)
        send(exchange, 200, JSON, """{"access_token":"${tokens.accessToken}","refresh_token":""" +
            """"${tokens.refreshToken}","token_type":"Bearer","expires_in":3600}""")
    }

    /** A new access token; a refresh grant keeps its refresh token, a login gets a new one. */
    private fun issue(user: String, refresh: String? = null): Tokens {
        val tokens = Tokens(UUID.randomUUID().toString(), refresh ?: UUID.randomUUID().toString())
        accessTokens[tokens.accessToken] = user
        refreshTokens[tokens.refreshToken] = user
        return tokens
    }

    /** The login page: the user's name and password, the protocol's fields carried through hidden. */
    private fun form(params: Map<String, String>, error: Boolean): String {
        val hidden = listOf("client_id", "redirect_uri", "response_type", "state").joinToString("") {
            """<input type="hidden" name="$it" value="${escape(params[it].orEmpty())}">"""
        }
        val message = if (error) "<p>Invalid credentials</p>" else ""
        return """<!DOCTYPE html><html><body><h1>Sign in</h1>$message""" +
            """<form method="post" action="/oauth2/authorize">$hidden""" +
            """<input type="text" name="username"><input type="password" name="password">""" +
            """<button type="submit">Sign in</button></form></body></html>"""
    }

    private fun escape(text: String) =
        text.replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;").replace(">", "&gt;")

    private fun encode(text: String) = URLEncoder.encode(text, Charsets.UTF_8)

    companion object {
        const val JSON = "application/json; charset=utf-8"
        const val HTML = "text/html; charset=utf-8"

        fun send(exchange: HttpExchange, status: Int, type: String, body: String) {
            val bytes = body.toByteArray()
            exchange.responseHeaders.set("Content-Type", type)
            exchange.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
            if (bytes.isNotEmpty()) exchange.responseBody.use { it.write(bytes) }
            exchange.close()
        }
    }
}
