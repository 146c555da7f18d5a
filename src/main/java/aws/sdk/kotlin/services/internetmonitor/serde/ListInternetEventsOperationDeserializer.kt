/*
 * Turns a ListInternetEvents HTTP response into a ListInternetEventsResponse or a thrown
 * exception. A successful status sends the body to deserializeListInternetEventsOperationBody,
 * which fills the InternetEvents list and NextToken. Any other status goes to
 * throwListInternetEventsError. That function parses the error code and message, builds a typed
 * exception for four known codes or a base exception otherwise, attaches response metadata and
 * throws. Both helper functions are internal, so other code in the module can call them directly.
 */
package aws.sdk.kotlin.services.internetmonitor.serde

import aws.sdk.kotlin.services.internetmonitor.model.InternetEventSummary
import aws.sdk.kotlin.services.internetmonitor.model.InternetMonitorException
import aws.sdk.kotlin.services.internetmonitor.model.ListInternetEventsResponse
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

internal class ListInternetEventsOperationDeserializer : HttpDeserializer.NonStreaming<ListInternetEventsResponse> {
    /**
     * A successful response with no payload yields a response with no events and no token, rather
     * than an error.
     */
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListInternetEventsResponse = if (call.response.status.isSuccess()) {
        ListInternetEventsResponse.Builder().apply {
            if (payload != null) deserializeListInternetEventsOperationBody(this, payload)
        }.apply { correctErrors() }.build()
    } else {
        throwListInternetEventsError(context, call, payload)
    }
}

internal fun throwListInternetEventsError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // Copying the call with a response that carries the payload gives the typed exception
    // deserializers access to the body bytes alongside the headers.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    val errorDetails = try {
        // The error code and message come from the headers and the JSON body together. Any
        // exception thrown here is replaced by a base exception that keeps the original as its
        // cause.
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        throw InternetMonitorException("Failed to parse response as 'restJson1' error", ex).also {
            setAseErrorMetadata(it, wrappedCall.response, null)
        }
    }

    // Map the modeled error code to its exception type; anything else becomes the service base exception
    val ex = when (errorDetails.code) {
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> InternetMonitorException(errorDetails.message)
    }

    // The exception gets the response and parsed details attached before it is thrown, so a
    // fallback built from an unrecognised code still carries that code through errorDetails.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializeListInternetEventsOperationBody(builder: ListInternetEventsResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val internetEventsDescriptor = SdkFieldDescriptor(SerialKind.List, JsonSerialName("InternetEvents"))
    val nextTokenDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("NextToken"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(internetEventsDescriptor)
        field(nextTokenDescriptor)
    }

    // Members may arrive in any order. A body of {"NextToken":"abc","Other":1} sets only
    // nextToken, skips Other and leaves internetEvents unset.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when(findNextFieldIndex()) {
                internetEventsDescriptor.index -> {
                        // Each element is read by deserializeInternetEventSummaryDocument. A null
                        // element throws DeserializationException and discards the events parsed
                        // so far.
                        builder.internetEvents = deserializer.deserializeList(internetEventsDescriptor) {
                            val col0 = mutableListOf<InternetEventSummary>()
                            while (hasNextElement()) {
                                if (!nextHasValue()) {
                                    throw DeserializationException("Invalid server response, missing required field from 'InternetEvents'.")
                                }
                                val el0 = deserializeInternetEventSummaryDocument(deserializer)
                                col0.add(el0)
                            }
                            col0
                        }
                    }
                nextTokenDescriptor.index -> builder.nextToken = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
