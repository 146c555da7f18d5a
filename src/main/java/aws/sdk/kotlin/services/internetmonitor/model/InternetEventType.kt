/*
 * Maps internet-event type strings to two singleton cases plus an SdkUnknown case that keeps any
 * other string. fromValue never fails, and value returns the text it was built from.
 */
package aws.sdk.kotlin.services.internetmonitor.model

public sealed class InternetEventType {
    public abstract val value: String

    public object Availability : InternetEventType() {
        override val value: String = "AVAILABILITY"
        override fun toString(): String = "Availability"
    }

    public object Performance : InternetEventType() {
        override val value: String = "PERFORMANCE"
        override fun toString(): String = "Performance"
    }

    public data class SdkUnknown(override val value: String) : InternetEventType() {
        override fun toString(): String = "SdkUnknown($value)"
    }

    public companion object {
        /**
         * Exact match only. For example, "LOCAL_AVAILABILITY" is not one of these cases and
         * becomes SdkUnknown("LOCAL_AVAILABILITY").
         */
        public fun fromValue(value: String): InternetEventType = when (value) {
            "AVAILABILITY" -> Availability
            "PERFORMANCE" -> Performance
            else -> SdkUnknown(value)
        }
    }
}
