/*
 * Reads a LocalHealthEventsConfig object: two doubles and a status string mapped to its enum type.
 * Keys may come in any order, and unknown keys are skipped. correctErrors runs before build.
 */
package aws.sdk.kotlin.services.internetmonitor.serde

import aws.sdk.kotlin.services.internetmonitor.model.LocalHealthEventsConfig
import aws.sdk.kotlin.services.internetmonitor.model.LocalHealthEventsConfigStatus
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeLocalHealthEventsConfigDocument(deserializer: Deserializer): LocalHealthEventsConfig {
    val builder = LocalHealthEventsConfig.Builder()
    val HEALTHSCORETHRESHOLD_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Double, JsonSerialName("HealthScoreThreshold"))
    val MINTRAFFICIMPACT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Double, JsonSerialName("MinTrafficImpact"))
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Status"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(HEALTHSCORETHRESHOLD_DESCRIPTOR)
        field(MINTRAFFICIMPACT_DESCRIPTOR)
        field(STATUS_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // Both thresholds are read as doubles, so a whole number such as 95 in the payload
                // arrives as 95.0.
                HEALTHSCORETHRESHOLD_DESCRIPTOR.index -> builder.healthScoreThreshold = deserializeDouble()
                MINTRAFFICIMPACT_DESCRIPTOR.index -> builder.minTrafficImpact = deserializeDouble()
                // The status string is converted with LocalHealthEventsConfigStatus.fromValue as
                // soon as it is read.
                STATUS_DESCRIPTOR.index -> builder.status = LocalHealthEventsConfigStatus.fromValue(deserializeString())
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Runs only after the loop, so every key that was present has already been applied.
    builder.correctErrors()
    return builder.build()
}
