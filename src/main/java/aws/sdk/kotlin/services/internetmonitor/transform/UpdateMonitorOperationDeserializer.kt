/*
 * Turns the HTTP reply of the monitor-update call into an UpdateMonitorResponse: a non-success
 * status goes to throwUpdateMonitorError, which throws, and otherwise the whole body is read and
 * parsed into a builder.
 */
package aws.sdk.kotlin.services.internetmonitor.transform

import aws.sdk.kotlin.services.internetmonitor.model.UpdateMonitorResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class UpdateMonitorOperationDeserializer : HttpDeserialize<UpdateMonitorResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): UpdateMonitorResponse {
                // Success is checked first, so the error path below still has an unread body to
                // parse.
                if (!call.response.status.isSuccess()) {
            throwUpdateMonitorError(context, call)
        }

        val builder = UpdateMonitorResponse.Builder()
        // If readAll yields null, parsing is skipped and the response is built with no fields set.
        call.response.body.readAll()?.let { deserializeUpdateMonitorOperationBody(builder, it) }
        return builder.build()
    }
}
