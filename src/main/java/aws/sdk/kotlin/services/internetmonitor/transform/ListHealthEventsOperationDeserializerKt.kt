/*
 * Holds both halves of ListHealthEvents response handling, error mapping and success-body parsing.
 * The error path reads the body once and decodes the restJson1 error code and message. It then
 * picks a per-code exception deserializer, attaches error metadata and throws. The success path
 * walks the JSON object and puts the health events and the paging token into a builder.
 */
package aws.sdk.kotlin.services.internetmonitor.transform

import aws.sdk.kotlin.services.internetmonitor.model.HealthEvent
import aws.sdk.kotlin.services.internetmonitor.model.InternetMonitorException
import aws.sdk.kotlin.services.internetmonitor.model.ListHealthEventsResponse
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Ends by throwing on every path, and the Nothing return type lets callers treat the call as
 * terminal.
 */
internal suspend fun throwListHealthEventsError(context: ExecutionContext, call: HttpCall): Nothing {
    val payload = call.response.body.readAll()
    // The bytes read above are attached again to a copy of the response, so the per-code
    // deserializers below can read the body a second time through wrappedCall.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // If the error shape itself cannot be parsed, a generic exception wrapping the cause is
        // thrown, with metadata but no error details.
        val e = InternetMonitorException("Failed to parse response as 'restJson1' error", ex)
        setAseErrorMetadata(e, wrappedResponse, null)
        throw e
    }

    // For example, code "ValidationException" goes to ValidationExceptionDeserializer, while a
    // code not listed falls back to an InternetMonitorException carrying only the parsed message.
    val e = when (errorDetails.code) {
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall)
        else -> InternetMonitorException(errorDetails.message)
    }
    setAseErrorMetadata(e, wrappedResponse, errorDetails)
    throw e
}

internal fun deserializeListHealthEventsOperationBody(builder: ListHealthEventsResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val HEALTHEVENTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("HealthEvents"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("NextToken"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(HEALTHEVENTS_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // Each element goes through deserializeHealthEventDocument, so a list such as [a,
                // null, b] ends up holding two events.
                HEALTHEVENTS_DESCRIPTOR.index -> builder.healthEvents = deserializer.deserializeList(HEALTHEVENTS_DESCRIPTOR) {
                        val col0 = mutableListOf<HealthEvent>()
                        while (hasNextElement()) {
                            // null elements are consumed and left out of the list
                            val el0 = if (nextHasValue()) { deserializeHealthEventDocument(deserializer) } else { deserializeNull(); continue }
                            col0.add(el0)
                        }
                        col0
                    }
                NEXTTOKEN_DESCRIPTOR.index -> builder.nextToken = deserializeString()
                // Unknown keys are skipped, and a null index marks the end of the object.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
