/*
 * Reads the HTTP response of a StopQuery call. A success status yields an empty StopQueryResponse,
 * with no body fields read. Any other status goes to throwStopQueryError, which parses the
 * restJson1 error, picks a matching typed exception or falls back to InternetMonitorException,
 * attaches error metadata and throws.
 */
package aws.sdk.kotlin.services.internetmonitor.serde

import aws.sdk.kotlin.services.internetmonitor.model.InternetMonitorException
import aws.sdk.kotlin.services.internetmonitor.model.StopQueryResponse
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class StopQueryOperationDeserializer : HttpDeserializer.NonStreaming<StopQueryResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): StopQueryResponse {
        if (!call.response.status.isSuccess()) {
            throwStopQueryError(context, call, payload)
        }
        
        val builder = StopQueryResponse.Builder()
        builder.correctErrors()
        return builder.build()
    }

}

private fun throwStopQueryError(
    context: ExecutionContext,
    call: HttpCall,
    payload: ByteArray?
): Nothing {
    // The payload is re-attached to a copy of the response and call so that the typed
    // deserializers and the error metadata see the body bytes.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // An unparseable error body still raises a service exception, with the parse failure as
        // its cause and no error details in its metadata.
        val e = InternetMonitorException("Failed to parse response as 'restJson1' error", ex)
        setAseErrorMetadata(e, wrappedCall.response, null)
        throw e
    }

    // Only these five codes map to typed exceptions. For example, "ThrottlingException" selects
    // the throttling deserializer, while an unlisted code gives null and leads to the generic
    // exception below.
    val deserializer = when (errorDetails.code) {
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer()
        "InternalServerException" -> InternalServerExceptionDeserializer()
        "ThrottlingException" -> ThrottlingExceptionDeserializer()
        "ValidationException" -> ValidationExceptionDeserializer()
        "LimitExceededException" -> LimitExceededExceptionDeserializer()
        else -> null
    }

    val e = if (deserializer != null) {
        deserializer.deserialize(context, wrappedCall, payload)
    } else {
        InternetMonitorException(errorDetails.message)
        }

    setAseErrorMetadata(e, wrappedResponse, errorDetails)
    throw e
}
