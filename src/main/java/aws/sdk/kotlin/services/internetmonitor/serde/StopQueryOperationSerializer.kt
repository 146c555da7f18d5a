/*
 * Builds the HTTP DELETE request that stops a query, addressing it only by path with no body or
 * extra headers.
 */
package aws.sdk.kotlin.services.internetmonitor.serde

import aws.sdk.kotlin.services.internetmonitor.model.StopQueryRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

class StopQueryOperationSerializer : HttpSerializer.NonStreaming<StopQueryRequest> {
    override fun serialize(context: ExecutionContext, input: StopQueryRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.DELETE
        // Both path labels must be non-null, and either check throws IllegalArgumentException
        // before the path is touched.
        require(input.monitorName != null) { "monitorName is bound to the URI and must not be null" }
        require(input.queryId != null) { "queryId is bound to the URI and must not be null" }
        // For monitor "web" and query "q1" the path is /v20210603/Monitors/web/Queries/q1, with
        // both labels SmithyLabel-encoded.
        builder.url.path.encodedSegments {
            add(PercentEncoding.Path.encode("v20210603"))
            add(PercentEncoding.Path.encode("Monitors"))
            add(PercentEncoding.SmithyLabel.encode(input.monitorName))
            add(PercentEncoding.Path.encode("Queries"))
            add(PercentEncoding.SmithyLabel.encode(input.queryId))
        }
        return builder
    }
}
