package aws.sdk.kotlin.services.internetmonitor.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.time.Instant

/**
 * Immutable request in which every member is optional, so build() never rejects a builder and any
 * member left unset stays null.
 */
public class StartQueryRequest private constructor(builder: Builder) {
    /**
     * The timestamp that you want your query to end at.
     */
    public val endTime: Instant? = builder.endTime
    /**
     * The set of filter parameters that you want to include in the query.
     */
    public val filterParameters: List<FilterParameter>? = builder.filterParameters
    /**
     * The ID of the external account that you want to get a query for.
     */
    public val linkedAccountId: String? = builder.linkedAccountId
    /**
     * The name of the monitor that you want to get query details on.
     */
    public val monitorName: String? = builder.monitorName
    /**
     * The type of the query to be run.
     */
    public val queryType: QueryType? = builder.queryType
    /**
     * The timestamp that you want your query to start at.
     */
    public val startTime: Instant? = builder.startTime

    override fun toString(): String = buildString {
        append("StartQueryRequest(")
        append("endTime=$endTime,")
        append("filterParameters=$filterParameters,")
        append("linkedAccountId=$linkedAccountId,")
        append("monitorName=$monitorName,")
        append("queryType=$queryType,")
        append("startTime=$startTime)")
    }

    /**
     * Combines the same members that equals compares, using a multiplier of 31, with a null member
     * adding 0, so equal requests always hash alike.
     */
    override fun hashCode(): Int {
        var result = endTime?.hashCode() ?: 0
        result = 31 * result + (filterParameters?.hashCode() ?: 0)
        result = 31 * result + (linkedAccountId?.hashCode() ?: 0)
        result = 31 * result + (monitorName?.hashCode() ?: 0)
        result = 31 * result + (queryType?.hashCode() ?: 0)
        result = 31 * result + (startTime?.hashCode() ?: 0)
        return result
    }

    /**
     * Requires the exact same class, then compares each member by value; filterParameters matches
     * only when both lists hold equal elements in the same order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as StartQueryRequest

        if (endTime != other.endTime) return false
        if (filterParameters != other.filterParameters) return false
        if (linkedAccountId != other.linkedAccountId) return false
        if (monitorName != other.monitorName) return false
        if (queryType != other.queryType) return false
        if (startTime != other.startTime) return false

        return true
    }

    /**
     * Starts from a builder seeded with this request's values, so any member the block leaves
     * alone carries over unchanged.
     */
    public inline fun copy(block: Builder.() -> Unit = {}): StartQueryRequest =
        Builder(this).apply(block).build()

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): StartQueryRequest =
            Builder().apply(block).build()
    }
    @SdkDsl
    public class Builder @PublishedApi internal constructor() {
        /**
         * The timestamp that you want your query to end at.
         */
        public var endTime: Instant? = null
        /**
         * The set of filter parameters that you want to include in the query.
         */
        public var filterParameters: List<FilterParameter>? = null
        /**
         * The ID of the external account that you want to get a query for.
         */
        public var linkedAccountId: String? = null
        /**
         * The name of the monitor that you want to get query details on.
         */
        public var monitorName: String? = null
        /**
         * The type of the query to be run.
         */
        public var queryType: QueryType? = null
        /**
         * The timestamp that you want your query to start at.
         */
        public var startTime: Instant? = null

        /**
         * Assigns the list reference itself, so this builder and the source request share one
         * filterParameters list.
         */
        @PublishedApi
        internal constructor(x: StartQueryRequest) : this() {
            this.endTime = x.endTime
            this.filterParameters = x.filterParameters
            this.linkedAccountId = x.linkedAccountId
            this.monitorName = x.monitorName
            this.queryType = x.queryType
            this.startTime = x.startTime
        }
        @PublishedApi
        internal fun build(): StartQueryRequest = StartQueryRequest(this)

        /**
         * Leaves the builder as is, since no member here is required.
         */
        internal fun correctErrors(): Builder = apply {
        }
    }

}
