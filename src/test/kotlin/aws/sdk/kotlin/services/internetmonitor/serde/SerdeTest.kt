/*
 * Calls the serde code directly, with no server. A body function gets raw JSON bytes, and
 * operation deserializers get HttpCall values built by call(), so status, headers and body are set
 * exactly as each test needs.
 */
package aws.sdk.kotlin.services.internetmonitor.serde

import aws.sdk.kotlin.services.internetmonitor.model.GetMonitorResponse
import aws.sdk.kotlin.services.internetmonitor.model.InternetMonitorException
import aws.sdk.kotlin.services.internetmonitor.model.LimitExceededException
import aws.sdk.kotlin.services.internetmonitor.model.MonitorConfigState
import aws.sdk.kotlin.services.internetmonitor.model.ThrottlingException
import aws.sdk.kotlin.services.internetmonitor.model.TooManyRequestsException
import aws.smithy.kotlin.runtime.http.Headers
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.HttpResponse
import aws.smithy.kotlin.runtime.http.HttpStatusCode
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.DeserializationException
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNotNull
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

class SerdeTest {
    private val context = ExecutionContext()

    private fun call(status: Int, headers: Map<String, List<String>>, body: String) =
        HttpCall(HttpResponse(HttpStatusCode(status), Headers(headers), HttpBody.fromBytes(body.toByteArray())))

    @Test
    fun `GetMonitor body skips unknown keys, keeps unknown enum values, and a null resource fails the response`() {
        val builder = GetMonitorResponse.Builder()
        // The nested Extra object is skipped whole, and the unknown status RETIRED is kept as
        // SdkUnknown rather than failing.
        deserializeGetMonitorOperationBody(builder, """{"MonitorName":"m","Extra":{"A":[1,{"B":2}]},"Resources":["r1"],"Status":"RETIRED"}""".toByteArray())
        assertEquals("m", builder.monitorName)
        assertEquals(listOf("r1"), builder.resources)
        assertEquals(MonitorConfigState.SdkUnknown("RETIRED"), builder.status)

        assertThrows<DeserializationException> {
            // A null element inside the Resources list is not passed over like an unknown key; it
            // makes the whole body fail with DeserializationException.
            deserializeGetMonitorOperationBody(GetMonitorResponse.Builder(), """{"Resources":["r1",null]}""".toByteArray())
        }
    }

    @Test
    fun `each operation maps the error codes it models and falls back to the base exception`() {
        val payload = """{"message":"slow down"}"""
        // Every error here is a 400 whose code sits in the X-Amzn-ErrorType header, with the
        // message in the JSON body.
        fun error(code: String) = call(400, mapOf("X-Amzn-ErrorType" to listOf(code)), payload)

        assertThrows<TooManyRequestsException> { TagResourceOperationDeserializer().deserialize(context, error("TooManyRequestsException"), payload.toByteArray()) }
        assertThrows<LimitExceededException> { StopQueryOperationDeserializer().deserialize(context, error("LimitExceededException"), payload.toByteArray()) }
        val throttled = assertThrows<ThrottlingException> { ListMonitorsOperationDeserializer().deserialize(context, error("ThrottlingException"), payload.toByteArray()) }
        // The message comes from the body's message key.
        assertEquals("slow down", throttled.message)

        // The same LimitExceededException code that StopQuery maps gives ListMonitors only the
        // base exception, with the code kept in errorCode.
        val unmodeled = assertThrows<InternetMonitorException> { ListMonitorsOperationDeserializer().deserialize(context, error("LimitExceededException"), payload.toByteArray()) }
        assertEquals(InternetMonitorException::class, unmodeled::class)
        assertEquals("LimitExceededException", unmodeled.errorCode)
    }

    @Test
    fun `an error body that is not JSON gives the base exception with the parse failure as its cause`() {
        val e = assertThrows<InternetMonitorException> {
            // Status 500 with an HTML body makes parsing the error fail, yet the exception still
            // carries the status and keeps the parse error as its cause.
            GetQueryStatusOperationDeserializer().deserialize(context, call(500, emptyMap(), "<html>"), "<html>".toByteArray())
        }
        assertEquals("Failed to parse response as 'restJson1' error", e.message)
        assertNotNull(e.cause)
        assertEquals(500, e.statusCode)
    }
}
