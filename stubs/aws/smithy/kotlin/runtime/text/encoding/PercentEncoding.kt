// Stand-in for the runtime library: percent-encoding of URL parts.
package aws.smithy.kotlin.runtime.text.encoding

/** Keeps the unreserved characters and [kept]; every other UTF-8 byte becomes `%XX`. */
public class PercentEncoding private constructor(private val kept: String) {
    public fun encode(value: String): String = buildString {
        for (byte in value.toByteArray()) {
            val c = (byte.toInt() and 0xFF).toChar()
            if (c in 'A'..'Z' || c in 'a'..'z' || c in '0'..'9' || c in "-._~" || c in kept) append(c) else append("%%%02X".format(c.code))
        }
    }

    public companion object {
        @JvmField
        public val Path: PercentEncoding = PercentEncoding("!$&'()*+,;=:@")

        /** A label stays one path segment: `/` and `:` are escaped too. */
        @JvmField
        public val SmithyLabel: PercentEncoding = PercentEncoding("")
    }
}
