package aws.sdk.kotlin.services.internetmonitor.serde

import aws.sdk.kotlin.services.internetmonitor.model.ListMonitorsResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class ListMonitorsOperationDeserializer : HttpDeserializer.NonStreaming<ListMonitorsResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListMonitorsResponse {
      // Any non-success status throws here, so the code below only sees successful responses.
      if (!call.response.status.isSuccess()) {
          throwListMonitorsError(context, call, payload)
      }

      val builder = ListMonitorsResponse.Builder()
      // A missing body leaves every field unset, but the builder is still corrected and built.
      if (payload != null) {
            deserializeListMonitorsOperationBody(builder, payload)
      }
      builder.correctErrors()
      return builder.build()
    }
}
