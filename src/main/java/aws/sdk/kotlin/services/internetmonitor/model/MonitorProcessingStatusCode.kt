/*
 * Turns a processing status string into one of six singletons and keeps unlisted strings in
 * SdkUnknown. Each known case is a single object, so it compares by identity, while SdkUnknown
 * compares by its string. value and toString differ in form: FaultAccessCloudwatch has value
 * FAULT_ACCESS_CLOUDWATCH but prints as FaultAccessCloudwatch.
 */
package aws.sdk.kotlin.services.internetmonitor.model

public sealed class MonitorProcessingStatusCode {
    public abstract val value: String

    public object Ok : MonitorProcessingStatusCode() {
        override val value: String = "OK"
        override fun toString(): String = "Ok"
    }

    /**
     * Shares its name with MonitorConfigState.Inactive, but the two belong to unrelated types and
     * are never equal.
     */
    public object Inactive : MonitorProcessingStatusCode() {
        override val value: String = "INACTIVE"
        override fun toString(): String = "Inactive"
    }

    public object CollectingData : MonitorProcessingStatusCode() {
        override val value: String = "COLLECTING_DATA"
        override fun toString(): String = "CollectingData"
    }

    public object InsufficientData : MonitorProcessingStatusCode() {
        override val value: String = "INSUFFICIENT_DATA"
        override fun toString(): String = "InsufficientData"
    }

    public object FaultService : MonitorProcessingStatusCode() {
        override val value: String = "FAULT_SERVICE"
        override fun toString(): String = "FaultService"
    }

    public object FaultAccessCloudwatch : MonitorProcessingStatusCode() {
        override val value: String = "FAULT_ACCESS_CLOUDWATCH"
        override fun toString(): String = "FaultAccessCloudwatch"
    }

    public data class SdkUnknown(override val value: String) : MonitorProcessingStatusCode() {
        override fun toString(): String = "SdkUnknown($value)"
    }

    public companion object {
        /**
         * Adding a case takes both a new object and a new branch here. An object with no branch is
         * never produced from a wire string; that string would come back as SdkUnknown instead.
         */
        public fun fromValue(value: String): MonitorProcessingStatusCode = when (value) {
            "OK" -> Ok
            "INACTIVE" -> Inactive
            "COLLECTING_DATA" -> CollectingData
            "INSUFFICIENT_DATA" -> InsufficientData
            "FAULT_SERVICE" -> FaultService
            "FAULT_ACCESS_CLOUDWATCH" -> FaultAccessCloudwatch
            else -> SdkUnknown(value)
        }
    }
}
