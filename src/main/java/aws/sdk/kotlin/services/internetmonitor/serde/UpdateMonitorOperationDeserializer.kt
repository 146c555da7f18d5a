/*
 * Turns the HTTP response of an UpdateMonitor call into either an UpdateMonitorResponse or a
 * thrown exception. The deserializer class first checks the status code. On failure it hands off
 * to throwUpdateMonitorError, which reads the restJson1 error code and picks a matching per-error
 * deserializer. On success it fills a response builder from the JSON body through
 * deserializeUpdateMonitorOperationBody and then builds the result.
 */
package aws.sdk.kotlin.services.internetmonitor.serde

import aws.sdk.kotlin.services.internetmonitor.model.InternetMonitorException
import aws.sdk.kotlin.services.internetmonitor.model.MonitorConfigState
import aws.sdk.kotlin.services.internetmonitor.model.UpdateMonitorResponse
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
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

internal class UpdateMonitorOperationDeserializer : HttpDeserializer.NonStreaming<UpdateMonitorResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): UpdateMonitorResponse {
        // throwUpdateMonitorError returns Nothing, so every line below runs only for a successful
        // status.
        if (!call.response.status.isSuccess()) throwUpdateMonitorError(context, call, payload)

        val builder = UpdateMonitorResponse.Builder()
        // With a null payload no fields are read, and monitorArn and status stay at whatever the
        // builder holds by default.
        if (payload != null) {
            deserializeUpdateMonitorOperationBody(builder, payload)
        }

        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwUpdateMonitorError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The rebuilt call carries the payload bytes that were already read, so the per-error
    // deserializers and the metadata all see the same body.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val e = InternetMonitorException("Failed to parse response as 'restJson1' error", ex)
        e.setAseErrorMetadata(wrappedCall.response, null)
        throw e
    }

    // An unknown or missing error code falls through to a generic exception that carries only the
    // parsed message.
    val ex = when (errorDetails.code) {
        "LimitExceededException" -> LimitExceededExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> InternetMonitorException(errorDetails.message)
    }

    // Metadata is attached whichever branch produced the exception, so even typed errors carry the
    // response and the parsed details.
    ex.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializeUpdateMonitorOperationBody(builder: UpdateMonitorResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val MONITORARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("MonitorArn"))
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Status"))
    // Field indices come from the order of registration, which is the order the when branches
    // below match against.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(MONITORARN_DESCRIPTOR)
        field(STATUS_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Runs until findNextFieldIndex returns null at the end of the object; keys other than
        // MonitorArn and Status are skipped rather than rejected.
        loop@while (true) {
            when (findNextFieldIndex()) {
                MONITORARN_DESCRIPTOR.index -> builder.monitorArn = deserializeString()

                STATUS_DESCRIPTOR.index -> builder.status = MonitorConfigState.fromValue(deserializeString())

                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
