/*
 * Fills an S3Config from the one JSON object that the caller's Deserializer is positioned on.
 * Three string field descriptors are registered in one object descriptor. The struct loop then
 * maps each key's index to a builder property until the object ends. Only after that is the
 * builder corrected and built. The descriptors are created anew on each call, so their indexes
 * come from this call's registration alone.
 */
package aws.sdk.kotlin.services.internetmonitor.serde

import aws.sdk.kotlin.services.internetmonitor.model.LogDeliveryStatus
import aws.sdk.kotlin.services.internetmonitor.model.S3Config
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Reads an S3Config. All three fields arrive as JSON strings, and only LogDeliveryStatus is
 * converted afterwards.
 */
fun deserializeS3ConfigDocument(deserializer: Deserializer): S3Config {
    val builder = S3Config.Builder()
    val BUCKETNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("BucketName"))
    val BUCKETPREFIX_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("BucketPrefix"))
    val LOGDELIVERYSTATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("LogDeliveryStatus"))
    // Registration order sets the indexes that the when branches match: BucketName 0, BucketPrefix
    // 1, LogDeliveryStatus 2.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(BUCKETNAME_DESCRIPTOR)
        field(BUCKETPREFIX_DESCRIPTOR)
        field(LOGDELIVERYSTATUS_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                BUCKETNAME_DESCRIPTOR.index -> builder.bucketName = deserializeString()
                BUCKETPREFIX_DESCRIPTOR.index -> builder.bucketPrefix = deserializeString()
                // The status string is passed through LogDeliveryStatus.fromValue, so the builder
                // holds a LogDeliveryStatus rather than the wire text.
                LOGDELIVERYSTATUS_DESCRIPTOR.index -> builder.logDeliveryStatus = deserializeString().let { LogDeliveryStatus.fromValue(it) }
                // Null means the object has no more keys. A key not registered above gets another
                // index and falls to skipValue, which moves past its whole value, nested or not.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
