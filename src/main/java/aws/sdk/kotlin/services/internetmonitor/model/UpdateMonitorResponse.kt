/*
 * Holds the result of an update-monitor call: a monitor ARN and a status, both non-null.
 * Construction throws IllegalArgumentException when the builder leaves either one null.
 * correctErrors can put placeholders in first so that build succeeds. copy starts from the current
 * values.
 */
package aws.sdk.kotlin.services.internetmonitor.model

import aws.smithy.kotlin.runtime.SdkDsl

public class UpdateMonitorResponse private constructor(builder: Builder) {
    /**
     * requireNotNull throws IllegalArgumentException with this message when the builder value is
     * null.
     */
    public val monitorArn: String = requireNotNull(builder.monitorArn) { "A non-null value must be provided for monitorArn" }
    public val status: MonitorConfigState = requireNotNull(builder.status) { "A non-null value must be provided for status" }

    override fun toString(): String = buildString {
        append("UpdateMonitorResponse(")
        append("monitorArn=$monitorArn,")
        append("status=$status)")
    }

    override fun hashCode(): Int {
        var result = monitorArn.hashCode()
        // Both fields are non-null, so no null fallback is needed. The ARN hash is multiplied by
        // 31 before the status hash is added, so the order of the fields matters.
        result = 31 * result + (status.hashCode())
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as UpdateMonitorResponse

        if (monitorArn != other.monitorArn) return false
        if (status != other.status) return false

        return true
    }

    public inline fun copy(block: Builder.() -> Unit = {}): UpdateMonitorResponse =
        Builder(this).apply(block).build()

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): UpdateMonitorResponse =
            Builder().apply(block).build()
    }
    @SdkDsl
    public class Builder @PublishedApi internal constructor() {
        public var monitorArn: String? = null
        public var status: MonitorConfigState? = null

        @PublishedApi
        internal constructor(x: UpdateMonitorResponse) : this() {
            this.monitorArn = x.monitorArn
            this.status = x.status
        }
        @PublishedApi
        internal fun build(): UpdateMonitorResponse = UpdateMonitorResponse(this)

        internal fun correctErrors(): Builder = apply {
            // Fills only the missing fields. An absent ARN becomes an empty string, and an absent
            // status becomes SdkUnknown("no value provided"), so the build that follows does not
            // throw.
            if (monitorArn == null) monitorArn = ""
            if (status == null) status = MonitorConfigState.SdkUnknown("no value provided")
        }
    }

}
