/*
 * Builds the GET request for ListHealthEvents. The monitor name goes into the URL path, and each
 * non-null optional input becomes a query parameter.
 */
package aws.sdk.kotlin.services.internetmonitor.serde

import aws.sdk.kotlin.services.internetmonitor.model.ListHealthEventsRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding
import aws.smithy.kotlin.runtime.time.TimestampFormat

internal class ListHealthEventsOperationSerializer : HttpSerializer.NonStreaming<ListHealthEventsRequest> {
    override fun serialize(context: ExecutionContext, input: ListHealthEventsRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET

        builder.url {
            path.encodedSegments {
                add(PercentEncoding.Path.encode("v20210603"))
                add(PercentEncoding.Path.encode("Monitors"))
                // The monitor name is label-encoded as a single segment, so "my monitor" becomes
                // my%20monitor between Monitors and HealthEvents.
                add(PercentEncoding.SmithyLabel.encode(input.monitorName))
                add(PercentEncoding.Path.encode("HealthEvents"))
            }
            parameters.decodedParameters(PercentEncoding.SmithyLabel) {
            // Null fields are left out rather than sent empty. Timestamps are written as ISO 8601
            // text, eventStatus is sent by its string value, and a maxResults of 10 becomes
            // MaxResults=10.
            input.endTime?.let { add("EndTime", it.format(TimestampFormat.ISO_8601)) }
            input.eventStatus?.let { add("EventStatus", it.value) }
            input.linkedAccountId?.let { add("LinkedAccountId", it) }
            input.maxResults?.let { add("MaxResults", it.toString()) }
            input.nextToken?.let { add("NextToken", it) }
            input.startTime?.let { add("StartTime", it.format(TimestampFormat.ISO_8601)) }
        }
        }
        return builder
    }
}
