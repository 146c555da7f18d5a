/*
 * Holds an optional bucket name, an optional prefix and an optional LogDeliveryStatus. All three
 * are nullable and have no defaults, so build never fails and no combination is checked; for
 * example, a prefix with no bucket name builds fine. The status is compared through
 * LogDeliveryStatus, where known values are singletons and SdkUnknown compares by its string.
 */
package aws.sdk.kotlin.services.internetmonitor.model

import aws.smithy.kotlin.runtime.SdkDsl

public class S3Config private constructor(builder: Builder) {
    public val bucketName: String? = builder.bucketName
    public val bucketPrefix: String? = builder.bucketPrefix
    public val logDeliveryStatus: LogDeliveryStatus? = builder.logDeliveryStatus

    override fun toString(): String = buildString {
        append("S3Config(")
        append("bucketName=$bucketName,")
        append("bucketPrefix=$bucketPrefix,")
        append("logDeliveryStatus=$logDeliveryStatus)")
    }

    override fun hashCode(): Int {
        var result = bucketName?.hashCode() ?: 0
        result = 31 * result + (bucketPrefix?.hashCode() ?: 0)
        // With every field null the hash is 0. bucketName "b" alone goes 98, then 31 * 98 = 3038,
        // then 31 * 3038 = 94178.
        result = 31 * result + (logDeliveryStatus?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as S3Config

        if (bucketName != other.bucketName) return false
        if (bucketPrefix != other.bucketPrefix) return false
        if (logDeliveryStatus != other.logDeliveryStatus) return false

        return true
    }

    public inline fun copy(block: Builder.() -> Unit = {}): S3Config =
        Builder(this).apply(block).build()

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): S3Config =
            Builder().apply(block).build()
    }
    @SdkDsl
    public class Builder @PublishedApi internal constructor() {
        public var bucketName: String? = null
        public var bucketPrefix: String? = null
        public var logDeliveryStatus: LogDeliveryStatus? = null

        @PublishedApi
        internal constructor(x: S3Config) : this() {
            this.bucketName = x.bucketName
            this.bucketPrefix = x.bucketPrefix
            // The builder takes over all three fields, so copy { bucketPrefix = null } keeps the
            // name and status and clears only the prefix.
            this.logDeliveryStatus = x.logDeliveryStatus
        }
        @PublishedApi
        internal fun build(): S3Config = S3Config(this)

        internal fun correctErrors(): Builder = apply {
        }
    }

}
