/*
 * Turns an HTTP error response into a LimitExceededException: the whole body is read, and the JSON
 * field reader fills a builder that is then built. The status and headers are not examined here.
 */
package aws.sdk.kotlin.services.internetmonitor.transform

import aws.sdk.kotlin.services.internetmonitor.model.LimitExceededException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class LimitExceededExceptionDeserializer : HttpDeserialize<LimitExceededException> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): LimitExceededException {
        val response = call.response
        val builder = LimitExceededException.Builder()
        // A null body skips parsing, so the exception is built with no message set.
        response.body.readAll()?.let { deserializeLimitExceededExceptionError(builder, it) }
        return builder.build()
    }
}
