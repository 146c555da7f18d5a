// Stand-in for the runtime library: timestamps over java.time.
package aws.smithy.kotlin.runtime.time

/**
 * Wraps java.time.Instant; format ignores its argument and returns java.time's ISO-8601 text.
 */
public enum class TimestampFormat { ISO_8601 }

public class Instant private constructor(private val value: java.time.Instant) {
    public fun format(format: TimestampFormat): String = value.toString()

    override fun equals(other: Any?): Boolean = other is Instant && other.value == value
    override fun hashCode(): Int = value.hashCode()
    override fun toString(): String = value.toString()

    public companion object {
        public fun fromEpochSeconds(seconds: Long): Instant = Instant(java.time.Instant.ofEpochSecond(seconds))

        public fun fromIso8601(text: String): Instant = Instant(java.time.Instant.parse(text))
    }
}
