/*
 * Reads an InternetHealth object, whose only registered key is Performance. Any other key is
 * skipped, and the builder then goes through correctErrors before build.
 */
package aws.sdk.kotlin.services.internetmonitor.serde

import aws.sdk.kotlin.services.internetmonitor.model.InternetHealth
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeInternetHealthDocument(deserializer: Deserializer): InternetHealth {
    val builder = InternetHealth.Builder()
    val PERFORMANCE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Performance"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(PERFORMANCE_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // Hands the nested object to deserializePerformanceMeasurementDocument on the same
                // deserializer, which reads the whole Performance object, its RoundTripTime
                // included, before this loop goes on.
                PERFORMANCE_DESCRIPTOR.index -> builder.performance = deserializePerformanceMeasurementDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
