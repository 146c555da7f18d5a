/*
 * Writes one FilterParameter as a JSON object. A field that is null is left out, not written as a
 * JSON null, so the service only sees the keys that were set.
 */
package aws.sdk.kotlin.services.internetmonitor.serde

import aws.sdk.kotlin.services.internetmonitor.model.FilterParameter
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeFilterParameterDocument(serializer: Serializer, input: FilterParameter) {
    val FIELD_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Field"))
    val OPERATOR_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Operator"))
    val VALUES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Values"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(FIELD_DESCRIPTOR)
        field(OPERATOR_DESCRIPTOR)
        field(VALUES_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Field is a plain string and is written as is.
        input.field?.let { field(FIELD_DESCRIPTOR, it) }
        // The operator is written as its wire value string, not its Kotlin name.
        input.operator?.let { field(OPERATOR_DESCRIPTOR, it.value) }
        // A non-null empty list still writes Values as an empty array. Only a null list leaves the
        // key out.
        input.values?.let { values ->
            listField(VALUES_DESCRIPTOR) {
                for (value in values) serializeString(value)
            }
        }
    }
}
