/*
 * Reads one InternetEventSummary object from JSON. The nested ClientLocation goes to
 * deserializeClientLocationDocument, the two timestamps are parsed as ISO 8601 instants, and the
 * status and type strings are mapped to their enum types. Keys may arrive in any order, and
 * unknown keys are skipped. When the loop ends, correctErrors runs on the builder and then the
 * summary is built.
 */
package aws.sdk.kotlin.services.internetmonitor.serde

import aws.sdk.kotlin.services.internetmonitor.model.InternetEventStatus
import aws.sdk.kotlin.services.internetmonitor.model.InternetEventSummary
import aws.sdk.kotlin.services.internetmonitor.model.InternetEventType
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

internal fun deserializeInternetEventSummaryDocument(deserializer: Deserializer): InternetEventSummary {
    val builder = InternetEventSummary.Builder()
    val CLIENTLOCATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("ClientLocation"))
    // The Timestamp kind pairs with the deserializeInstant calls below, which parse the value in a
    // given format.
    val ENDEDAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("EndedAt"))
    val EVENTARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("EventArn"))
    val EVENTID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("EventId"))
    val EVENTSTATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("EventStatus"))
    val EVENTTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("EventType"))
    val STARTEDAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("StartedAt"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CLIENTLOCATION_DESCRIPTOR)
        field(ENDEDAT_DESCRIPTOR)
        field(EVENTARN_DESCRIPTOR)
        field(EVENTID_DESCRIPTOR)
        field(EVENTSTATUS_DESCRIPTOR)
        field(EVENTTYPE_DESCRIPTOR)
        field(STARTEDAT_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // The nested reader shares this deserializer, so after it returns, the cursor sits
                // past the ClientLocation object and the loop can look for the next key.
                CLIENTLOCATION_DESCRIPTOR.index -> builder.clientLocation = deserializeClientLocationDocument(deserializer)
                // EndedAt and StartedAt are both parsed with the ISO 8601 format, so the payload
                // is expected to hold date-time text for them.
                ENDEDAT_DESCRIPTOR.index -> builder.endedAt = deserializeInstant(TimestampFormat.ISO_8601)
                EVENTARN_DESCRIPTOR.index -> builder.eventArn = deserializeString()
                EVENTID_DESCRIPTOR.index -> builder.eventId = deserializeString()
                // The raw string goes through InternetEventStatus.fromValue, so the builder holds
                // the enum type and not the text.
                EVENTSTATUS_DESCRIPTOR.index -> builder.eventStatus = InternetEventStatus.fromValue(deserializeString())
                // The event type is mapped the same way, with InternetEventType.fromValue.
                EVENTTYPE_DESCRIPTOR.index -> builder.eventType = InternetEventType.fromValue(deserializeString())
                STARTEDAT_DESCRIPTOR.index -> builder.startedAt = deserializeInstant(TimestampFormat.ISO_8601)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Comes after the loop, so the builder already holds every field that was present before it is
    // checked and built.
    builder.correctErrors()
    return builder.build()
}
