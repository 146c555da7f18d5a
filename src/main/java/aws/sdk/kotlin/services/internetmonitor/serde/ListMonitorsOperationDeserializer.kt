/*
 * Turns the HTTP result of the list-monitors call into a ListMonitorsResponse, or throws.
 * deserialize checks the status first and sends any failure to throwListMonitorsError. That
 * function reads the restJson1 error code and maps it to a modeled exception or to the service
 * base exception, then attaches the response metadata. On success,
 * deserializeListMonitorsOperationBody fills Monitors and NextToken into the builder, and
 * correctErrors runs on the builder before build.
 */
package aws.sdk.kotlin.services.internetmonitor.serde

import aws.sdk.kotlin.services.internetmonitor.model.InternetMonitorException
import aws.sdk.kotlin.services.internetmonitor.model.ListMonitorsResponse
import aws.sdk.kotlin.services.internetmonitor.model.Monitor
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

internal class ListMonitorsOperationDeserializer : HttpDeserializer.NonStreaming<ListMonitorsResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListMonitorsResponse {
      // throwListMonitorsError returns Nothing, so a non-success status never reaches the body
      // parsing below.
      if (!call.response.status.isSuccess()) {
          throwListMonitorsError(context, call, payload)
      }

      val builder = ListMonitorsResponse.Builder()
      // A null payload leaves every builder field unset, but correctErrors and build still run on
      // it.
      if (payload != null) {
            deserializeListMonitorsOperationBody(builder, payload)
      }
      builder.correctErrors()
      return builder.build()
    }
}

internal fun throwListMonitorsError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // Every per-error deserializer below gets the wrapped call, whose response carries the payload
    // bytes already read.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    // If the error body cannot be parsed, the base exception wraps the cause. Its metadata is set
    // with null error details, and the error-code mapping is skipped.
    val errorDetails = try {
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

    // Metadata is attached to whichever exception was chosen, including the fallback base
    // exception.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializeListMonitorsOperationBody(builder: ListMonitorsResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val monitorsDescriptor = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Monitors"))
    val nextTokenDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("NextToken"))

    // findNextFieldIndex matches JSON keys against these two descriptors and returns the index of
    // the matched one.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(monitorsDescriptor)
        field(nextTokenDescriptor)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // The loop ends only when findNextFieldIndex returns null at the end of the object.
        // Unrecognized keys are skipped, so extra fields do not cause a failure.
        loop@while (true) {
            when(findNextFieldIndex()) {
                monitorsDescriptor.index -> {
                        // The parsed list replaces any earlier value. An empty JSON array yields
                        // an empty list, not null.
                        builder.monitors = deserializer.deserializeList(monitorsDescriptor) {
                            val col0 = mutableListOf<Monitor>()
                            while (hasNextElement()) {
                                // A JSON null element makes the whole response fail instead of
                                // being dropped. For example, [{...}, null] throws here.
                                if (!nextHasValue()) {
                                    throw DeserializationException("Invalid server response, missing required field from 'Monitors'.")
                                }
                                val el0 = deserializeMonitorDocument(deserializer)
                                col0.add(el0)
                            }
                            col0
                        }
                    }
                // If NextToken appears twice, the later value overwrites the earlier one.
                nextTokenDescriptor.index -> builder.nextToken = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
