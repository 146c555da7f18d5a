// Stand-in for the runtime library: writes JSON through Gson's JsonWriter.
package aws.smithy.kotlin.runtime.serde

import aws.smithy.kotlin.runtime.time.Instant
import aws.smithy.kotlin.runtime.time.TimestampFormat
import com.google.gson.stream.JsonWriter

public open class Serializer internal constructor(internal val writer: JsonWriter) {
    public fun field(descriptor: SdkFieldDescriptor, value: String) {
        writer.name(descriptor.serialName.name).value(value)
    }

    /**
     * Gson's writer throws on NaN and infinite values here, while the runtime's JSON serializer
     * writes them as the strings NaN, Infinity and -Infinity.
     */
    public fun field(descriptor: SdkFieldDescriptor, value: Double) {
        writer.name(descriptor.serialName.name).value(value)
    }

    public fun field(descriptor: SdkFieldDescriptor, value: Instant, format: TimestampFormat): Unit = field(descriptor, value.format(format))

    public fun listField(descriptor: SdkFieldDescriptor, block: Serializer.() -> Unit) {
        writer.name(descriptor.serialName.name).beginArray()
        block()
        writer.endArray()
    }

    public fun mapField(descriptor: SdkFieldDescriptor, block: Serializer.() -> Unit) {
        writer.name(descriptor.serialName.name).beginObject()
        block()
        writer.endObject()
    }

    public fun entry(key: String, value: String) {
        writer.name(key).value(value)
    }

    public fun serializeString(value: String) {
        writer.value(value)
    }

    public fun serializeSdkSerializable(value: SdkSerializable): Unit = value.serialize(this)
}

public fun interface SdkSerializable {
    public fun serialize(serializer: Serializer)
}

public fun Serializer.serializeStruct(descriptor: SdkObjectDescriptor, block: Serializer.() -> Unit) {
    writer.beginObject()
    block()
    writer.endObject()
}

public fun <T> Serializer.field(descriptor: SdkFieldDescriptor, value: T, serializeFn: (Serializer, T) -> Unit) {
    writer.name(descriptor.serialName.name)
    serializeFn(this, value)
}

public fun <T> T.asSdkSerializable(serializeFn: (Serializer, T) -> Unit): SdkSerializable =
    SdkSerializable { serializeFn(it, this) }
