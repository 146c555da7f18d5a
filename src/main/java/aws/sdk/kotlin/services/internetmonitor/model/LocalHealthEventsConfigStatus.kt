/*
 * Maps the wire strings ENABLED and DISABLED to singleton objects and keeps any other string in
 * SdkUnknown. Values this code does not list still round-trip through value.
 */
package aws.sdk.kotlin.services.internetmonitor.model

public sealed class LocalHealthEventsConfigStatus {
    public abstract val value: String

    public object Enabled : LocalHealthEventsConfigStatus() {
        override val value: String = "ENABLED"
        override fun toString(): String = "Enabled"
    }

    public object Disabled : LocalHealthEventsConfigStatus() {
        override val value: String = "DISABLED"
        override fun toString(): String = "Disabled"
    }

    public data class SdkUnknown(override val value: String) : LocalHealthEventsConfigStatus() {
        override fun toString(): String = "SdkUnknown($value)"
    }

    public companion object {
        /**
         * Matching is exact and case-sensitive, so "enabled" or an empty string yields SdkUnknown
         * holding that same string.
         */
        public fun fromValue(value: String): LocalHealthEventsConfigStatus = when (value) {
            "ENABLED" -> Enabled
            "DISABLED" -> Disabled
            else -> SdkUnknown(value)
        }
    }
}
