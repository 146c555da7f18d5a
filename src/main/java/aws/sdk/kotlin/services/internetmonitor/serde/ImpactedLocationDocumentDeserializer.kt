/*
 * Reads one ImpactedLocation object, including two nested objects and a status enum, and then
 * applies correctErrors before build. Each nested object is handed to its own document
 * deserializer on the same deserializer instance. Parsing is therefore recursive, and control
 * returns to this loop only after the nested object has been read to its end.
 */
package aws.sdk.kotlin.services.internetmonitor.serde

import aws.sdk.kotlin.services.internetmonitor.model.HealthEventStatus
import aws.sdk.kotlin.services.internetmonitor.model.ImpactedLocation
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeImpactedLocationDocument(deserializer: Deserializer): ImpactedLocation {
    val builder = ImpactedLocation.Builder()
    val ASNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ASName"))
    val ASNUMBER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("ASNumber"))
    // The Struct kind marks a field whose value is a nested object rather than a scalar.
    val CAUSEDBY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("CausedBy"))
    val CITY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("City"))
    val COUNTRY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Country"))
    val INTERNETHEALTH_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("InternetHealth"))
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Status"))
    // Each branch below compares against a descriptor's index, so a descriptor missing from this
    // block would never match.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ASNAME_DESCRIPTOR)
        field(ASNUMBER_DESCRIPTOR)
        field(CAUSEDBY_DESCRIPTOR)
        field(CITY_DESCRIPTOR)
        field(COUNTRY_DESCRIPTOR)
        field(INTERNETHEALTH_DESCRIPTOR)
        field(STATUS_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                ASNAME_DESCRIPTOR.index -> builder.asName = deserializeString()
                ASNUMBER_DESCRIPTOR.index -> builder.asNumber = deserializeLong()
                // Passes the outer deserializer, not the struct scope, so that the nested reader
                // moves the shared cursor.
                CAUSEDBY_DESCRIPTOR.index -> builder.causedBy = deserializeNetworkImpairmentDocument(deserializer)
                CITY_DESCRIPTOR.index -> builder.city = deserializeString()
                COUNTRY_DESCRIPTOR.index -> builder.country = deserializeString()
                // Goes through deserializeInternetHealthDocument, which itself calls the
                // PerformanceMeasurement reader, so one key here can read three levels of objects.
                INTERNETHEALTH_DESCRIPTOR.index -> builder.internetHealth = deserializeInternetHealthDocument(deserializer)
                // Status arrives as a string and is turned into the enum type only after it has
                // been read.
                STATUS_DESCRIPTOR.index -> builder.status = HealthEventStatus.fromValue(deserializeString())
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Runs after all the keys have been read, so it works on the final builder state.
    builder.correctErrors()
    return builder.build()
}
