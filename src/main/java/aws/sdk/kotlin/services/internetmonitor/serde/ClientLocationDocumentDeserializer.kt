/*
 * Reads one ClientLocation JSON object into a builder, one field at a time, in whatever order the
 * keys arrive. It then runs correctErrors and builds the result. A key that is absent leaves its
 * builder property untouched.
 */
package aws.sdk.kotlin.services.internetmonitor.serde

import aws.sdk.kotlin.services.internetmonitor.model.ClientLocation
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeClientLocationDocument(deserializer: Deserializer): ClientLocation {
    val builder = ClientLocation.Builder()
    // The JSON names are matched to the keys in the payload, so these strings have to match what
    // the service sends.
    val ASNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ASName"))
    val ASNUMBER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("ASNumber"))
    val CITY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("City"))
    val COUNTRY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Country"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ASNAME_DESCRIPTOR)
        field(ASNUMBER_DESCRIPTOR)
        field(CITY_DESCRIPTOR)
        field(COUNTRY_DESCRIPTOR)
    }
    // findNextFieldIndex gives the index of the next registered key, or null at the end of the
    // object. Unregistered keys go to skipValue so the cursor stays aligned with the next key.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                ASNAME_DESCRIPTOR.index -> builder.asName = deserializeString()
                // ASNumber is read as a Long, not a String, in line with its Long descriptor.
                ASNUMBER_DESCRIPTOR.index -> builder.asNumber = deserializeLong()
                CITY_DESCRIPTOR.index -> builder.city = deserializeString()
                COUNTRY_DESCRIPTOR.index -> builder.country = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Runs after the loop so that it sees every field that was read.
    builder.correctErrors()
    return builder.build()
}
