/*
 * Reads an InternetMeasurementsLogDelivery object, whose only registered key is S3Config. Other
 * keys are skipped, and an absent S3Config leaves the builder property unset until correctErrors
 * runs and the object is built.
 */
package aws.sdk.kotlin.services.internetmonitor.serde

import aws.sdk.kotlin.services.internetmonitor.model.InternetMeasurementsLogDelivery
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeInternetMeasurementsLogDeliveryDocument(deserializer: Deserializer): InternetMeasurementsLogDelivery {
    val builder = InternetMeasurementsLogDelivery.Builder()
    val S3CONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("S3Config"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(S3CONFIG_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // The nested S3 configuration is read by deserializeS3ConfigDocument, which uses
                // the same deserializer and so moves the cursor past that object.
                S3CONFIG_DESCRIPTOR.index -> builder.s3Config = deserializeS3ConfigDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
