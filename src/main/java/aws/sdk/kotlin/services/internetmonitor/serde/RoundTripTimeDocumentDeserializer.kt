/*
 * Reads a JSON object into a RoundTripTime holding three percentile values, P50, P90 and P95, each
 * parsed as a double. The PerformanceMeasurement deserializer calls it for its nested
 * RoundTripTime object. Unknown keys are skipped, and the builder is corrected before being built.
 */
package aws.sdk.kotlin.services.internetmonitor.serde

import aws.sdk.kotlin.services.internetmonitor.model.RoundTripTime
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeRoundTripTimeDocument(deserializer: Deserializer): RoundTripTime {
    val builder = RoundTripTime.Builder()
    val P50_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Double, JsonSerialName("P50"))
    val P90_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Double, JsonSerialName("P90"))
    val P95_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Double, JsonSerialName("P95"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(P50_DESCRIPTOR)
        field(P90_DESCRIPTOR)
        field(P95_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // The loop runs until findNextFieldIndex reports no more fields. Keys may arrive in any
        // order, since each branch matches by index.
        loop@while (true) {
            when (findNextFieldIndex()) {
                P50_DESCRIPTOR.index -> builder.p50 = deserializeDouble()
                P90_DESCRIPTOR.index -> builder.p90 = deserializeDouble()
                P95_DESCRIPTOR.index -> builder.p95 = deserializeDouble()
                // The null branch is the only exit. The else branch consumes unknown values so
                // parsing stays aligned with the stream.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // correctErrors runs after every key is read and before build, so absent percentiles are
    // handled at that point.
    builder.correctErrors()
    return builder.build()
}
