/*
 * Runs the okhttputils client against a local HttpServer. Its /greet handler answers with a JSON
 * HttpResult greeting for the name query value, or with HTTP 500 and a plain body when the name is
 * "fail". One test drives the suspend interface built by Retrofit.get().create; the other uses
 * HttpRequest with an AbsCallback. Both check that a 200 reply becomes an HttpResult whose dataX
 * is a Greeting, and that the 500 reply becomes an HttpException with code 500.
 */
package com.welranor.okhttputils

import android.app.Application
import android.os.Looper
import com.sun.net.httpserver.HttpServer
import com.welranor.okhttputils.http.HttpException
import com.welranor.okhttputils.http.callback.AbsCallback
import com.welranor.okhttputils.http.response.HttpResult
import com.welranor.okhttputils.http.request.HttpRequest
import com.welranor.okhttputils.retrofit.FieldNo
import com.welranor.okhttputils.retrofit.Get
import com.welranor.okhttputils.retrofit.Path
import com.welranor.okhttputils.retrofit.Retrofit
import com.welranor.okhttputils.retrofit.Url
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * The default value gives Greeting a no-argument constructor for JSON parsing.
 */
data class Greeting(val text: String = "")

interface GreetingApi {
    /** The server's address comes in as a parameter: the test server listens on a free port. */
    @Get
    @Path("/greet")
    suspend fun greet(@Url url: String, name: String, @FieldNo handle: Any? = null): HttpResult<Greeting>?

    @Get
    @Path("/greet")
    suspend fun greetAs(@Url url: String, name: Greeting, @FieldNo handle: Any? = null): HttpResult<Greeting>?
}

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HttpClientTest {
    private lateinit var server: HttpServer
    private lateinit var base: String

    @Before
    fun start() {
        // Port 0 lets the system pick a free port; base is then built from the port actually
        // bound.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/greet") { ex ->
            val name = URLDecoder.decode(ex.requestURI.rawQuery.orEmpty().substringAfter("name="), "UTF-8").replace('"', '\'')
            val (status, body) = if (name == "fail") {
                500 to "server broke"
            } else {
                200 to """{"code":200,"message":"ok","data":{"text":"hello $name"}}"""
            }
            val bytes = body.toByteArray()
            // The exact body length is sent up front, and use closes the body to end the exchange.
            ex.sendResponseHeaders(status, bytes.size.toLong())
            ex.responseBody.use { it.write(bytes) }
        }
        server.start()
        base = "http://127.0.0.1:${server.address.port}"
    }

    @After
    fun stop() = server.stop(0)

    @Test
    fun serverReplyBecomesTheResultAndErrorReplyAnError() = runBlocking {
        val api = Retrofit.get().create(GreetingApi::class.java)

        val result = api.greet("$base/greet", "bike")!!
        assertTrue(result.isSucceed)
        assertEquals("hello bike", result.dataX.text)
        // json holds the raw reply text alongside the parsed data.
        assertTrue(result.json!!.contains("hello bike"))
        // an object in a GET's query goes as its JSON
        assertEquals("hello {'text':'bike'}", api.greetAs("$base/greet", Greeting("bike"))!!.dataX.text)

        try {
            // For the 500 reply, the suspend call throws an HttpException with the status in code
            // instead of returning a result.
            api.greet("$base/greet", "fail")
            fail("an error reply must not give a result")
        } catch (e: HttpException) {
            assertEquals(500, e.code)
        }
    }

    @Test
    fun callbackGetsResultOrError() {
        fun call(name: String): Pair<String?, HttpException?> {
            var text: String? = null
            var error: HttpException? = null
            val done = CountDownLatch(1)
            HttpRequest("$base/greet").addParam("name", name).execute(object : AbsCallback<HttpResult<Greeting>>() {
                init {
                    // The callback is given the full generic type HttpResult<Greeting> through a
                    // TypeToken, since the type argument is not kept at run time.
                    resultType = com.google.gson.reflect.TypeToken.getParameterized(HttpResult::class.java, Greeting::class.java).type
                }

                override fun onSuccess(data: HttpResult<Greeting>) {
                    // Delivered on the main thread.
                    assertTrue(Looper.myLooper() == Looper.getMainLooper())
                    text = data.dataX.text
                }

                override fun onError(e: HttpException) {
                    error = e
                }

                // Both calls below wait on this countdown, so onCompleted must run after a success
                // and after an error alike.
                override fun onCompleted() = done.countDown()
            })
            // The test runs on the main looper, where the callbacks are posted, so it must not
            // block. Instead it idles that looper every 10 ms, for up to 5 seconds; a count still
            // above 0 then fails the test.
            val end = System.currentTimeMillis() + 5000
            while (done.count > 0 && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(10)
            }
            assertEquals(0L, done.count)
            return text to error
        }

        val ok = call("rider")
        assertEquals("hello rider", ok.first)
        assertNull(ok.second)

        val failed = call("fail")
        assertNull(failed.first)
        assertEquals(500, failed.second!!.code)
    }
}
