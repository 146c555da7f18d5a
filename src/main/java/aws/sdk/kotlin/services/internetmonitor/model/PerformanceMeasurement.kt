/*
 * Groups three optional Double figures with an optional RoundTripTime into an immutable value.
 * Every field is nullable and none is defaulted, so an empty builder still builds, with all fields
 * null and a hash code of 0. equals and hashCode reach into RoundTripTime through its own equals
 * and hashCode, so the nested percentiles are compared too. Instances come through the companion
 * invoke or copy.
 */
package aws.sdk.kotlin.services.internetmonitor.model

import aws.smithy.kotlin.runtime.SdkDsl

public class PerformanceMeasurement private constructor(builder: Builder) {
    public val experienceScore: Double? = builder.experienceScore
    public val percentOfClientLocationImpacted: Double? = builder.percentOfClientLocationImpacted
    public val percentOfTotalTrafficImpacted: Double? = builder.percentOfTotalTrafficImpacted
    public val roundTripTime: RoundTripTime? = builder.roundTripTime

    override fun toString(): String = buildString {
        append("PerformanceMeasurement(")
        append("experienceScore=$experienceScore,")
        append("percentOfClientLocationImpacted=$percentOfClientLocationImpacted,")
        append("percentOfTotalTrafficImpacted=$percentOfTotalTrafficImpacted,")
        append("roundTripTime=$roundTripTime)")
    }

    override fun hashCode(): Int {
        // Each null contributes 0 before the multiply. For example, with only roundTripTime set,
        // the steps go 0, 0, 0 and then its hash, so the result is exactly
        // roundTripTime.hashCode().
        var result = experienceScore?.hashCode() ?: 0
        result = 31 * result + (percentOfClientLocationImpacted?.hashCode() ?: 0)
        result = 31 * result + (percentOfTotalTrafficImpacted?.hashCode() ?: 0)
        result = 31 * result + (roundTripTime?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as PerformanceMeasurement

        // A null score equals only another null score, so a missing value and 0.0 are different.
        if (experienceScore != other.experienceScore) return false
        if (percentOfClientLocationImpacted != other.percentOfClientLocationImpacted) return false
        if (percentOfTotalTrafficImpacted != other.percentOfTotalTrafficImpacted) return false
        if (roundTripTime != other.roundTripTime) return false

        return true
    }

    public inline fun copy(block: Builder.() -> Unit = {}): PerformanceMeasurement =
        Builder(this).apply(block).build()

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): PerformanceMeasurement =
            Builder().apply(block).build()
    }
    @SdkDsl
    public class Builder @PublishedApi internal constructor() {
        public var experienceScore: Double? = null
        public var percentOfClientLocationImpacted: Double? = null
        public var percentOfTotalTrafficImpacted: Double? = null
        public var roundTripTime: RoundTripTime? = null

        @PublishedApi
        internal constructor(x: PerformanceMeasurement) : this() {
            this.experienceScore = x.experienceScore
            this.percentOfClientLocationImpacted = x.percentOfClientLocationImpacted
            this.percentOfTotalTrafficImpacted = x.percentOfTotalTrafficImpacted
            // The same RoundTripTime object is assigned rather than rebuilt. Its properties are
            // vals, so neither instance can alter it through them.
            this.roundTripTime = x.roundTripTime
        }
        @PublishedApi
        internal fun build(): PerformanceMeasurement = PerformanceMeasurement(this)

        /**
         * No field is required, so nothing needs defaulting.
         */
        internal fun correctErrors(): Builder = apply {
        }
    }

}
