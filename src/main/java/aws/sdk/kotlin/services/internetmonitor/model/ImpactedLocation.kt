/*
 * Immutable record of one location affected by a health event: asName, asNumber, country, status,
 * an optional city and optional cause and health data. Builder collects nullable values, and build
 * passes it to the private constructor. That constructor throws IllegalArgumentException through
 * requireNotNull if asName, asNumber, country or status is missing. Running correctErrors first
 * replaces those missing values with placeholders, so build cannot fail on them. copy and the
 * companion invoke both go through Builder and build.
 */
package aws.sdk.kotlin.services.internetmonitor.model

import aws.smithy.kotlin.runtime.SdkDsl

public class ImpactedLocation private constructor(builder: Builder) {
    /**
     * requireNotNull throws IllegalArgumentException with this message when the builder value is
     * null, so a missing asName stops construction.
     */
    public val asName: String = requireNotNull(builder.asName) { "A non-null value must be provided for asName" }
    public val asNumber: Long = requireNotNull(builder.asNumber) { "A non-null value must be provided for asNumber" }
    public val causedBy: NetworkImpairment? = builder.causedBy
    public val city: String? = builder.city
    public val country: String = requireNotNull(builder.country) { "A non-null value must be provided for country" }
    public val internetHealth: InternetHealth? = builder.internetHealth
    /**
     * Required in the same way as asName. An SdkUnknown status counts as present, so it passes the
     * check.
     */
    public val status: HealthEventStatus = requireNotNull(builder.status) { "A non-null value must be provided for status" }

    override fun toString(): String = buildString {
        append("ImpactedLocation(")
        append("asName=$asName,")
        append("asNumber=$asNumber,")
        append("causedBy=$causedBy,")
        append("city=$city,")
        append("country=$country,")
        append("internetHealth=$internetHealth,")
        append("status=$status)")
    }

    override fun hashCode(): Int {
        // Required fields hash directly. Each nullable field contributes 0 when null, so a missing
        // city or cause never throws here.
        var result = asName.hashCode()
        result = 31 * result + (asNumber.hashCode())
        result = 31 * result + (causedBy?.hashCode() ?: 0)
        result = 31 * result + (city?.hashCode() ?: 0)
        result = 31 * result + (country.hashCode())
        result = 31 * result + (internetHealth?.hashCode() ?: 0)
        result = 31 * result + (status.hashCode())
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ImpactedLocation

        if (asName != other.asName) return false
        if (asNumber != other.asNumber) return false
        if (causedBy != other.causedBy) return false
        if (city != other.city) return false
        if (country != other.country) return false
        if (internetHealth != other.internetHealth) return false
        if (status != other.status) return false

        return true
    }

    /**
     * The block runs on a Builder preloaded with this instance's values, and build repeats the
     * four null checks.
     */
    public inline fun copy(block: Builder.() -> Unit = {}): ImpactedLocation =
        Builder(this).apply(block).build()

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): ImpactedLocation =
            Builder().apply(block).build()
    }
    @SdkDsl
    public class Builder @PublishedApi internal constructor() {
        public var asName: String? = null
        public var asNumber: Long? = null
        public var causedBy: NetworkImpairment? = null
        public var city: String? = null
        public var country: String? = null
        public var internetHealth: InternetHealth? = null
        public var status: HealthEventStatus? = null

        @PublishedApi
        internal constructor(x: ImpactedLocation) : this() {
            this.asName = x.asName
            this.asNumber = x.asNumber
            this.causedBy = x.causedBy
            this.city = x.city
            this.country = x.country
            this.internetHealth = x.internetHealth
            this.status = x.status
        }
        @PublishedApi
        internal fun build(): ImpactedLocation = ImpactedLocation(this)

        /**
         * Fills only the four required fields: empty strings for asName and country, 0L for
         * asNumber and SdkUnknown("no value provided") for status. Optional fields stay null.
         * Example: a builder with only city set passes build after this, giving asNumber 0 and an
         * empty country.
         */
        internal fun correctErrors(): Builder = apply {
            if (asName == null) asName = ""
            if (asNumber == null) asNumber = 0L
            if (country == null) country = ""
            if (status == null) status = HealthEventStatus.SdkUnknown("no value provided")
        }
    }

}
