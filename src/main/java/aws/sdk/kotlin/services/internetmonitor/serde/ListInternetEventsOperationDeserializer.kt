package aws.sdk.kotlin.services.internetmonitor.serde

import aws.sdk.kotlin.services.internetmonitor.model.ListInternetEventsResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class ListInternetEventsOperationDeserializer : HttpDeserializer.NonStreaming<ListInternetEventsResponse> {
    /**
     * A success with a null payload yields an empty response after correctErrors. Any other status
     * throws, so this branch never returns.
     */
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListInternetEventsResponse = if (call.response.status.isSuccess()) {
        ListInternetEventsResponse.Builder().apply {
            if (payload != null) deserializeListInternetEventsOperationBody(this, payload)
        }.apply { correctErrors() }.build()
    } else {
        throwListInternetEventsError(context, call, payload)
    }
}
