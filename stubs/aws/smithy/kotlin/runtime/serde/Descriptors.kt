// Stand-in for the runtime library: field and object descriptors of the (de)serializers.
package aws.smithy.kotlin.runtime.serde

import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

public enum class SerialKind { String, Integer, Long, Double, Timestamp, List, Map, Struct }

public class SdkFieldDescriptor(public val kind: SerialKind, internal val serialName: JsonSerialName) {
    /** Position in the object descriptor that registered this field. */
    public var index: Int = -1
        internal set
}

public class SdkObjectDescriptor private constructor(internal val fields: List<SdkFieldDescriptor>) {
    public class Builder internal constructor() {
        internal val fields = mutableListOf<SdkFieldDescriptor>()

        public fun field(descriptor: SdkFieldDescriptor) {
            descriptor.index = fields.size
            fields.add(descriptor)
        }
    }

    public companion object {
        public fun build(block: Builder.() -> Unit): SdkObjectDescriptor = SdkObjectDescriptor(Builder().apply(block).fields)
    }
}

public class DeserializationException(message: String) : RuntimeException(message)
