/*
 * Reads one HealthEvent JSON object from a Deserializer that the caller has positioned at it,
 * filling a HealthEvent.Builder one field at a time. Keys may come in any order; unknown keys are
 * skipped and absent keys leave the builder field unset. Each element of the nested
 * ImpactedLocations array is handed to deserializeImpactedLocationDocument on the same
 * deserializer. The builder is then passed through correctErrors and built.
 */
package aws.sdk.kotlin.services.internetmonitor.serde

import aws.sdk.kotlin.services.internetmonitor.model.HealthEvent
import aws.sdk.kotlin.services.internetmonitor.model.HealthEventImpactType
import aws.sdk.kotlin.services.internetmonitor.model.HealthEventStatus
import aws.sdk.kotlin.services.internetmonitor.model.ImpactedLocation
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

internal fun deserializeHealthEventDocument(deserializer: Deserializer): HealthEvent {
    val builder = HealthEvent.Builder()
    // Each field is matched by its descriptor's index within OBJ_DESCRIPTOR, so any field handled
    // in the when below must also be registered there.
    val CREATEDAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("CreatedAt"))
    val ENDEDAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("EndedAt"))
    val EVENTARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("EventArn"))
    val EVENTID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("EventId"))
    val HEALTHSCORETHRESHOLD_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Double, JsonSerialName("HealthScoreThreshold"))
    val IMPACTTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ImpactType"))
    val IMPACTEDLOCATIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("ImpactedLocations"))
    val LASTUPDATEDAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("LastUpdatedAt"))
    val PERCENTOFTOTALTRAFFICIMPACTED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Double, JsonSerialName("PercentOfTotalTrafficImpacted"))
    val STARTEDAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("StartedAt"))
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Status"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CREATEDAT_DESCRIPTOR)
        field(ENDEDAT_DESCRIPTOR)
        field(EVENTARN_DESCRIPTOR)
        field(EVENTID_DESCRIPTOR)
        field(HEALTHSCORETHRESHOLD_DESCRIPTOR)
        field(IMPACTTYPE_DESCRIPTOR)
        field(IMPACTEDLOCATIONS_DESCRIPTOR)
        field(LASTUPDATEDAT_DESCRIPTOR)
        field(PERCENTOFTOTALTRAFFICIMPACTED_DESCRIPTOR)
        field(STARTEDAT_DESCRIPTOR)
        field(STATUS_DESCRIPTOR)
    }

    // Every key read inside this loop consumes its value before findNextFieldIndex is called
    // again.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // All four timestamp fields are read as ISO 8601 text, not as epoch numbers.
                CREATEDAT_DESCRIPTOR.index -> builder.createdAt = deserializeInstant(TimestampFormat.ISO_8601)
                ENDEDAT_DESCRIPTOR.index -> builder.endedAt = deserializeInstant(TimestampFormat.ISO_8601)
                EVENTARN_DESCRIPTOR.index -> builder.eventArn = deserializeString()
                EVENTID_DESCRIPTOR.index -> builder.eventId = deserializeString()
                // The Double fields take the JSON number as it is, with no range check here.
                HEALTHSCORETHRESHOLD_DESCRIPTOR.index -> builder.healthScoreThreshold = deserializeDouble()
                // The raw string is mapped to a HealthEventImpactType through fromValue.
                IMPACTTYPE_DESCRIPTOR.index -> builder.impactType = deserializeString().let { HealthEventImpactType.fromValue(it) }
                // The list reads from the outer deserializer, which the element parser also uses,
                // so each element is consumed in turn from the same stream.
                IMPACTEDLOCATIONS_DESCRIPTOR.index -> builder.impactedLocations = deserializer.deserializeList(IMPACTEDLOCATIONS_DESCRIPTOR) {
                    val col0 = mutableListOf<ImpactedLocation>()
                    while (hasNextElement()) {
                        // A null array element aborts the whole event with
                        // DeserializationException rather than being dropped, so [{...}, null]
                        // fails.
                        if (nextHasValue()) {
                            val el0 = deserializeImpactedLocationDocument(deserializer)
                            col0.add(el0)
                        } else {
                            throw DeserializationException("Invalid server response, missing required field from 'ImpactedLocations'.")
                        }
                    }
                    // An empty JSON array yields an empty list rather than leaving the field
                    // unset.
                    col0
                }
                LASTUPDATEDAT_DESCRIPTOR.index -> builder.lastUpdatedAt = deserializeInstant(TimestampFormat.ISO_8601)
                PERCENTOFTOTALTRAFFICIMPACTED_DESCRIPTOR.index -> builder.percentOfTotalTrafficImpacted = deserializeDouble()
                STARTEDAT_DESCRIPTOR.index -> builder.startedAt = deserializeInstant(TimestampFormat.ISO_8601)
                STATUS_DESCRIPTOR.index -> builder.status = deserializeString().let { HealthEventStatus.fromValue(it) }

                // A null index means the object has ended.
                null -> break@loop

                else -> skipValue()
            }
        }
    }

    // Absent optional fields stay unset before correctErrors and build run.
    return builder.correctErrors().build()
}
