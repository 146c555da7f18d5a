// Stand-in for the runtime library: the JSON ends of the (de)serializers.
package aws.smithy.kotlin.runtime.serde.json

import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.Serializer
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import java.io.StringWriter

/**
 * Gson reads payloads; toByteArray gives the Gson writer's text as UTF-8.
 */
public class JsonSerialName(public val name: String)

public class JsonDeserializer(payload: ByteArray) : Deserializer(JsonReader(payload.inputStream().reader()))

public class JsonSerializer private constructor(private val out: StringWriter) : Serializer(JsonWriter(out)) {
    public constructor() : this(StringWriter())

    public fun toByteArray(): ByteArray = out.toString().toByteArray()
}
