/*
 * Exercises the shared OkHttp client and the response handler with a throwaway service. The server
 * system property sends it to a local MockWebServer while the configured base path stays. It
 * checks the request path and headers, the error codes for HTTP, mapping, parsing and network
 * failures, and the token refresh after a 401.
 */
package com.melvonor.core.data

import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.melvonor.core.data.dataremote.mapper.RemoteMapper
import com.melvonor.core.helpers.JsonHelper
import com.melvonor.core.presentation.viewmodels.onError
import com.melvonor.login.data.dataremote.LoginConfig
import com.melvonor.login.data.repository.RepositoryProvider
import io.reactivex.Single
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Path

/** The feature client as the repositories build it, aimed at a local server by the URL setting. */
@RunWith(AndroidJUnit4::class)
class RemoteServiceProviderTest {

    data class Item(val name: String)

    interface Service {
        @GET("{path}")
        fun get(@Path("path") path: String, @HeaderMap headers: Map<String, String>): Single<Item>
    }

    /**
     * A blank name throws, which the handler reports as a mapping error.
     */
    private object NameMapper : RemoteMapper<Item, String> {
        override fun mapToDomain(dataRemote: Item): String = dataRemote.name.ifBlank { error("no name") }
    }

    private val server = MockWebServer()
    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()
    /**
     * maxStale 0 and one extra header, X-Profile, which the first test expects on the request.
     */
    private val config = RemoteConfigObject("https://api.vendor.example/client/", "items", 0, mapOf("X-Profile" to "student"))
    private val loginConfig = LoginConfig(
        "https://api.vendor.example/client/", "https://signin.vendor.example/oauth2/authorize",
        "https://signin.vendor.example/oauth2/token", "app", "melvonor://login"
    )
    private val tokens = RepositoryProvider(context, loginConfig).loginRefreshTokenRepository

    @Before
    fun setUp() {
        server.start()
        // Set after start, since url needs a started server; clients built later in a test go
        // there.
        System.setProperty(RemoteServiceProvider.SERVER_PROPERTY, server.url("/").toString())
    }

    @After
    fun tearDown() {
        System.clearProperty(RemoteServiceProvider.SERVER_PROPERTY)
        server.shutdown()
    }

    /**
     * Builds a fresh client and service on every call, passing false where the webview provider
     * passes true, then maps through NameMapper.
     */
    private fun fetch(): Single<String> {
        val service = Retrofit.Builder().baseUrl(config.apiUrl)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(MoshiConverterFactory.create(JsonHelper.moshi))
            .client(RemoteServiceProvider.getOkHttpClient(context, config, false, tokens))
            .build().create(Service::class.java)
        return BaseRepositoryResponseHandler.handleResult(service.get(config.path, config.headers), NameMapper)
    }


    @Test
    fun mapsAnswerAndTurnsFailuresIntoErrors() {
        server.enqueue(MockResponse().setBody("""{"name":"Ada"}"""))
        assertEquals("Ada", fetch().blockingGet())
        val request = server.takeRequest()
        // The host is swapped for the local server, but the client/ base path from apiUrl is kept.
        assertEquals("/client/items", request.path)
        assertEquals("student", request.getHeader("X-Profile"))

        server.enqueue(MockResponse().setResponseCode(500))
        server.enqueue(MockResponse().setBody("""{"name":""}"""))
        server.enqueue(MockResponse().setBody("not json"))
        // map { 0 } turns success into an Int, so onErrorReturn can substitute the code from
        // onError; one call per queued answer, in order.
        val codes = List(3) { fetch().map { 0 }.onErrorReturn { it.onError().first }.blockingGet() }
        // HTTP 500 keeps its code, while a blank name and a body that is not JSON both give
        // MAPPING_ERROR.
        assertEquals(listOf(500, RepositoryException.MAPPING_ERROR, RepositoryException.MAPPING_ERROR), codes)

        server.shutdown()
        // With the server down the connection fails, giving NETWORK_ERROR.
        assertEquals(RepositoryException.NETWORK_ERROR, fetch().map { 0 }.onErrorReturn { it.onError().first }.blockingGet())
    }

    @Test
    fun unauthorizedRefreshesTheTokenAndRetriesOnce() {
        tokens.storeTokens("old", "refresh-1")
        server.enqueue(MockResponse().setResponseCode(401))
        // Queued in call order: the first call's 401, the token endpoint's answer, then the
        // retried call.
        server.enqueue(MockResponse().setBody("""{"access_token":"new","refresh_token":"refresh-2","token_type":"Bearer","expires_in":3600}"""))
        server.enqueue(MockResponse().setBody("""{"name":"Ada"}"""))

        assertEquals("Ada", fetch().blockingGet())
        assertEquals("Bearer old", server.takeRequest().getHeader("Authorization"))
        val refresh = server.takeRequest()
        assertEquals("/oauth2/token", refresh.path)
        // The refresh goes to the token URL's path on the redirected host, as a form body with the
        // stored refresh token and the client id.
        assertEquals("grant_type=refresh_token&refresh_token=refresh-1&client_id=app", refresh.body.readUtf8())
        assertEquals("Bearer new", server.takeRequest().getHeader("Authorization"))

        // a refused refresh leaves the 401 to the caller, without another try
        server.enqueue(MockResponse().setResponseCode(401))
        server.enqueue(MockResponse().setResponseCode(400).setBody("""{"error":"invalid_grant"}"""))
        assertEquals(401, fetch().map { 0 }.onErrorReturn { it.onError().first }.blockingGet())
        // requestCount covers the server's whole life: 3 from the first part plus the 401 and the
        // refused refresh.
        assertEquals(5, server.requestCount)
    }
}
