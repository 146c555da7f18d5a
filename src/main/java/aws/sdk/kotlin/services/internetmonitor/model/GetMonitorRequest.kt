package aws.sdk.kotlin.services.internetmonitor.model

import aws.smithy.kotlin.runtime.SdkDsl

public class GetMonitorRequest private constructor(builder: Builder) {
    /**
     * The optional `LinkedAccountId` if you are monitoring resources in a different account. This call also accepts a monitor ARN.
     */
    public val linkedAccountId: String? = builder.linkedAccountId

    /**
     * The name of the monitor that you want information about.
     */
    public val monitorName: String? = builder.monitorName

    override fun toString(): String = buildString {
        append("GetMonitorRequest(")
        append("linkedAccountId=$linkedAccountId,")
        append("monitorName=$monitorName")
        append(")")
    }

    /**
     * A null member counts as 0, so two requests with both members null are equal and hash the
     * same.
     */
    override fun hashCode(): Int {
        var result = linkedAccountId?.hashCode() ?: 0
        result = 31 * result + (monitorName?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as GetMonitorRequest

        if (linkedAccountId != other.linkedAccountId) return false
        if (monitorName != other.monitorName) return false

        return true
    }

    /**
     * The copy keeps both values unless the block changes them. Both members are nullable, so
     * build() never throws here.
     */
    public fun copy(block: Builder.() -> Unit = {}): GetMonitorRequest {
        val builder = Builder(this)
        builder.block()
        return builder.build()
    }

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): GetMonitorRequest {
            val builder = Builder()
            builder.block()
            return builder.build()
        }
    }

    @SdkDsl
    public class Builder {
        /**
         * The optional `LinkedAccountId` if you are monitoring resources in a different account. This call also accepts a monitor ARN.
         */
        public var linkedAccountId: String? = null

        /**
         * The name of the monitor that you want information about.
         */
        public var monitorName: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: GetMonitorRequest) : this() {
            this.linkedAccountId = x.linkedAccountId
            this.monitorName = x.monitorName
        }

        @PublishedApi
        internal fun build(): GetMonitorRequest = GetMonitorRequest(this)

        /**
         * Both members are optional, so nothing needs a placeholder and the builder is returned
         * unchanged.
         */
        internal fun correctErrors(): Builder = apply {
        }
    }
}
