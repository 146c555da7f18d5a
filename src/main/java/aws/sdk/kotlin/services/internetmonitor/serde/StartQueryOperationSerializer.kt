/*
 * Turns a StartQueryRequest into an HTTP POST for the Internet Monitor REST JSON protocol. The
 * serializer sets the method, builds the path from the monitor name and takes its body from the
 * private body function, which writes each non-null request field as a named JSON member.
 */
package aws.sdk.kotlin.services.internetmonitor.serde

import aws.sdk.kotlin.services.internetmonitor.model.StartQueryRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding
import aws.smithy.kotlin.runtime.time.TimestampFormat

internal class StartQueryOperationSerializer : HttpSerializer.NonStreaming<StartQueryRequest> {
    override fun serialize(context: ExecutionContext, input: StartQueryRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        // The monitor name fills a path segment, so a null value throws IllegalArgumentException
        // here, before any URL or body is built.
        require(input.monitorName != null) { "monitorName is bound to the URI and must not be null" }
        // For monitorName "web" the path becomes /v20210603/Monitors/web/Queries; only the label
        // uses SmithyLabel encoding, and the fixed segments use plain path encoding.
        builder.url.path.encodedSegments {
            add(PercentEncoding.Path.encode("v20210603"))
            add(PercentEncoding.Path.encode("Monitors"))
            add(PercentEncoding.SmithyLabel.encode(input.monitorName))
            add(PercentEncoding.Path.encode("Queries"))
        }
        builder.body = HttpBody.fromBytes(serializeStartQueryOperationBody(context, input))
        // The JSON content type is only filled in when the header is not already present.
        builder.headers.setMissing("Content-Type", "application/json")
        return builder
    }
}

private fun serializeStartQueryOperationBody(context: ExecutionContext, input: StartQueryRequest): ByteArray {
    val serializer = JsonSerializer()
    // The descriptors are rebuilt on every call, and each one pairs a field kind with the JSON
    // member name it is written under.
    val ENDTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("EndTime"))
    val FILTERPARAMETERS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("FilterParameters"))
    val LINKEDACCOUNTID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("LinkedAccountId"))
    val QUERYTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("QueryType"))
    val STARTTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("StartTime"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ENDTIME_DESCRIPTOR)
        field(FILTERPARAMETERS_DESCRIPTOR)
        field(LINKEDACCOUNTID_DESCRIPTOR)
        field(QUERYTYPE_DESCRIPTOR)
        field(STARTTIME_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Each member is written only when its value is non-null, so absent fields are left out of
        // the object rather than sent as null, and timestamps go out as ISO 8601.
        input.endTime?.let { field(ENDTIME_DESCRIPTOR, it, TimestampFormat.ISO_8601) }
        input.filterParameters?.let { filterParametersList ->
            listField(FILTERPARAMETERS_DESCRIPTOR) {
                for (filterParametersItem in filterParametersList) {
                    // Each filter parameter becomes one nested object written by
                    // serializeFilterParameterDocument, and an empty list still yields an empty
                    // FilterParameters array.
                    serializeSdkSerializable(filterParametersItem.asSdkSerializable(::serializeFilterParameterDocument))
                }
            }
        }
        input.linkedAccountId?.let { field(LINKEDACCOUNTID_DESCRIPTOR, it) }
        // The enum is written through its value string.
        input.queryType?.let { field(QUERYTYPE_DESCRIPTOR, it.value) }
        input.startTime?.let { field(STARTTIME_DESCRIPTOR, it, TimestampFormat.ISO_8601) }
    }
    return serializer.toByteArray()
}
