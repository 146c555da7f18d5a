/*
 * Builds a ListHealthEventsResponse from an HTTP call: a non-success status is sent to the error
 * path, and otherwise the JSON body fills a builder.
 */
package aws.sdk.kotlin.services.internetmonitor.transform

import aws.sdk.kotlin.services.internetmonitor.model.ListHealthEventsResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class ListHealthEventsOperationDeserializer : HttpDeserialize<ListHealthEventsResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): ListHealthEventsResponse {
        val response = call.response
        // throwListHealthEventsError returns Nothing, so a failing status never reaches the
        // builder below.
        if (!response.status.isSuccess()) { throwListHealthEventsError(context, call) }
        val builder = ListHealthEventsResponse.Builder()
        // A null body yields a response with no fields set.
        response.body.readAll()?.let { deserializeListHealthEventsOperationBody(builder, it) }
        return builder.build()
    }
}
