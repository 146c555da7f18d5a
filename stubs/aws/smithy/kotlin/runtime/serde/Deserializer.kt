// Stand-in for the runtime library: reads JSON through Gson's JsonReader.
package aws.smithy.kotlin.runtime.serde

import aws.smithy.kotlin.runtime.time.Instant
import aws.smithy.kotlin.runtime.time.TimestampFormat
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken

/** Every scope of one document reads from the same [reader], so nested documents continue where the caller stands. */
public abstract class Deserializer internal constructor(internal val reader: JsonReader) {
    public fun deserializeString(): String = reader.nextString()
    public fun deserializeInt(): Int = reader.nextInt()
    public fun deserializeLong(): Long = reader.nextLong()
    public fun deserializeDouble(): Double = reader.nextDouble()
    public fun deserializeInstant(format: TimestampFormat): Instant = Instant.fromIso8601(reader.nextString())
    public fun skipValue(): Unit = reader.skipValue()
    public fun hasNextElement(): Boolean = reader.hasNext()
    public fun hasNextEntry(): Boolean = reader.hasNext()
    public fun nextHasValue(): Boolean = reader.peek() != JsonToken.NULL
    public fun key(): String = reader.nextName()
}

public class FieldIterator internal constructor(reader: JsonReader, private val descriptor: SdkObjectDescriptor) : Deserializer(reader) {
    /** Null at the object's end; a key with a null value counts as absent; an unknown key gives an index no field has. */
    public fun findNextFieldIndex(): Int? {
        while (reader.hasNext()) {
            val name = reader.nextName()
            if (reader.peek() == JsonToken.NULL) {
                reader.skipValue()
                continue
            }
            return descriptor.fields.firstOrNull { it.serialName.name == name }?.index ?: descriptor.fields.size
        }
        return null
    }
}

public fun <T> Deserializer.deserializeStruct(descriptor: SdkObjectDescriptor, block: FieldIterator.() -> T): T {
    reader.beginObject()
    return FieldIterator(reader, descriptor).block().also { reader.endObject() }
}

public fun <T> Deserializer.deserializeList(descriptor: SdkFieldDescriptor, block: Deserializer.() -> T): T {
    reader.beginArray()
    return block().also { reader.endArray() }
}

public fun <T> Deserializer.deserializeMap(descriptor: SdkFieldDescriptor, block: Deserializer.() -> T): T {
    reader.beginObject()
    return block().also { reader.endObject() }
}
