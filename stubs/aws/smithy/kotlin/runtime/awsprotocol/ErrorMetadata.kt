// Stand-in for the runtime library: error details of a failed response and their record on the exception.
package aws.smithy.kotlin.runtime.awsprotocol

import aws.smithy.kotlin.runtime.ServiceException
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpResponse

public class ErrorDetails(public val code: String?, public val message: String?)

public fun HttpResponse.withPayload(payload: ByteArray?): HttpResponse =
    copy(body = payload?.let { HttpBody.fromBytes(it) } ?: HttpBody.Empty)

/**
 * Unlike the runtime's version, this one records no request ID from the response headers.
 */
public fun setAseErrorMetadata(exception: Any, response: HttpResponse, errorDetails: ErrorDetails?) {
    if (exception !is ServiceException) return
    exception.errorCode = errorDetails?.code
    exception.errorMessage = errorDetails?.message
    exception.statusCode = response.status.value
}

@JvmName("setAseErrorMetadataOf")
public fun Any.setAseErrorMetadata(response: HttpResponse, errorDetails: ErrorDetails?): Unit =
    setAseErrorMetadata(this, response, errorDetails)
