/*
 * Immutable holder for two score thresholds and two optional local-health settings, built only
 * through its nested Builder. The companion invoke runs a configuration block on a fresh Builder
 * and then calls build. copy seeds a Builder from an existing instance, so a block can change some
 * fields while the rest carry over. equals and hashCode cover all four fields, so two configs
 * built with the same values behave the same as map keys.
 */
package aws.sdk.kotlin.services.internetmonitor.model

import aws.smithy.kotlin.runtime.SdkDsl

public class HealthEventsConfig private constructor(builder: Builder) {
    public val availabilityLocalHealthEventsConfig: LocalHealthEventsConfig? = builder.availabilityLocalHealthEventsConfig
    /**
     * Not nullable: a threshold left unset in the Builder arrives here as 0.0.
     */
    public val availabilityScoreThreshold: Double = builder.availabilityScoreThreshold
    public val performanceLocalHealthEventsConfig: LocalHealthEventsConfig? = builder.performanceLocalHealthEventsConfig
    public val performanceScoreThreshold: Double = builder.performanceScoreThreshold

    override fun toString(): String = buildString {
        append("HealthEventsConfig(")
        append("availabilityLocalHealthEventsConfig=$availabilityLocalHealthEventsConfig,")
        append("availabilityScoreThreshold=$availabilityScoreThreshold,")
        append("performanceLocalHealthEventsConfig=$performanceLocalHealthEventsConfig,")
        append("performanceScoreThreshold=$performanceScoreThreshold)")
    }

    /**
     * Combines the fields in declaration order, multiplying the running value by 31 at each step.
     * A null local config contributes 0.
     */
    override fun hashCode(): Int {
        var result = availabilityLocalHealthEventsConfig?.hashCode() ?: 0
        result = 31 * result + (availabilityScoreThreshold.hashCode())
        result = 31 * result + (performanceLocalHealthEventsConfig?.hashCode() ?: 0)
        result = 31 * result + (performanceScoreThreshold.hashCode())
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Compares exact runtime classes, so only another HealthEventsConfig can be equal.
        if (other == null || this::class != other::class) return false

        other as HealthEventsConfig

        if (availabilityLocalHealthEventsConfig != other.availabilityLocalHealthEventsConfig) return false
        if (availabilityScoreThreshold != other.availabilityScoreThreshold) return false
        if (performanceLocalHealthEventsConfig != other.performanceLocalHealthEventsConfig) return false
        if (performanceScoreThreshold != other.performanceScoreThreshold) return false

        return true
    }

    /**
     * The block defaults to empty, so copy() with no argument returns a new instance with the same
     * field values.
     */
    public inline fun copy(block: Builder.() -> Unit = {}): HealthEventsConfig =
        Builder(this).apply(block).build()

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): HealthEventsConfig =
            Builder().apply(block).build()
    }
    @SdkDsl
    public class Builder @PublishedApi internal constructor() {
        public var availabilityLocalHealthEventsConfig: LocalHealthEventsConfig? = null
        /**
         * Starts at 0.0 rather than null because the built field is a non-null Double.
         */
        public var availabilityScoreThreshold: Double = 0.0
        public var performanceLocalHealthEventsConfig: LocalHealthEventsConfig? = null
        public var performanceScoreThreshold: Double = 0.0

        @PublishedApi
        internal constructor(x: HealthEventsConfig) : this() {
            this.availabilityLocalHealthEventsConfig = x.availabilityLocalHealthEventsConfig
            this.availabilityScoreThreshold = x.availabilityScoreThreshold
            this.performanceLocalHealthEventsConfig = x.performanceLocalHealthEventsConfig
            this.performanceScoreThreshold = x.performanceScoreThreshold
        }
        @PublishedApi
        internal fun build(): HealthEventsConfig = HealthEventsConfig(this)

        /**
         * Has nothing to fill in, since no field here has to be non-null at build time.
         */
        internal fun correctErrors(): Builder = apply {
        }
    }

}
