/*
 * Maps the wire strings for a triangulation event type to singleton objects. Any other string is
 * kept in SdkUnknown instead of failing, so a new value sent by the service still parses.
 */
package aws.sdk.kotlin.services.internetmonitor.model

public sealed class TriangulationEventType {
    public abstract val value: String

    public object Aws : TriangulationEventType() {
        override val value: String = "AWS"
        override fun toString(): String = "Aws"
    }

    public object Internet : TriangulationEventType() {
        override val value: String = "Internet"
        override fun toString(): String = "Internet"
    }

    public data class SdkUnknown(override val value: String) : TriangulationEventType() {
        override fun toString(): String = "SdkUnknown($value)"
    }

    public companion object {
        /**
         * Matching is exact and case-sensitive. "AWS" gives Aws, while "aws" gives
         * SdkUnknown("aws"), whose value still holds the original text.
         */
        public fun fromValue(value: String): TriangulationEventType = when (value) {
            "AWS" -> Aws
            "Internet" -> Internet
            else -> SdkUnknown(value)
        }
    }
}
