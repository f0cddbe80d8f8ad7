/*
 * Points IngresoCore at a second local HttpServer whose status and body each test sets, to check
 * how the core library maps unusual answers into ResultData. JUnit runs the superclass @Before
 * first, so this baseUrl replaces the one ServerTest sets. answer adapts a callback call into a
 * single returned result.
 */
package mx.uv.ingresoadmin

import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import mx.uv.core.IngresoCore
import mx.uv.core.ResultData
import mx.uv.core.boxes.BoxesInfo
import mx.uv.core.boxes.confirmDeliveryBoxes
import mx.uv.core.boxes.deliverBoxes
import mx.uv.core.services.Response
import mx.uv.core.services.ResponseError
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test

/**
 * How ConnectionManager maps answers that the exam server gives only when something is off:
 * OK without data, and an error status without a body.
 */
class CoreTest : ServerTest() {

    private lateinit var odd: HttpServer
    private var status = 200
    private var body = ""

    @Before
    fun startOddServer() {
        odd = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        odd.createContext("/") { exchange ->
            val bytes = body.toByteArray()
            // Length -1 tells HttpExchange that no body follows; 0 would mean a chunked body
            // instead. Any other body is sent with its exact length.
            exchange.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        odd.start()
        // Port 0 above asked for any free port, and the actual one is read back here.
        IngresoCore.baseUrl = "http://127.0.0.1:${odd.address.port}"
    }

    @After
    fun stopOddServer() = odd.stop(0)

    /**
     * Captures the callback's value and idles the main looper until it arrives, then returns it.
     */
    private fun <T : Any> answer(call: ((ResultData<T>) -> Unit) -> Unit): ResultData<T> {
        var result: ResultData<T>? = null
        call { result = it }
        waitUntil { result != null }
        return result!!
    }

    @Test
    fun okWithoutDataIsNoDataWhereDataIsTheResultAndSuccessWhereOnlyTheMessageIs() {
        body = """{"data":null,"msj":"sin datos","pasa":true}"""
        // The same body yields two outcomes. deliverBoxes needs data, so it fails with NoData and
        // carries the message, while confirmDeliveryBoxes treats the message itself as its result.
        assertEquals(ResultData.Fail(ResponseError(Response.Status.NoData, "sin datos")), answer { BoxesInfo.deliverBoxes("CJ-1", it) })
        assertEquals(ResultData.Success("sin datos"), answer { BoxesInfo.confirmDeliveryBoxes("CJ-1", it) })
    }

    @Test
    fun errorStatusWithoutBodyIsFailWithoutMessage() {
        status = 500
        // A 500 with an empty body yields Fail and carries no message.
        assertEquals(ResultData.Fail(ResponseError(Response.Status.Fail)), answer { BoxesInfo.deliverBoxes("CJ-1", it) })
    }
}
