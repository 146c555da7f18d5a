/*
 * Same shape as the other status types: two known singletons plus SdkUnknown. value holds the wire
 * string while toString gives the Kotlin name, so code that needs the wire form must read value.
 */
package aws.sdk.kotlin.services.internetmonitor.model

public sealed class LogDeliveryStatus {
    public abstract val value: String

    public object Enabled : LogDeliveryStatus() {
        override val value: String = "ENABLED"
        override fun toString(): String = "Enabled"
    }

    public object Disabled : LogDeliveryStatus() {
        override val value: String = "DISABLED"
        override fun toString(): String = "Disabled"
    }

    /**
     * As a data class, two SdkUnknown instances wrapping the same string are equal and hash alike.
     */
    public data class SdkUnknown(override val value: String) : LogDeliveryStatus() {
        override fun toString(): String = "SdkUnknown($value)"
    }

    public companion object {
        public fun fromValue(value: String): LogDeliveryStatus = when (value) {
            "ENABLED" -> Enabled
            "DISABLED" -> Disabled
            else -> SdkUnknown(value)
        }
    }
}
