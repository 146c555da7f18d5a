/*
 * Turns each service call into one blocking HTTP exchange made with the JDK HttpClient. Every
 * public method hands its request to send, together with a newly made serializer and deserializer
 * for that operation. send lets the serializer build a smithy HTTP request and rebuilds it as a
 * java.net.http request against the endpoint. It then gives the raw reply to the deserializer,
 * which produces the typed response. One HttpClient serves all calls on an instance, and no call
 * depends on state left by an earlier one.
 */
package aws.sdk.kotlin.services.internetmonitor

import aws.sdk.kotlin.services.internetmonitor.model.GetMonitorRequest
import aws.sdk.kotlin.services.internetmonitor.model.GetMonitorResponse
import aws.sdk.kotlin.services.internetmonitor.model.GetQueryStatusRequest
import aws.sdk.kotlin.services.internetmonitor.model.GetQueryStatusResponse
import aws.sdk.kotlin.services.internetmonitor.model.ListHealthEventsRequest
import aws.sdk.kotlin.services.internetmonitor.model.ListHealthEventsResponse
import aws.sdk.kotlin.services.internetmonitor.model.ListInternetEventsRequest
import aws.sdk.kotlin.services.internetmonitor.model.ListInternetEventsResponse
import aws.sdk.kotlin.services.internetmonitor.model.ListMonitorsRequest
import aws.sdk.kotlin.services.internetmonitor.model.ListMonitorsResponse
import aws.sdk.kotlin.services.internetmonitor.model.StartQueryRequest
import aws.sdk.kotlin.services.internetmonitor.model.StartQueryResponse
import aws.sdk.kotlin.services.internetmonitor.model.StopQueryRequest
import aws.sdk.kotlin.services.internetmonitor.model.StopQueryResponse
import aws.sdk.kotlin.services.internetmonitor.model.TagResourceRequest
import aws.sdk.kotlin.services.internetmonitor.model.TagResourceResponse
import aws.sdk.kotlin.services.internetmonitor.model.UpdateMonitorRequest
import aws.sdk.kotlin.services.internetmonitor.model.UpdateMonitorResponse
import aws.sdk.kotlin.services.internetmonitor.serde.GetMonitorOperationDeserializer
import aws.sdk.kotlin.services.internetmonitor.serde.GetMonitorOperationSerializer
import aws.sdk.kotlin.services.internetmonitor.serde.GetQueryStatusOperationDeserializer
import aws.sdk.kotlin.services.internetmonitor.serde.GetQueryStatusOperationSerializer
import aws.sdk.kotlin.services.internetmonitor.serde.ListHealthEventsOperationDeserializer
import aws.sdk.kotlin.services.internetmonitor.serde.ListHealthEventsOperationSerializer
import aws.sdk.kotlin.services.internetmonitor.serde.ListInternetEventsOperationDeserializer
import aws.sdk.kotlin.services.internetmonitor.serde.ListInternetEventsOperationSerializer
import aws.sdk.kotlin.services.internetmonitor.serde.ListMonitorsOperationDeserializer
import aws.sdk.kotlin.services.internetmonitor.serde.ListMonitorsOperationSerializer
import aws.sdk.kotlin.services.internetmonitor.serde.StartQueryOperationDeserializer
import aws.sdk.kotlin.services.internetmonitor.serde.StartQueryOperationSerializer
import aws.sdk.kotlin.services.internetmonitor.serde.StopQueryOperationDeserializer
import aws.sdk.kotlin.services.internetmonitor.serde.StopQueryOperationSerializer
import aws.sdk.kotlin.services.internetmonitor.serde.TagResourceOperationDeserializer
import aws.sdk.kotlin.services.internetmonitor.serde.TagResourceOperationSerializer
import aws.sdk.kotlin.services.internetmonitor.serde.UpdateMonitorOperationDeserializer
import aws.sdk.kotlin.services.internetmonitor.serde.UpdateMonitorOperationSerializer
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.Headers
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.HttpResponse
import aws.smithy.kotlin.runtime.http.HttpStatusCode
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse.BodyHandlers

