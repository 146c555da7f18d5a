/*
 * Identifies the query whose status is wanted by monitor name and query id. Both fields are
 * optional at build time, and nothing here checks that they are set. Instances are made through
 * the companion invoke or copy.
 */
package aws.sdk.kotlin.services.internetmonitor.model

import aws.smithy.kotlin.runtime.SdkDsl

public class GetQueryStatusRequest private constructor(builder: Builder) {
    public val monitorName: String? = builder.monitorName
    /**
     * Because both fields are nullable, a request lacking queryId still builds without error.
     */
    public val queryId: String? = builder.queryId

    override fun toString(): String = buildString {
        append("GetQueryStatusRequest(")
        append("monitorName=$monitorName,")
        append("queryId=$queryId)")
    }

    override fun hashCode(): Int {
        // Null fields count as 0, combined with multiplier 31.
        var result = monitorName?.hashCode() ?: 0
        result = 31 * result + (queryId?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as GetQueryStatusRequest

        if (monitorName != other.monitorName) return false
        if (queryId != other.queryId) return false

        return true
    }

    /**
     * Lets a request be reused for another query by setting only queryId in the block.
     */
    public inline fun copy(block: Builder.() -> Unit = {}): GetQueryStatusRequest =
        Builder(this).apply(block).build()

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): GetQueryStatusRequest =
            Builder().apply(block).build()
    }
    @SdkDsl
    public class Builder @PublishedApi internal constructor() {
        public var monitorName: String? = null
        public var queryId: String? = null

        @PublishedApi
        internal constructor(x: GetQueryStatusRequest) : this() {
            this.monitorName = x.monitorName
            this.queryId = x.queryId
        }
        @PublishedApi
        internal fun build(): GetQueryStatusRequest = GetQueryStatusRequest(this)

        /**
         * Both fields are optional, so there is nothing to fill in.
         */
        internal fun correctErrors(): Builder = apply {
        }
    }

}
