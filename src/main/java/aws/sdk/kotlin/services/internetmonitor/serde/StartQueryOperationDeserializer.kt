/*
 * Turns a StartQuery HTTP response into a StartQueryResponse. A non-2xx status leaves through the
 * error handler before any body is read. Otherwise a present JSON body is read for its single
 * QueryId field into the builder, which is then corrected and built.
 */
package aws.sdk.kotlin.services.internetmonitor.serde

import aws.sdk.kotlin.services.internetmonitor.model.StartQueryResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal class StartQueryOperationDeserializer : HttpDeserializer.NonStreaming<StartQueryResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): StartQueryResponse {
        if (!call.response.status.isSuccess()) throwGetQueryStatusError(context, call, payload)

        val builder = StartQueryResponse.Builder()
        // A null payload skips parsing, so the response is built with queryId left unset.
        if (payload != null) {
            deserializeStartQueryOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}

private fun deserializeStartQueryOperationBody(builder: StartQueryResponse.Builder, payload: ByteArray) {
    // Each call reads its own payload from the start, unlike the S3Config reader, which continues
    // on a deserializer handed to it.
    val deserializer = JsonDeserializer(payload)
    val QUERYID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("QueryId"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(QUERYID_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                QUERYID_DESCRIPTOR.index -> builder.queryId = deserializeString()
                // Keys other than QueryId are skipped, and null from findNextFieldIndex ends the
                // loop, after which deserializeStruct closes the object.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
