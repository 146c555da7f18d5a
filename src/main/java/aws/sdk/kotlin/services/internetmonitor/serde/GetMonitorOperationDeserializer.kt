/*
 * Turns the HTTP response of a GetMonitor call into either a GetMonitorResponse or a thrown
 * exception. deserialize checks the status first. Failures go to throwGetMonitorError, which reads
 * the restJson1 error code and hands the body to a matching per-error deserializer, or else throws
 * a generic InternetMonitorException. Successful bodies are read field by field by
 * deserializeGetMonitorOperationBody into a shared builder. correctErrors is then called before
 * build.
 */
package aws.sdk.kotlin.services.internetmonitor.serde

import aws.sdk.kotlin.services.internetmonitor.model.GetMonitorResponse
import aws.sdk.kotlin.services.internetmonitor.model.InternetMonitorException
import aws.sdk.kotlin.services.internetmonitor.model.MonitorConfigState
import aws.sdk.kotlin.services.internetmonitor.model.MonitorProcessingStatusCode
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeMap
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

internal class GetMonitorOperationDeserializer : HttpDeserializer.NonStreaming<GetMonitorResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetMonitorResponse {
        // A non-success status never returns here, because throwGetMonitorError returns Nothing. A
        // null payload becomes an empty array so error parsing always gets a body.
        if (!call.response.status.isSuccess()) throwGetMonitorError(context, call, payload ?: ByteArray(0))

