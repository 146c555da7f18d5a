/*
 * Maps health-event status strings to two singleton cases plus an SdkUnknown case that keeps any
 * other string. This way fromValue never fails and value gives back the original text.
 */
package aws.sdk.kotlin.services.internetmonitor.model

public sealed class HealthEventStatus {
    public abstract val value: String

    public object Active : HealthEventStatus() {
        override val value: String = "ACTIVE"
        override fun toString(): String = "Active"
    }

    public object Resolved : HealthEventStatus() {
        override val value: String = "RESOLVED"
        override fun toString(): String = "Resolved"
    }

    public data class SdkUnknown(override val value: String) : HealthEventStatus() {
        override fun toString(): String = "SdkUnknown($value)"
    }

    public companion object {
        /**
         * An empty or unrecognized string, such as "PENDING", yields SdkUnknown carrying that
         * exact string.
         */
        public fun fromValue(value: String): HealthEventStatus = when (value) {
            "ACTIVE" -> Active
            "RESOLVED" -> Resolved
            else -> SdkUnknown(value)
        }
    }
}
