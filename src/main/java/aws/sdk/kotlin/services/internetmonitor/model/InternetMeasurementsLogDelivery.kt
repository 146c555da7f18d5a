/*
 * Immutable wrapper for one optional S3Config, built through its Builder via the companion invoke
 * or copy. With no required field, an empty block produces an instance whose s3Config is null. All
 * such instances are equal to one another and hash to 0.
 */
package aws.sdk.kotlin.services.internetmonitor.model

import aws.smithy.kotlin.runtime.SdkDsl

public class InternetMeasurementsLogDelivery private constructor(builder: Builder) {
    public val s3Config: S3Config? = builder.s3Config

    override fun toString(): String = buildString {
        append("InternetMeasurementsLogDelivery(")
        append("s3Config=$s3Config)")
    }

    override fun hashCode(): Int {
        var result = s3Config?.hashCode() ?: 0
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as InternetMeasurementsLogDelivery

        // Equality is delegated to S3Config's own equals.
        if (s3Config != other.s3Config) return false

        return true
    }

    /**
     * Preloads s3Config from this instance, so the block only needs to set what changes.
     */
    public inline fun copy(block: Builder.() -> Unit = {}): InternetMeasurementsLogDelivery =
        Builder(this).apply(block).build()

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): InternetMeasurementsLogDelivery =
            Builder().apply(block).build()
    }
    @SdkDsl
    public class Builder @PublishedApi internal constructor() {
        public var s3Config: S3Config? = null

        @PublishedApi
        internal constructor(x: InternetMeasurementsLogDelivery) : this() {
            this.s3Config = x.s3Config
        }
        @PublishedApi
        internal fun build(): InternetMeasurementsLogDelivery = InternetMeasurementsLogDelivery(this)

        internal fun correctErrors(): Builder = apply {
        }
    }

}
