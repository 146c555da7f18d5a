/*
 * Names three query kinds, MEASUREMENTS, TOP_LOCATIONS and TOP_LOCATION_DETAILS, as singletons,
 * with SdkUnknown catching every other string.
 */
package aws.sdk.kotlin.services.internetmonitor.model

public sealed class QueryType {
    public abstract val value: String

    public object Measurements : QueryType() {
        override val value: String = "MEASUREMENTS"
        override fun toString(): String = "Measurements"
    }

    public object TopLocations : QueryType() {
        override val value: String = "TOP_LOCATIONS"
        override fun toString(): String = "TopLocations"
    }

    public object TopLocationDetails : QueryType() {
        override val value: String = "TOP_LOCATION_DETAILS"
        override fun toString(): String = "TopLocationDetails"
    }

    public data class SdkUnknown(override val value: String) : QueryType() {
        override fun toString(): String = "SdkUnknown($value)"
    }

    public companion object {
        /**
         * Whole strings are matched, so "TOP_LOCATIONS" and "TOP_LOCATION_DETAILS" never clash
         * despite their shared prefix. "TOP_LOCATION" alone gives SdkUnknown("TOP_LOCATION").
         */
        public fun fromValue(value: String): QueryType = when (value) {
            "MEASUREMENTS" -> Measurements
            "TOP_LOCATIONS" -> TopLocations
            "TOP_LOCATION_DETAILS" -> TopLocationDetails
            else -> SdkUnknown(value)
        }
    }
}
