/*
 * Builds the HTTP request for UpdateMonitor. The serializer sends a PATCH to a path that ends in
 * the monitor name, and the request body holds only the optional health-events configuration. The
 * body bytes come from serializeUpdateMonitorOperationBody, and a JSON content type is added when
 * that body is not empty.
 */
package aws.sdk.kotlin.services.internetmonitor.serde

import aws.sdk.kotlin.services.internetmonitor.model.UpdateMonitorRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class UpdateMonitorOperationSerializer : HttpSerializer.NonStreaming<UpdateMonitorRequest> {
    override fun serialize(context: ExecutionContext, input: UpdateMonitorRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.PATCH
        // A null name fails with IllegalArgumentException before any URL segment is added.
        require(input.monitorName != null) { "monitorName is bound to the URI and must not be null" }
        builder.url.path.encodedSegments {
            add(PercentEncoding.Path.encode("v20210603"))
            add(PercentEncoding.Path.encode("Monitors"))
            // The name is encoded as a single label segment, unlike the two fixed segments, which
            // use plain path encoding.
            add(PercentEncoding.SmithyLabel.encode(input.monitorName))
        }
        val serializer = serializeUpdateMonitorOperationBody(context, input)
        builder.body = HttpBody.fromBytes(serializer)
        // setMissing leaves in place any Content-Type that is already on the builder.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}

private fun serializeUpdateMonitorOperationBody(context: ExecutionContext, input: UpdateMonitorRequest): ByteArray {
    val serializer = JsonSerializer()
    val HEALTHEVENTSCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("HealthEventsConfig"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(HEALTHEVENTSCONFIG_DESCRIPTOR)
    }
    // An object is always written, so the body is an empty JSON object when healthEventsConfig is
    // null.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Only a non-null config is written, and its nested fields are delegated to
        // serializeHealthEventsConfigDocument.
        input.healthEventsConfig?.let { field(HEALTHEVENTSCONFIG_DESCRIPTOR, it, ::serializeHealthEventsConfigDocument) }
    }
    return serializer.toByteArray()
}
