/*
 * Writes a HealthEventsConfig as a JSON object under the same four JSON names that
 * deserializeHealthEventsConfigDocument reads. The two thresholds are written first, and then the
 * nested local configs, each through serializeLocalHealthEventsConfigDocument.
 */
package aws.sdk.kotlin.services.internetmonitor.serde

import aws.sdk.kotlin.services.internetmonitor.model.HealthEventsConfig
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeHealthEventsConfigDocument(serializer: Serializer, input: HealthEventsConfig) {
    val AVAILABILITYLOCALHEALTHEVENTSCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("AvailabilityLocalHealthEventsConfig"))
    val AVAILABILITYSCORETHRESHOLD_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Double, JsonSerialName("AvailabilityScoreThreshold"))
    val PERFORMANCELOCALHEALTHEVENTSCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("PerformanceLocalHealthEventsConfig"))
    val PERFORMANCESCORETHRESHOLD_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Double, JsonSerialName("PerformanceScoreThreshold"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(AVAILABILITYLOCALHEALTHEVENTSCONFIG_DESCRIPTOR)
        field(AVAILABILITYSCORETHRESHOLD_DESCRIPTOR)
        field(PERFORMANCELOCALHEALTHEVENTSCONFIG_DESCRIPTOR)
        field(PERFORMANCESCORETHRESHOLD_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // The thresholds go straight to field with no null check, unlike the two nested structs
        // below.
        field(AVAILABILITYSCORETHRESHOLD_DESCRIPTOR, input.availabilityScoreThreshold)
        field(PERFORMANCESCORETHRESHOLD_DESCRIPTOR, input.performanceScoreThreshold)
        // A nested config is written only when it is non-null, so a missing config adds no key at
        // all rather than an explicit null; the inner object's body comes from
        // serializeLocalHealthEventsConfigDocument.
        input.availabilityLocalHealthEventsConfig?.let { field(AVAILABILITYLOCALHEALTHEVENTSCONFIG_DESCRIPTOR, it, ::serializeLocalHealthEventsConfigDocument) }
        input.performanceLocalHealthEventsConfig?.let { field(PERFORMANCELOCALHEALTHEVENTSCONFIG_DESCRIPTOR, it, ::serializeLocalHealthEventsConfigDocument) }
    }
}
