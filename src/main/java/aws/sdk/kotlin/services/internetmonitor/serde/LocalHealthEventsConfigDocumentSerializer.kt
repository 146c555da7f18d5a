/*
 * Writes a LocalHealthEventsConfig as a JSON object with the same three keys that the matching
 * deserializer reads, so a value written here can be read back.
 */
package aws.sdk.kotlin.services.internetmonitor.serde

import aws.sdk.kotlin.services.internetmonitor.model.LocalHealthEventsConfig
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeLocalHealthEventsConfigDocument(serializer: Serializer, input: LocalHealthEventsConfig) {
    val HEALTHSCORETHRESHOLD_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Double, JsonSerialName("HealthScoreThreshold"))
    val MINTRAFFICIMPACT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Double, JsonSerialName("MinTrafficImpact"))
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Status"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(HEALTHSCORETHRESHOLD_DESCRIPTOR)
        field(MINTRAFFICIMPACT_DESCRIPTOR)
        field(STATUS_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // The two doubles are written on every call with no null check, while status is written
        // only when it is set.
        field(HEALTHSCORETHRESHOLD_DESCRIPTOR, input.healthScoreThreshold)
        field(MINTRAFFICIMPACT_DESCRIPTOR, input.minTrafficImpact)
        // The status is written as its wire value string, and a null status leaves the key out.
        input.status?.let { field(STATUS_DESCRIPTOR, it.value) }
    }
}
