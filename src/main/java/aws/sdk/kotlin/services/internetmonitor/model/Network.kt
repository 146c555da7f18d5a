/*
 * Pairs a required name with a required Long number as an immutable value. The constructor rejects
 * a builder with either field unset. Because asNumber is a Long, numbers above Int.MAX_VALUE fit.
 * correctErrors supplies "" and 0L so that a partly filled builder still builds.
 */
package aws.sdk.kotlin.services.internetmonitor.model

import aws.smithy.kotlin.runtime.SdkDsl

public class Network private constructor(builder: Builder) {
    public val asName: String = requireNotNull(builder.asName) { "A non-null value must be provided for asName" }
    public val asNumber: Long = requireNotNull(builder.asNumber) { "A non-null value must be provided for asNumber" }

    override fun toString(): String = buildString {
        append("Network(")
        append("asName=$asName,")
        append("asNumber=$asNumber)")
    }

    override fun hashCode(): Int {
        var result = asName.hashCode()
        // Long.hashCode folds the high and low 32 bits together. For example, 64500L hashes to
        // 64500, so the total is 31 * asName.hashCode() + 64500.
        result = 31 * result + (asNumber.hashCode())
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as Network

        if (asName != other.asName) return false
        if (asNumber != other.asNumber) return false

        return true
    }

    public inline fun copy(block: Builder.() -> Unit = {}): Network =
        Builder(this).apply(block).build()

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): Network =
            Builder().apply(block).build()
    }
    @SdkDsl
    public class Builder @PublishedApi internal constructor() {
        public var asName: String? = null
        public var asNumber: Long? = null

        @PublishedApi
        internal constructor(x: Network) : this() {
            this.asName = x.asName
            this.asNumber = x.asNumber
        }
        @PublishedApi
        internal fun build(): Network = Network(this)

        internal fun correctErrors(): Builder = apply {
            if (asName == null) asName = ""
            // 0L marks a missing number. Once built, it cannot be told apart from a real 0.
            if (asNumber == null) asNumber = 0L
        }
    }

}
