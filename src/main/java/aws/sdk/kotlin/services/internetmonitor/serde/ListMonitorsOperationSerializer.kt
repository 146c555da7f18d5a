/*
 * Builds the HTTP request for listing monitors: a GET to a fixed path with up to two query
 * parameters and no body. Only the request fields are read; the execution context is not used.
 */
package aws.sdk.kotlin.services.internetmonitor.serde

import aws.sdk.kotlin.services.internetmonitor.model.ListMonitorsRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class ListMonitorsOperationSerializer : HttpSerializer.NonStreaming<ListMonitorsRequest> {
    override fun serialize(context: ExecutionContext, input: ListMonitorsRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
        builder.url {
            path.encoded = "/v20210603/Monitors"
            // Values are added in decoded form and encoded with the SmithyLabel rules when the URL
            // is built, so a NextToken may hold characters that need escaping.
            parameters.decodedParameters(PercentEncoding.SmithyLabel) {
                // A null input adds no parameter. MaxResults is sent as decimal text, so 25
                // becomes "25".
                input.maxResults?.let { add("MaxResults", it.toString()) }
                input.nextToken?.let { add("NextToken", it) }
            }
        }
        return builder
    }
}
