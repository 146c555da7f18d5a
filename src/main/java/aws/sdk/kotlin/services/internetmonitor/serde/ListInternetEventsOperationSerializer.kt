/*
 * Builds the HTTP GET request for listing internet events. The path is fixed, and each non-null
 * field of the input becomes one query parameter, so the request carries no body. Timestamps are
 * sent as ISO 8601 text and the result limit as a decimal string. Null fields add no parameter at
 * all.
 */
package aws.sdk.kotlin.services.internetmonitor.serde

import aws.sdk.kotlin.services.internetmonitor.model.ListInternetEventsRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding
import aws.smithy.kotlin.runtime.time.TimestampFormat

internal class ListInternetEventsOperationSerializer : HttpSerializer.NonStreaming<ListInternetEventsRequest> {
    override fun serialize(context: ExecutionContext, input: ListInternetEventsRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
        builder.url {
            path.encoded = "/v20210603/InternetEvents"
            // Values are added in decoded form and percent-encoded with the SmithyLabel rules. An
            // input whose fields are all null adds no parameters and leaves only the path.
            parameters.decodedParameters(PercentEncoding.SmithyLabel) {
                input.endTime?.let {
                    add("EndTime", it.format(TimestampFormat.ISO_8601))
                }
                input.eventStatus?.let {
                    add("EventStatus", it)
                }
                input.eventType?.let {
                    add("EventType", it)
                }
                input.maxResults?.let {
                    // The query key is InternetEventMaxResults, not MaxResults. An Int of 50 is
                    // sent as the string "50".
                    add("InternetEventMaxResults", it.toString())
                }
                input.nextToken?.let {
                    add("NextToken", it)
                }
                input.startTime?.let {
                    add("StartTime", it.format(TimestampFormat.ISO_8601))
                }
            }
        }
        return builder
    }
}
