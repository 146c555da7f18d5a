package aws.sdk.kotlin.services.internetmonitor.serde

import aws.sdk.kotlin.services.internetmonitor.model.UpdateMonitorResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class UpdateMonitorOperationDeserializer : HttpDeserializer.NonStreaming<UpdateMonitorResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): UpdateMonitorResponse {
        // A non-success status never reaches body parsing, because the error path throws and
        // returns Nothing.
        if (!call.response.status.isSuccess()) throwUpdateMonitorError(context, call, payload)

        val builder = UpdateMonitorResponse.Builder()
        // With a null payload the response is built from an empty builder.
        if (payload != null) {
            deserializeUpdateMonitorOperationBody(builder, payload)
        }

        builder.correctErrors()
        return builder.build()
    }
}
