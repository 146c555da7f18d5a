/*
 * Builds the HTTP request for TagResource on one HttpRequestBuilder: a POST to /tags/ followed by
 * the encoded resource ARN, with a JSON body and a JSON content type. The body comes from the
 * private function, which writes an object of the form {"Tags":{"key":"value",...}}, with each map
 * entry as a string pair.
 */
package aws.sdk.kotlin.services.internetmonitor.serde

import aws.sdk.kotlin.services.internetmonitor.model.TagResourceRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class TagResourceOperationSerializer : HttpSerializer.NonStreaming<TagResourceRequest> {
    override fun serialize(context: ExecutionContext, input: TagResourceRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        // The ARN's ":" and "/" are escaped, so it stays the one segment after /tags.
        builder.url.path.encodedSegments {
            add(PercentEncoding.Path.encode("tags"))
            add(PercentEncoding.SmithyLabel.encode(input.resourceArn))
        }
        builder.body = HttpBody.fromBytes(serializeTagResourceOperationBody(context, input))
        // setMissing keeps any Content-Type already on the builder and adds application/json only
        // when none is set.
        builder.headers.setMissing("Content-Type", "application/json")
        return builder
    }
}

private fun serializeTagResourceOperationBody(context: ExecutionContext, input: TagResourceRequest): ByteArray {
    val serializer = JsonSerializer()
    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("Tags"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(TAGS_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        mapField(TAGS_DESCRIPTOR) {
            // Entries go out in the map's iteration order, and an empty map still writes "Tags":{}
            // rather than leaving the key out.
            for ((key, value) in input.tags) entry(key, value)
        }
    }
    return serializer.toByteArray()
}
