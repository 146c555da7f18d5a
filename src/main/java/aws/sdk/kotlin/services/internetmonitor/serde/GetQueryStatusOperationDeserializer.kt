/*
 * Turns a GetQueryStatus HTTP response into either a GetQueryStatusResponse or a thrown exception.
 * A non-success status goes to throwGetQueryStatusError, which reads the restJson1 error details
 * and picks an exception type by error code. A success body goes to
 * deserializeGetQueryStatusOperationBody, which fills the shared builder before correctErrors and
 * build run.
 */
package aws.sdk.kotlin.services.internetmonitor.serde

import aws.sdk.kotlin.services.internetmonitor.model.GetQueryStatusResponse
import aws.sdk.kotlin.services.internetmonitor.model.InternetMonitorException
import aws.sdk.kotlin.services.internetmonitor.model.QueryStatus
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal class GetQueryStatusOperationDeserializer : HttpDeserializer.NonStreaming<GetQueryStatusResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetQueryStatusResponse {
        // throwGetQueryStatusError returns Nothing, so only success responses reach the builder
        // below.
        if (!call.response.status.isSuccess()) throwGetQueryStatusError(context, call, payload)

        val builder = GetQueryStatusResponse.Builder()
        // With no body, status stays unset; correctErrors still runs on the builder either way.
        if (payload != null) {
            deserializeGetQueryStatusOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwGetQueryStatusError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The body bytes were already read, so they are reattached to the response and call that the
    // per-code deserializers and the metadata step receive.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    // If the error body cannot be parsed, a base InternetMonitorException wrapping the cause is
    // thrown instead, with null error details in its metadata.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        throw InternetMonitorException("Failed to parse response as 'restJson1' error", ex).also {
            setAseErrorMetadata(it, wrappedCall.response, null)
        }
    }

    // Map the modeled error code to its exception type; unknown codes fall back to the base exception
    val ex = when (errorDetails.code) {
        "LimitExceededException" -> LimitExceededExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> InternetMonitorException(errorDetails.message)
    }

    // Metadata is attached to whichever exception was chosen, including the fallback for unknown
    // codes.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

private fun deserializeGetQueryStatusOperationBody(
    builder: GetQueryStatusResponse.Builder,
    payload: ByteArray,
) {
    // The descriptors are rebuilt on every call; Status is the only registered field.
    val deserializer = JsonDeserializer(payload)
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Status"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(STATUS_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // Keys are matched in any order and unknown keys are skipped, so
            // {"Status":"x","Other":1} sets status, skips Other, and then a null index ends the
            // loop.
            when (findNextFieldIndex()) {
                // The raw string is mapped to a QueryStatus through fromValue.
                STATUS_DESCRIPTOR.index -> builder.status = deserializeString().let { QueryStatus.fromValue(it) }

                null -> break@loop

                else -> skipValue()
            }
        }
    }
}
