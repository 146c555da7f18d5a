/*
 * Holds one client location as an immutable value: network name and number, city and country, all
 * of them required. Instances come only from the Builder, through the companion invoke or copy.
 * The constructor throws IllegalArgumentException when any field is still null. correctErrors
 * fills missing fields with empty or zero values so that build can then succeed.
 */
package aws.sdk.kotlin.services.internetmonitor.model

import aws.smithy.kotlin.runtime.SdkDsl

public class ClientLocation private constructor(builder: Builder) {
    /**
     * The checks run in declaration order, so the error names the first missing field, asName
     * before asNumber and so on.
     */
    public val asName: String = requireNotNull(builder.asName) { "A non-null value must be provided for asName" }
    public val asNumber: Long = requireNotNull(builder.asNumber) { "A non-null value must be provided for asNumber" }
    public val city: String = requireNotNull(builder.city) { "A non-null value must be provided for city" }
    public val country: String = requireNotNull(builder.country) { "A non-null value must be provided for country" }

    override fun toString(): String = buildString {
        append("ClientLocation(")
        append("asName=$asName,")
        append("asNumber=$asNumber,")
        append("city=$city,")
        append("country=$country)")
    }

    /**
     * Folds all four fields in declaration order with multiplier 31, so equal locations always
     * hash alike.
     */
    override fun hashCode(): Int {
        var result = asName.hashCode()
        result = 31 * result + (asNumber.hashCode())
        result = 31 * result + (city.hashCode())
        result = 31 * result + (country.hashCode())
        return result
    }

    /**
     * After an identity shortcut and a same-class check, all four fields are compared one by one.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ClientLocation

        if (asName != other.asName) return false
        if (asNumber != other.asNumber) return false
        if (city != other.city) return false
        if (country != other.country) return false

        return true
    }

    /**
     * Starts a builder from this instance's values, so the block sets only what changes. The
     * original object is left untouched.
     */
    public inline fun copy(block: Builder.() -> Unit = {}): ClientLocation =
        Builder(this).apply(block).build()

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): ClientLocation =
            Builder().apply(block).build()
    }
    @SdkDsl
    public class Builder @PublishedApi internal constructor() {
        public var asName: String? = null
        public var asNumber: Long? = null
        public var city: String? = null
        public var country: String? = null

        @PublishedApi
        internal constructor(x: ClientLocation) : this() {
            this.asName = x.asName
            this.asNumber = x.asNumber
            this.city = x.city
            this.country = x.country
        }
        @PublishedApi
        internal fun build(): ClientLocation = ClientLocation(this)

        /**
         * Replaces each null with an empty string or 0L so the constructor's checks pass. Values
         * already set are kept.
         */
        internal fun correctErrors(): Builder = apply {
            if (asName == null) asName = ""
            if (asNumber == null) asNumber = 0L
            if (city == null) city = ""
            if (country == null) country = ""
        }
    }

}
