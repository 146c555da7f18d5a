/*
 * Maps the service's impact-type strings to a closed set of singleton cases, plus a fallback case
 * that keeps any string the four known cases do not match. fromValue turns a wire string into a
 * case, and value gives the string back. toString returns a readable name, not the wire string.
 */
package aws.sdk.kotlin.services.internetmonitor.model

public sealed class HealthEventImpactType {
    public abstract val value: String

    public object Availability : HealthEventImpactType() {
        override val value: String = "AVAILABILITY"
        override fun toString(): String = "Availability"
    }

    public object Performance : HealthEventImpactType() {
        override val value: String = "PERFORMANCE"
        override fun toString(): String = "Performance"
    }

    public object LocalAvailability : HealthEventImpactType() {
        override val value: String = "LOCAL_AVAILABILITY"
        override fun toString(): String = "LocalAvailability"
    }

    public object LocalPerformance : HealthEventImpactType() {
        override val value: String = "LOCAL_PERFORMANCE"
        override fun toString(): String = "LocalPerformance"
    }

    /**
     * Holds an unrecognized string exactly as received. Because this is a data class, two
     * instances that hold the same string are equal.
     */
    public data class SdkUnknown(override val value: String) : HealthEventImpactType() {
        override fun toString(): String = "SdkUnknown($value)"
    }

    public companion object {
        /**
         * Matching is exact and case-sensitive. For example, "availability" becomes
         * SdkUnknown("availability"), not Availability.
         */
        public fun fromValue(value: String): HealthEventImpactType = when (value) {
            "AVAILABILITY" -> Availability
            "PERFORMANCE" -> Performance
            "LOCAL_AVAILABILITY" -> LocalAvailability
            "LOCAL_PERFORMANCE" -> LocalPerformance
            else -> SdkUnknown(value)
        }
    }
}
