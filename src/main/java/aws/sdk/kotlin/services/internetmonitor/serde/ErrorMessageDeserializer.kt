/*
 * Turns an HTTP error body into one of seven exception types. Each concrete class passes a
 * constructor lambda to the shared base. The base's deserialize parses the payload with
 * deserializeErrorMessage and hands the result to that lambda; the context and call are not read.
 * Only the "message" key is taken from the body, and every other key is skipped.
 */
package aws.sdk.kotlin.services.internetmonitor.serde

import aws.sdk.kotlin.services.internetmonitor.model.AccessDeniedException
import aws.sdk.kotlin.services.internetmonitor.model.BadRequestException
import aws.sdk.kotlin.services.internetmonitor.model.InternalServerErrorException
import aws.sdk.kotlin.services.internetmonitor.model.InternalServerException
import aws.sdk.kotlin.services.internetmonitor.model.ThrottlingException
import aws.sdk.kotlin.services.internetmonitor.model.TooManyRequestsException
import aws.sdk.kotlin.services.internetmonitor.model.ValidationException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Builds an exception whose only member is the body's "message"; without a body the message stays
 * null.
 */
internal open class ErrorMessageDeserializer<T>(private val build: (String?) -> T) : HttpDeserializer.NonStreaming<T> {
    /**
     * A null payload skips parsing, so build gets null. A payload without a "message" key also
     * yields null.
     */
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): T =
        build(payload?.let { deserializeErrorMessage(it) })
}

/**
 * Each subclass only fixes the exception type. Supporting another error takes one more line of
 * this form, with a lambda that sets message on that type's builder.
 */
internal class AccessDeniedExceptionDeserializer : ErrorMessageDeserializer<AccessDeniedException>({ AccessDeniedException { message = it } })
internal class BadRequestExceptionDeserializer : ErrorMessageDeserializer<BadRequestException>({ BadRequestException { message = it } })
internal class InternalServerErrorExceptionDeserializer : ErrorMessageDeserializer<InternalServerErrorException>({ InternalServerErrorException { message = it } })
internal class InternalServerExceptionDeserializer : ErrorMessageDeserializer<InternalServerException>({ InternalServerException { message = it } })
internal class ThrottlingExceptionDeserializer : ErrorMessageDeserializer<ThrottlingException>({ ThrottlingException { message = it } })
internal class TooManyRequestsExceptionDeserializer : ErrorMessageDeserializer<TooManyRequestsException>({ TooManyRequestsException { message = it } })
internal class ValidationExceptionDeserializer : ErrorMessageDeserializer<ValidationException>({ ValidationException { message = it } })

/**
 * Creates its own JsonDeserializer over the raw bytes, so it reads the top-level object of the
 * body.
 */
private fun deserializeErrorMessage(payload: ByteArray): String? {
    val deserializer = JsonDeserializer(payload)
    // The key here is lowercase "message", unlike the capitalized keys that the document
    // deserializers read.
    val MESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("message"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(MESSAGE_DESCRIPTOR)
    }
    // Starts as null, so a body without the key returns null. If the key repeats, the last value
    // wins.
    var message: String? = null
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                MESSAGE_DESCRIPTOR.index -> message = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return message
}
