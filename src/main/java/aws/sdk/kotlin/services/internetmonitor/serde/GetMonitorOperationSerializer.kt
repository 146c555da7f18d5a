/*
 * Builds the HTTP GET request for GetMonitor. The path is v20210603/Monitors followed by the
 * monitor name, and LinkedAccountId is added as a query parameter when present. serialize checks
 * monitorName before the path helpers run, which the non-null assertion in addPathSegments relies
 * on.
 */
package aws.sdk.kotlin.services.internetmonitor.serde

import aws.sdk.kotlin.services.internetmonitor.model.GetMonitorRequest
import aws.smithy.kotlin.runtime.collections.MutableMultiMap
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

class GetMonitorOperationSerializer : HttpSerializer.NonStreaming<GetMonitorRequest> {
    override fun serialize(context: ExecutionContext, input: GetMonitorRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
        // This must come before the path is built. A null name fails here with
        // IllegalArgumentException, before any URL work is done.
        require(input.monitorName != null) { "monitorName is bound to the URI and must not be null" }
        builder.url.path.encodedSegments { addPathSegments(this, input) }
        builder.url.parameters.decodedParameters(PercentEncoding.SmithyLabel) { addQueryParameters(this, input) }
        return builder
    }

    private fun addPathSegments(builder: MutableList<String>, input: GetMonitorRequest) {
        builder.add(PercentEncoding.Path.encode("v20210603"))
        builder.add(PercentEncoding.Path.encode("Monitors"))
        // The name is encoded as a label segment. The require in serialize means this !! cannot
        // throw when reached from serialize.
        builder.add(PercentEncoding.SmithyLabel.encode(input.monitorName!!))
    }

    private fun addQueryParameters(builder: MutableMultiMap<String, String>, input: GetMonitorRequest) {
        // The parameter is added only when linkedAccountId is non-null. Otherwise the URL carries
        // no query entry for it.
        input.linkedAccountId?.apply {
            builder.add("LinkedAccountId", this)
        }
    }
}
