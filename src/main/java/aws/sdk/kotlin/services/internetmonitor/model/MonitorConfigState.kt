/*
 * Models a monitor's configuration state as four singletons for PENDING, ACTIVE, INACTIVE and
 * ERROR, plus SdkUnknown for any other wire string. Because the class is sealed, a when expression
 * over it is exhaustive only if it also handles SdkUnknown.
 */
package aws.sdk.kotlin.services.internetmonitor.model

public sealed class MonitorConfigState {
    public abstract val value: String

    public object Pending : MonitorConfigState() {
        override val value: String = "PENDING"
        override fun toString(): String = "Pending"
    }

    public object Active : MonitorConfigState() {
        override val value: String = "ACTIVE"
        override fun toString(): String = "Active"
    }

    public object Inactive : MonitorConfigState() {
        override val value: String = "INACTIVE"
        override fun toString(): String = "Inactive"
    }

    public object Error : MonitorConfigState() {
        override val value: String = "ERROR"
        override fun toString(): String = "Error"
    }

    public data class SdkUnknown(override val value: String) : MonitorConfigState() {
        override fun toString(): String = "SdkUnknown($value)"
    }

    public companion object {
        /**
         * fromValue(s).value gives back s for every input. For example, "DELETED" becomes
         * SdkUnknown("DELETED") with value "DELETED".
         */
        public fun fromValue(value: String): MonitorConfigState = when (value) {
            "PENDING" -> Pending
            "ACTIVE" -> Active
            "INACTIVE" -> Inactive
            "ERROR" -> Error
            else -> SdkUnknown(value)
        }
    }
}