        val builder = GetMonitorResponse.Builder()
        // With no payload the builder keeps every property unset, but correctErrors and build
        // still run.
        if (payload != null) {
            deserializeGetMonitorOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwGetMonitorError(
    context: ExecutionContext,
    call: HttpCall,
    payload: ByteArray
): Nothing {
    // wrappedCall is the original call with its response replaced by one built from the
    // already-read payload. The per-error deserializers receive this call, and the metadata is
    // attached from this response.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val e = InternetMonitorException("Failed to parse response as 'restJson1' error", ex)
        e.setAseErrorMetadata(wrappedCall.response, null)
        throw e
    }
    // Each of the four listed codes builds its own exception type from the same payload, attaches
    // metadata and throws. For example, code "ValidationException" goes to
    // ValidationExceptionDeserializer. Any other code skips the whole when.
    when (errorDetails.code) {
        "ThrottlingException" -> {
            val ex = ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
            ex.setAseErrorMetadata(wrappedResponse, errorDetails)
            throw ex
        }
        "AccessDeniedException" -> {
            val ex = AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
            ex.setAseErrorMetadata(wrappedResponse, errorDetails)
            throw ex
        }
        "InternalServerException" -> {
            val ex = InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
            ex.setAseErrorMetadata(wrappedResponse, errorDetails)
            throw ex
        }
        "ValidationException" -> {
            val ex = ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
            ex.setAseErrorMetadata(wrappedResponse, errorDetails)
            throw ex
        }
    }
    // This is the fallback for every code not matched above, including a missing code. It carries
    // only the parsed message.
    val ex = InternetMonitorException(errorDetails.message)
    ex.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw ex
}

/**
 * The descriptors are rebuilt on every call. OBJ_DESCRIPTOR ties them together so that
 * findNextFieldIndex can report which one a JSON key matches.
 */
internal fun deserializeGetMonitorOperationBody(builder: GetMonitorResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val CREATEDAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("CreatedAt"))
    val HEALTHEVENTSCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("HealthEventsConfig"))
    val INTERNETMEASUREMENTSLOGDELIVERY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("InternetMeasurementsLogDelivery"))
    val MAXCITYNETWORKSTOMONITOR_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("MaxCityNetworksToMonitor"))
    val MODIFIEDAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("ModifiedAt"))
    val MONITORARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("MonitorArn"))
    val MONITORNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("MonitorName"))
    val PROCESSINGSTATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ProcessingStatus"))
    val PROCESSINGSTATUSINFO_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ProcessingStatusInfo"))
    val RESOURCES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Resources"))
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Status"))
    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("Tags"))
    val TRAFFICPERCENTAGETOMONITOR_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("TrafficPercentageToMonitor"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CREATEDAT_DESCRIPTOR)
        field(HEALTHEVENTSCONFIG_DESCRIPTOR)
        field(INTERNETMEASUREMENTSLOGDELIVERY_DESCRIPTOR)
        field(MAXCITYNETWORKSTOMONITOR_DESCRIPTOR)
        field(MODIFIEDAT_DESCRIPTOR)
        field(MONITORARN_DESCRIPTOR)
        field(MONITORNAME_DESCRIPTOR)
        field(PROCESSINGSTATUS_DESCRIPTOR)
        field(PROCESSINGSTATUSINFO_DESCRIPTOR)
        field(RESOURCES_DESCRIPTOR)
        field(STATUS_DESCRIPTOR)
        field(TAGS_DESCRIPTOR)
        field(TRAFFICPERCENTAGETOMONITOR_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // The loop runs until findNextFieldIndex returns null at the end of the object, so the
        // order of keys in the JSON does not matter. Fields absent from the body leave their
        // builder property unset. Unrecognized keys are skipped rather than rejected.
        loop@while (true) {
            when (findNextFieldIndex()) {
                // Both timestamps are read as ISO 8601 strings, not as epoch numbers.
                CREATEDAT_DESCRIPTOR.index -> builder.createdAt = deserializeInstant(TimestampFormat.ISO_8601)
                // The nested structs are read by their own document functions on the same
                // deserializer, so its position moves past the whole nested object before the next
                // key is looked up.
                HEALTHEVENTSCONFIG_DESCRIPTOR.index -> builder.healthEventsConfig = deserializeHealthEventsConfigDocument(deserializer)
                INTERNETMEASUREMENTSLOGDELIVERY_DESCRIPTOR.index -> builder.internetMeasurementsLogDelivery = deserializeInternetMeasurementsLogDeliveryDocument(deserializer)
                MAXCITYNETWORKSTOMONITOR_DESCRIPTOR.index -> builder.maxCityNetworksToMonitor = deserializeInt()
                MODIFIEDAT_DESCRIPTOR.index -> builder.modifiedAt = deserializeInstant(TimestampFormat.ISO_8601)
                MONITORARN_DESCRIPTOR.index -> builder.monitorArn = deserializeString()
                MONITORNAME_DESCRIPTOR.index -> builder.monitorName = deserializeString()
                // The raw string is mapped to the enum through fromValue. The same happens for
                // Status below.
                PROCESSINGSTATUS_DESCRIPTOR.index -> builder.processingStatus = MonitorProcessingStatusCode.fromValue(deserializeString())
                PROCESSINGSTATUSINFO_DESCRIPTOR.index -> builder.processingStatusInfo = deserializeString()
                RESOURCES_DESCRIPTOR.index -> builder.resources = buildList {
                    deserializer.deserializeList(RESOURCES_DESCRIPTOR) {
                        while (hasNextElement()) {
                            // A null element fails the whole response instead of being dropped.
                            // For example, ["a", null] throws DeserializationException, and no
                            // list is assigned.
                            val col0 = if (nextHasValue()) deserializeString() else throw DeserializationException("Invalid server response, missing required field from 'Resources'.")
                            add(col0)
                        }
                    }
                }
                STATUS_DESCRIPTOR.index -> builder.status = MonitorConfigState.fromValue(deserializeString())
                // buildMap's put replaces an earlier value, so with duplicate keys the last one in
                // the JSON wins. For example, {"k":"1","k":"2"} yields k=2.
                TAGS_DESCRIPTOR.index -> builder.tags = buildMap {
                    deserializer.deserializeMap(TAGS_DESCRIPTOR) {
                        while (hasNextEntry()) {
                            val map0 = key()
                            // A null tag value throws, just as a null list element does for
                            // Resources.
                            val col0 = if (nextHasValue()) deserializeString() else throw DeserializationException("Invalid server response, missing required field from 'Tags'.")
                            put(map0, col0)
                        }
                    }
                }
                TRAFFICPERCENTAGETOMONITOR_DESCRIPTOR.index -> builder.trafficPercentageToMonitor = deserializeInt()
                // null means there are no more fields in this object.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
