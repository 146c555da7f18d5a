/*
 * Describes one monitor. Its ARN, name and configuration state are required and checked in the
 * constructor, while the processing status may be absent. Instances come only from Builder via the
 * companion invoke or copy. build throws IllegalArgumentException naming the first required field
 * still null, in declaration order. correctErrors is the lenient path: it fills the required
 * fields with placeholders so build cannot fail on them.
 */
package aws.sdk.kotlin.services.internetmonitor.model

import aws.smithy.kotlin.runtime.SdkDsl

public class Monitor private constructor(builder: Builder) {
    public val monitorArn: String = requireNotNull(builder.monitorArn) { "A non-null value must be provided for monitorArn" }
    public val monitorName: String = requireNotNull(builder.monitorName) { "A non-null value must be provided for monitorName" }
    /**
     * Left nullable, so a missing processing status needs no repair and contributes 0 to the hash.
     */
    public val processingStatus: MonitorProcessingStatusCode? = builder.processingStatus
    public val status: MonitorConfigState = requireNotNull(builder.status) { "A non-null value must be provided for status" }

    override fun toString(): String = buildString {
        append("Monitor(")
        append("monitorArn=$monitorArn,")
        append("monitorName=$monitorName,")
        append("processingStatus=$processingStatus,")
        append("status=$status)")
    }

    override fun hashCode(): Int {
        var result = monitorArn.hashCode()
        result = 31 * result + (monitorName.hashCode())
        result = 31 * result + (processingStatus?.hashCode() ?: 0)
        result = 31 * result + (status.hashCode())
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as Monitor

        if (monitorArn != other.monitorArn) return false
        if (monitorName != other.monitorName) return false
        if (processingStatus != other.processingStatus) return false
        if (status != other.status) return false

        return true
    }

    public inline fun copy(block: Builder.() -> Unit = {}): Monitor =
        Builder(this).apply(block).build()

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): Monitor =
            Builder().apply(block).build()
    }
    @SdkDsl
    public class Builder @PublishedApi internal constructor() {
        public var monitorArn: String? = null
        public var monitorName: String? = null
        public var processingStatus: MonitorProcessingStatusCode? = null
        public var status: MonitorConfigState? = null

        @PublishedApi
        internal constructor(x: Monitor) : this() {
            // Values are copied straight from a built instance, so copy starts with every required
            // field present. It fails only if the block sets one of them back to null.
            this.monitorArn = x.monitorArn
            this.monitorName = x.monitorName
            this.processingStatus = x.processingStatus
            this.status = x.status
        }
        @PublishedApi
        internal fun build(): Monitor = Monitor(this)

        internal fun correctErrors(): Builder = apply {
            // Empty strings stand in for a missing ARN or name. Only null is replaced, so an empty
            // string set earlier stays as it was.
            if (monitorArn == null) monitorArn = ""
            if (monitorName == null) monitorName = ""
            // SdkUnknown("no value provided") is not one of the Pending, Active, Inactive or Error
            // objects. A when over the state therefore sends it to the unknown branch.
            if (status == null) status = MonitorConfigState.SdkUnknown("no value provided")
        }
    }

}
