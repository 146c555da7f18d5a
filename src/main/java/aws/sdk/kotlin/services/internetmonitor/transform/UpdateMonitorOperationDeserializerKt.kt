/*
 * Handles both outcomes of the monitor-update call for the JSON protocol. throwUpdateMonitorError
 * buffers the failed reply and parses its error code and message. It then picks a deserializer for
 * that code, attaches error metadata and throws. deserializeUpdateMonitorOperationBody reads the
 * MonitorArn and Status fields of a successful reply into the response builder and ignores any
 * other keys.
 */
@file:JvmName("UpdateMonitorOperationDeserializerKt")

package aws.sdk.kotlin.services.internetmonitor.transform

import aws.sdk.kotlin.services.internetmonitor.model.InternetMonitorException
import aws.sdk.kotlin.services.internetmonitor.model.MonitorConfigState
import aws.sdk.kotlin.services.internetmonitor.model.UpdateMonitorResponse
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Return type Nothing: every path through this function ends in a throw.
 */
internal suspend fun throwUpdateMonitorError(context: ExecutionContext, call: HttpCall): Nothing {
    val body = call.response.body.readAll()
    // the body has been consumed, so the error deserializers get a copy of the call carrying the buffered payload
    val wrappedResponse = call.response.withPayload(body)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        // The parsed code picks the exception type below, and the message feeds the fallback
        // exception.
        RestJsonErrorDeserializer.deserialize(call.response.headers, body)
    } catch (ex: Exception) {
        // An unparseable error body still surfaces as a service exception, keeping the parse
        // failure as its cause; null is passed as the error details because none were obtained.
        val error = InternetMonitorException("Failed to parse response as 'restJson1' error", ex)
        setAseErrorMetadata(error, wrappedResponse, null)
        throw error
    }

    // Example: code "ThrottlingException" leads to ThrottlingExceptionDeserializer reading
    // wrappedCall; a code not listed here falls to the generic InternetMonitorException carrying
    // only the parsed message.
    val exception = when (errorDetails.code) {
        "LimitExceededException" -> LimitExceededExceptionDeserializer().deserialize(context, wrappedCall)
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall)
        else -> InternetMonitorException(errorDetails.message)
    }
    // Metadata is attached to the mapped exception before it is thrown, whichever branch produced
    // it.
    setAseErrorMetadata(exception, wrappedResponse, errorDetails)
    throw exception
}

internal fun deserializeUpdateMonitorOperationBody(builder: UpdateMonitorResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // The descriptors are created on each call; the indices matched in the loop below come from
    // registering them in OBJ_DESCRIPTOR.
    val MONITORARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("MonitorArn"))
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Status"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(MONITORARN_DESCRIPTOR)
        field(STATUS_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Reads fields until findNextFieldIndex returns null at the end of the object; keys not
        // described above are skipped, so extra fields in the reply don't stop parsing.
        loop@ while (true) {
            when (findNextFieldIndex()) {
                MONITORARN_DESCRIPTOR.index -> builder.monitorArn = deserializeString()
                // The Status text is converted through MonitorConfigState.fromValue rather than
                // stored as a raw string.
                STATUS_DESCRIPTOR.index -> builder.status = MonitorConfigState.fromValue(deserializeString())
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
