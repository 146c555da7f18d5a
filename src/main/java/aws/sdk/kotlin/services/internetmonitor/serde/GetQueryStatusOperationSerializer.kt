/*
 * Builds the GET request for a query's status, with the monitor name and query id placed in the
 * URL path and no body.
 */
package aws.sdk.kotlin.services.internetmonitor.serde

import aws.sdk.kotlin.services.internetmonitor.model.GetQueryStatusRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

public class GetQueryStatusOperationSerializer : HttpSerializer.NonStreaming<GetQueryStatusRequest> {
    override fun serialize(context: ExecutionContext, input: GetQueryStatusRequest): HttpRequestBuilder = HttpRequestBuilder().apply {
        method = HttpMethod.GET
        url {
            // Both labels are checked before any segment is added, so a null value fails with
            // IllegalArgumentException and produces no partial path.
            requireNotNull(input.monitorName) { "monitorName is bound to the URI and must not be null" }
            requireNotNull(input.queryId) { "queryId is bound to the URI and must not be null" }
            // The result is /v20210603/Monitors/{monitorName}/Queries/{queryId}/Status, with fixed
            // segments using Path encoding.
            path.encodedSegments {
                add(PercentEncoding.Path.encode("v20210603"))
                add(PercentEncoding.Path.encode("Monitors"))
                // Caller-supplied labels use SmithyLabel encoding instead of Path encoding.
                add(PercentEncoding.SmithyLabel.encode(input.monitorName))
                add(PercentEncoding.Path.encode("Queries"))
                add(PercentEncoding.SmithyLabel.encode(input.queryId))
                add(PercentEncoding.Path.encode("Status"))
            }
        }
    }
}
