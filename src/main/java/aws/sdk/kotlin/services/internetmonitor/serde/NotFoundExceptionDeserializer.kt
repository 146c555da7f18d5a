/*
 * Builds a NotFoundException from an HTTP error response. The deserializer hands a non-null
 * payload to a private helper that reads the JSON body's "message" key into the builder. The
 * builder is then finished with correctErrors and build.
 */
package aws.sdk.kotlin.services.internetmonitor.serde

import aws.sdk.kotlin.services.internetmonitor.model.NotFoundException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal class NotFoundExceptionDeserializer : HttpDeserializer.NonStreaming<NotFoundException> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): NotFoundException {
        val builder = NotFoundException.Builder()
        
        // With a null payload nothing is parsed, and the exception is built with no message taken
        // from the body.
        if (payload != null) {
            deserializeNotFoundExceptionError(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}

private fun deserializeNotFoundExceptionError(builder: NotFoundException.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    
        // The key must be spelled "message" as written here; any other key in the body goes to
        // skipValue and leaves the message unset.
        val MESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("message"))
    
    
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(MESSAGE_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                MESSAGE_DESCRIPTOR.index -> builder.message = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }

}
