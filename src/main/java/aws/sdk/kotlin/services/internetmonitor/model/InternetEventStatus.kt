/*
 * Maps internet-event status strings to two singleton cases plus an SdkUnknown case for any other
 * string. fromValue therefore always returns a value, and value gives back the original text.
 */
package aws.sdk.kotlin.services.internetmonitor.model

public sealed class InternetEventStatus {
    public abstract val value: String

    public object Active : InternetEventStatus() {
        override val value: String = "ACTIVE"
        override fun toString(): String = "Active"
    }

    public object Resolved : InternetEventStatus() {
        override val value: String = "RESOLVED"
        override fun toString(): String = "Resolved"
    }

    public data class SdkUnknown(override val value: String) : InternetEventStatus() {
        override fun toString(): String = "SdkUnknown($value)"
    }

    public companion object {
        /**
         * Exact, case-sensitive match. For example, "resolved" in lower case becomes
         * SdkUnknown("resolved").
         */
        public fun fromValue(value: String): InternetEventStatus = when (value) {
            "ACTIVE" -> Active
            "RESOLVED" -> Resolved
            else -> SdkUnknown(value)
        }
    }
}
