/*
 * Turns a ListHealthEvents HTTP response into either a ListHealthEventsResponse or a thrown
 * exception. The deserializer class checks the status first. Success responses go to the body
 * parser, which reads the HealthEvents list and NextToken from the JSON object; failures go to the
 * error path instead. The error path parses the error code and message, picks a typed exception
 * deserializer by code, attaches response metadata and throws, so it never returns normally.
 */
package aws.sdk.kotlin.services.internetmonitor.serde

import aws.sdk.kotlin.services.internetmonitor.model.HealthEvent
import aws.sdk.kotlin.services.internetmonitor.model.InternetMonitorException
import aws.sdk.kotlin.services.internetmonitor.model.ListHealthEventsResponse
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal class ListHealthEventsOperationDeserializer : HttpDeserializer.NonStreaming<ListHealthEventsResponse> {
    /**
     * A 2xx status such as 200 takes the body branch. A 400 or 500 goes to
     * throwListHealthEventsError, whose Nothing return type lets it stand in for the response
     * value.
     */
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListHealthEventsResponse = if (call.response.status.isSuccess()) {
        ListHealthEventsResponse.Builder().apply {
            if (payload != null) deserializeListHealthEventsOperationBody(this, payload)
        }.apply { correctErrors() }.build()
    } else {
        throwListHealthEventsError(context, call, payload)
    }
}

private fun throwListHealthEventsError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The payload bytes are attached to a copy of the response and call, and that copy is what the
    // typed deserializers and the metadata helper receive.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // If the error headers or body cannot be parsed, a base exception carrying the cause is
        // thrown instead. Its metadata is set from the response, with no error details.
        throw InternetMonitorException("Failed to parse response as 'restJson1' error", ex).also {
            setAseErrorMetadata(it, wrappedCall.response, null)
        }
    }

    val ex: InternetMonitorException = when (errorDetails.code) {
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> InternetMonitorException(errorDetails.message)
    }

    // Metadata is set after the exception is built for either branch of the when, so the fallback
    // for an unknown code also carries the response and the parsed error details.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

private fun deserializeListHealthEventsOperationBody(builder: ListHealthEventsResponse.Builder, payload: ByteArray) {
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
                // Elements are decoded in order by deserializeHealthEventDocument into a fresh
                // list that replaces builder.healthEvents. For example, a null element in [ {...},
                // null ] throws before the list is assigned.
                HEALTHEVENTS_DESCRIPTOR.index -> builder.healthEvents =
                    deserializer.deserializeList(HEALTHEVENTS_DESCRIPTOR) {
                        val col0 = mutableListOf<HealthEvent>()
                        while (hasNextElement()) {
                            // every list element must carry a value
                            if (!nextHasValue()) {
                                throw DeserializationException("Invalid server response, missing required field from 'HealthEvents'.")
                            }
                            val el0 = deserializeHealthEventDocument(deserializer)
                            col0.add(el0)
                        }
                        col0
                    }
                NEXTTOKEN_DESCRIPTOR.index -> builder.nextToken = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
