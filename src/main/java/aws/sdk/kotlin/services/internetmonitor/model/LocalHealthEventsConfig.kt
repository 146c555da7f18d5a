/*
 * Groups two numeric thresholds and an optional status into an immutable value built through
 * Builder. Unlike most fields in these models, the thresholds are non-null Doubles. The builder
 * starts them at 0.0, so a config built without setting them carries 0.0 rather than failing. The
 * status is the only nullable part and hashes as 0 when absent.
 */
package aws.sdk.kotlin.services.internetmonitor.model

import aws.smithy.kotlin.runtime.SdkDsl

public class LocalHealthEventsConfig private constructor(builder: Builder) {
    public val healthScoreThreshold: Double = builder.healthScoreThreshold
    public val minTrafficImpact: Double = builder.minTrafficImpact
    public val status: LocalHealthEventsConfigStatus? = builder.status

    override fun toString(): String = buildString {
        append("LocalHealthEventsConfig(")
        append("healthScoreThreshold=$healthScoreThreshold,")
        append("minTrafficImpact=$minTrafficImpact,")
        append("status=$status)")
    }

    override fun hashCode(): Int {
        var result = healthScoreThreshold.hashCode()
        result = 31 * result + (minTrafficImpact.hashCode())
        result = 31 * result + (status?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as LocalHealthEventsConfig

        // Double comparison here follows IEEE 754. A NaN threshold therefore makes an instance
        // unequal to a copy of itself; only the earlier identity check returns true for it.
        if (healthScoreThreshold != other.healthScoreThreshold) return false
        if (minTrafficImpact != other.minTrafficImpact) return false
        if (status != other.status) return false

        return true
    }

    public inline fun copy(block: Builder.() -> Unit = {}): LocalHealthEventsConfig =
        Builder(this).apply(block).build()

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): LocalHealthEventsConfig =
            Builder().apply(block).build()
    }
    @SdkDsl
    public class Builder @PublishedApi internal constructor() {
        /**
         * Starting at 0.0 instead of null means build never fails on these two fields, and
         * correctErrors has nothing to repair. A real threshold of 0.0 cannot be told apart from
         * an unset one.
         */
        public var healthScoreThreshold: Double = 0.0
        public var minTrafficImpact: Double = 0.0
        public var status: LocalHealthEventsConfigStatus? = null

        @PublishedApi
        internal constructor(x: LocalHealthEventsConfig) : this() {
            this.healthScoreThreshold = x.healthScoreThreshold
            this.minTrafficImpact = x.minTrafficImpact
            this.status = x.status
        }
        @PublishedApi
        internal fun build(): LocalHealthEventsConfig = LocalHealthEventsConfig(this)

        internal fun correctErrors(): Builder = apply {
        }
    }

}
