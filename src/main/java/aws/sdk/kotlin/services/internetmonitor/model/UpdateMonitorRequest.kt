/*
 * Holds the two optional inputs of an update-monitor call and gives them value semantics, because
 * toString, hashCode and equals all cover both fields. New requests come from the companion
 * invoke. copy seeds a Builder from an existing request, so its block changes only the fields it
 * sets.
 */
package aws.sdk.kotlin.services.internetmonitor.model

import aws.smithy.kotlin.runtime.SdkDsl

public class UpdateMonitorRequest private constructor(builder: Builder) {
    public val healthEventsConfig: HealthEventsConfig? = builder.healthEventsConfig
    public val monitorName: String? = builder.monitorName

    override fun toString(): String = buildString {
        append("UpdateMonitorRequest(")
        append("healthEventsConfig=$healthEventsConfig,")
        append("monitorName=$monitorName)")
    }

    override fun hashCode(): Int {
        // A null field counts as 0. For example, no config and monitorName "m" give 31 * 0 +
        // "m".hashCode(), which is 109.
        var result = healthEventsConfig?.hashCode() ?: 0
        result = 31 * result + (monitorName?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing the exact classes keeps equals symmetric, and a null other returns false.
        if (other == null || this::class != other::class) return false

        other as UpdateMonitorRequest

        if (healthEventsConfig != other.healthEventsConfig) return false
        if (monitorName != other.monitorName) return false

        return true
    }

    public inline fun copy(block: Builder.() -> Unit = {}): UpdateMonitorRequest =
        Builder(this).apply(block).build()

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): UpdateMonitorRequest =
            Builder().apply(block).build()
    }
    @SdkDsl
    public class Builder @PublishedApi internal constructor() {
        public var healthEventsConfig: HealthEventsConfig? = null
        public var monitorName: String? = null

        @PublishedApi
        internal constructor(x: UpdateMonitorRequest) : this() {
            this.healthEventsConfig = x.healthEventsConfig
            this.monitorName = x.monitorName
        }
        @PublishedApi
        internal fun build(): UpdateMonitorRequest = UpdateMonitorRequest(this)

        /**
         * No field is required, so missing values stay null.
         */
        internal fun correctErrors(): Builder = apply {
        }
    }

}
