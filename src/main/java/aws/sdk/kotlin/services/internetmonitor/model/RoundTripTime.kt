/*
 * Holds three optional Double figures, p50, p90 and p95, each null when not given. No code checks
 * the three against each other, so any combination builds. equals and hashCode cover all three in
 * declaration order.
 */
package aws.sdk.kotlin.services.internetmonitor.model

import aws.smithy.kotlin.runtime.SdkDsl

public class RoundTripTime private constructor(builder: Builder) {
    public val p50: Double? = builder.p50
    public val p90: Double? = builder.p90
    public val p95: Double? = builder.p95

    override fun toString(): String = buildString {
        append("RoundTripTime(")
        append("p50=$p50,")
        append("p90=$p90,")
        append("p95=$p95)")
    }

    override fun hashCode(): Int {
        // A p50 of 0.0 hashes to 0, the same as a null. So p50 = 0.0 with the rest null hashes
        // like all null, even though the two instances are unequal.
        var result = p50?.hashCode() ?: 0
        result = 31 * result + (p90?.hashCode() ?: 0)
        result = 31 * result + (p95?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as RoundTripTime

        if (p50 != other.p50) return false
        if (p90 != other.p90) return false
        if (p95 != other.p95) return false

        return true
    }

    public inline fun copy(block: Builder.() -> Unit = {}): RoundTripTime =
        Builder(this).apply(block).build()

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): RoundTripTime =
            Builder().apply(block).build()
    }
    @SdkDsl
    public class Builder @PublishedApi internal constructor() {
        public var p50: Double? = null
        public var p90: Double? = null
        public var p95: Double? = null

        @PublishedApi
        internal constructor(x: RoundTripTime) : this() {
            this.p50 = x.p50
            this.p90 = x.p90
            this.p95 = x.p95
        }
        @PublishedApi
        internal fun build(): RoundTripTime = RoundTripTime(this)

        /**
         * None of the fields are required, so nothing is defaulted.
         */
        internal fun correctErrors(): Builder = apply {
        }
    }

}
