/*
 * Reads a JSON object into a HealthEventsConfig by declaring one field descriptor per known
 * member, then walking the object's fields in whatever order they arrive and storing each one into
 * a builder. The two nested structs are handed to deserializeLocalHealthEventsConfigDocument, and
 * the two thresholds are read as doubles.
 */
package aws.sdk.kotlin.services.internetmonitor.serde

import aws.sdk.kotlin.services.internetmonitor.model.HealthEventsConfig
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/** Deserializes [HealthEventsConfig] */
internal fun deserializeHealthEventsConfigDocument(deserializer: Deserializer): HealthEventsConfig {
    val builder = HealthEventsConfig.Builder()
    val AVAILABILITYLOCALHEALTHEVENTSCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("AvailabilityLocalHealthEventsConfig"))
    val AVAILABILITYSCORETHRESHOLD_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Double, JsonSerialName("AvailabilityScoreThreshold"))
    val PERFORMANCELOCALHEALTHEVENTSCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("PerformanceLocalHealthEventsConfig"))
    val PERFORMANCESCORETHRESHOLD_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Double, JsonSerialName("PerformanceScoreThreshold"))
    // Each field must be registered here so that findNextFieldIndex can match an incoming JSON
    // name to the index values compared in the loop below.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(AVAILABILITYLOCALHEALTHEVENTSCONFIG_DESCRIPTOR)
        field(AVAILABILITYSCORETHRESHOLD_DESCRIPTOR)
        field(PERFORMANCELOCALHEALTHEVENTSCONFIG_DESCRIPTOR)
        field(PERFORMANCESCORETHRESHOLD_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // The nested parser gets the same deserializer, so it reads the whole inner object
                // before this loop asks for the next field.
                AVAILABILITYLOCALHEALTHEVENTSCONFIG_DESCRIPTOR.index -> builder.availabilityLocalHealthEventsConfig = deserializeLocalHealthEventsConfigDocument(deserializer)
                AVAILABILITYSCORETHRESHOLD_DESCRIPTOR.index -> builder.availabilityScoreThreshold = deserializeDouble()
                PERFORMANCELOCALHEALTHEVENTSCONFIG_DESCRIPTOR.index -> builder.performanceLocalHealthEventsConfig = deserializeLocalHealthEventsConfigDocument(deserializer)
                PERFORMANCESCORETHRESHOLD_DESCRIPTOR.index -> builder.performanceScoreThreshold = deserializeDouble()
                // A null index means no fields remain, and it is the only way out of the loop; any
                // unrecognized name reaches the else branch, whose value is skipped instead of
                // failing the parse.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // correctErrors runs on the builder only after every field present in the input has been set;
    // fields missing from the JSON keep the builder's initial values.
    builder.correctErrors()
    return builder.build()
}
