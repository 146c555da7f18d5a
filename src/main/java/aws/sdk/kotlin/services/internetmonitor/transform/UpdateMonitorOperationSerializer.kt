/*
 * Builds the HTTP request for updating a monitor. The monitor name goes into the URL path and the
 * serialized request goes into the body. The request is sent as PATCH, and Content-Type is set to
 * JSON unless a value is already present.
 */
package aws.sdk.kotlin.services.internetmonitor.transform

import aws.sdk.kotlin.services.internetmonitor.model.UpdateMonitorRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.http.util.encodeLabel
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class UpdateMonitorOperationSerializer : HttpSerialize<UpdateMonitorRequest> {
    override suspend fun serialize(context: ExecutionContext, input: UpdateMonitorRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.PATCH
        builder.url {
            // The monitor name is run through encodeLabel before being joined as the last path
            // segment; for a name "prod", the path becomes "/v20210603/Monitors/prod".
            val segments = listOf("v20210603", "Monitors", input.monitorName.toString().encodeLabel())
            path = segments.joinToString(separator = "/", prefix = "/")
        }

        val payload = serializeUpdateMonitorOperationBody(context, input)
        builder.body = ByteArrayContent(payload)

                if (builder.body !is HttpBody.Empty) {
            // setMissing leaves any Content-Type already set on the builder unchanged.
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}
