/*
 * Reads the HTTP response of a TagResource call. Success returns an empty TagResourceResponse with
 * no body fields read. A failure status is routed through throwTagResourceError, which decodes the
 * restJson1 error, builds a typed or generic exception and throws it with error metadata attached.
 */
package aws.sdk.kotlin.services.internetmonitor.serde

import aws.sdk.kotlin.services.internetmonitor.model.InternetMonitorException
import aws.sdk.kotlin.services.internetmonitor.model.TagResourceResponse
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class TagResourceOperationDeserializer : HttpDeserializer.NonStreaming<TagResourceResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): TagResourceResponse {
        if (!call.response.status.isSuccess()) {
            throwTagResourceError(context, call, payload)
        }
        
        val builder = TagResourceResponse.Builder()
        builder.correctErrors()
        return builder.build()
    }

}

/**
 * The function is declared as Nothing because every path ends in a throw, so the caller needs no
 * return value after calling it.
 */
private fun throwTagResourceError(
    context: ExecutionContext,
    call: HttpCall,
    payload: ByteArray?
): Nothing {
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val e = InternetMonitorException("Failed to parse response as 'restJson1' error", ex)
        setAseErrorMetadata(e, wrappedCall.response, null)
        throw e
    }

    // The recognised codes differ from the StopQuery set: InternalServerErrorException,
    // TooManyRequestsException, BadRequestException and NotFoundException are matched here, so a
    // code such as "ThrottlingException" falls through to the generic exception.
    val deserializer = when (errorDetails.code) {
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer()
        "InternalServerErrorException" -> InternalServerErrorExceptionDeserializer()
        "TooManyRequestsException" -> TooManyRequestsExceptionDeserializer()
        "BadRequestException" -> BadRequestExceptionDeserializer()
        "NotFoundException" -> NotFoundExceptionDeserializer()
        else -> null
    }

    val e = if (deserializer != null) {
        deserializer.deserialize(context, wrappedCall, payload)
    } else {
        // An unknown code keeps only the parsed message in the exception, while the full parsed
        // details are still attached as metadata below.
        InternetMonitorException(errorDetails.message)
        }

    setAseErrorMetadata(e, wrappedResponse, errorDetails)
    throw e
}
