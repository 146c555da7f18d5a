/*
 * Turns one JSON object into a PerformanceMeasurement. It builds field descriptors keyed by wire
 * name and registers them in an object descriptor. It then walks the fields the deserializer
 * reports, filling a builder as it goes. Three numeric fields are read as doubles. RoundTripTime
 * is a nested object, handed to deserializeRoundTripTimeDocument on the same deserializer. The
 * builder is corrected and then built.
 */
package aws.sdk.kotlin.services.internetmonitor.serde

import aws.sdk.kotlin.services.internetmonitor.model.PerformanceMeasurement
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializePerformanceMeasurementDocument(deserializer: Deserializer): PerformanceMeasurement {
    val builder = PerformanceMeasurement.Builder()
    val EXPERIENCESCORE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Double, JsonSerialName("ExperienceScore"))
    val PERCENTOFCLIENTLOCATIONIMPACTED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Double, JsonSerialName("PercentOfClientLocationImpacted"))
    val PERCENTOFTOTALTRAFFICIMPACTED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Double, JsonSerialName("PercentOfTotalTrafficImpacted"))
    val ROUNDTRIPTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("RoundTripTime"))
    // A descriptor must be registered here for its index to be matched against findNextFieldIndex
    // results in the loop below.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(EXPERIENCESCORE_DESCRIPTOR)
        field(PERCENTOFCLIENTLOCATIONIMPACTED_DESCRIPTOR)
        field(PERCENTOFTOTALTRAFFICIMPACTED_DESCRIPTOR)
        field(ROUNDTRIPTIME_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                EXPERIENCESCORE_DESCRIPTOR.index -> builder.experienceScore = deserializeDouble()
                PERCENTOFCLIENTLOCATIONIMPACTED_DESCRIPTOR.index -> builder.percentOfClientLocationImpacted = deserializeDouble()
                PERCENTOFTOTALTRAFFICIMPACTED_DESCRIPTOR.index -> builder.percentOfTotalTrafficImpacted = deserializeDouble()
                // The same deserializer is passed on, so the nested object is parsed from the
                // current stream position before the outer loop resumes.
                ROUNDTRIPTIME_DESCRIPTOR.index -> builder.roundTripTime = deserializeRoundTripTimeDocument(deserializer)
                // A null index ends the object. Any unrecognised key is consumed by skipValue, so
                // {"ExperienceScore": 87.5, "Other": 1} sets only experienceScore.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