/**
 * Sends each job to the service at [endpointUrl] (scheme, host and port, such as
 * `http://127.0.0.1:8080`) and answers its response, or throws the exception the service answered
 * with.
 */
public class InternetMonitorClient(private val endpointUrl: String) {
    /**
     * Created once per client and reused by every call to send.
     */
    private val httpClient = HttpClient.newHttpClient()

    /**
     * Every operation method has this shape. Only the serializer and deserializer pair differs,
     * and a fresh pair is made on each call.
     */
    public fun listMonitors(input: ListMonitorsRequest): ListMonitorsResponse =
        send(input, ListMonitorsOperationSerializer(), ListMonitorsOperationDeserializer())

    public fun getMonitor(input: GetMonitorRequest): GetMonitorResponse =
        send(input, GetMonitorOperationSerializer(), GetMonitorOperationDeserializer())

    public fun updateMonitor(input: UpdateMonitorRequest): UpdateMonitorResponse =
        send(input, UpdateMonitorOperationSerializer(), UpdateMonitorOperationDeserializer())

    public fun listHealthEvents(input: ListHealthEventsRequest): ListHealthEventsResponse =
        send(input, ListHealthEventsOperationSerializer(), ListHealthEventsOperationDeserializer())

    public fun listInternetEvents(input: ListInternetEventsRequest): ListInternetEventsResponse =
        send(input, ListInternetEventsOperationSerializer(), ListInternetEventsOperationDeserializer())

    public fun startQuery(input: StartQueryRequest): StartQueryResponse =
        send(input, StartQueryOperationSerializer(), StartQueryOperationDeserializer())

    public fun getQueryStatus(input: GetQueryStatusRequest): GetQueryStatusResponse =
        send(input, GetQueryStatusOperationSerializer(), GetQueryStatusOperationDeserializer())

    public fun stopQuery(input: StopQueryRequest): StopQueryResponse =
        send(input, StopQueryOperationSerializer(), StopQueryOperationDeserializer())

    public fun tagResource(input: TagResourceRequest): TagResourceResponse =
        send(input, TagResourceOperationSerializer(), TagResourceOperationDeserializer())

    private fun <I, O> send(input: I, serializer: HttpSerializer.NonStreaming<I>, deserializer: HttpDeserializer.NonStreaming<O>): O {
        // The same context instance goes to both the serializer and the deserializer of this one
        // call.
        val context = ExecutionContext()
        val request = serializer.serialize(context, input)
        // The parameters arrive already encoded and are only joined, so a=1 and b=2 become
        // a=1&b=2.
        val query = request.url.parameters.encoded.joinToString("&")
        val uri = URI.create(endpointUrl.trimEnd('/') + request.url.path.encoded + if (query.isEmpty()) "" else "?$query")
        // Only a byte-array body is forwarded as its bytes. Any other body kind is sent as no
        // body.
        val body = (request.body as? HttpBody.Bytes)?.let { HttpRequest.BodyPublishers.ofByteArray(it.bytes) } ?: HttpRequest.BodyPublishers.noBody()
        val httpRequest = HttpRequest.newBuilder(uri).method(request.method.name, body)
        // Each serializer header is added with header(), which appends a value rather than
        // replacing earlier ones.
        request.headers.forEach { (name, value) -> httpRequest.header(name, value) }
        // The whole reply body is read into memory. IO or interruption errors from the JDK client
        // propagate to the caller unchanged.
        val answer = httpClient.send(httpRequest.build(), BodyHandlers.ofByteArray())
        // A zero-length body becomes null, so the deserializer sees no payload instead of an empty
        // array.
        val payload = answer.body().takeIf { it.isNotEmpty() }
        // The JDK status code and header map are wrapped into smithy types, and the body bytes are
        // attached through withPayload.
        val response = HttpResponse(HttpStatusCode(answer.statusCode()), Headers(answer.headers().map()), HttpBody.Empty).withPayload(payload)
        // send never inspects the status code itself. An error reply reaches the deserializer just
        // like a successful one, along with the same payload.
        return deserializer.deserialize(context, HttpCall(response), payload)
    }
}
