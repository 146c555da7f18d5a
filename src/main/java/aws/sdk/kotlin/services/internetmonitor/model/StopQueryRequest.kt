package aws.sdk.kotlin.services.internetmonitor.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Both members are optional, so a request with neither set still builds; an unset member prints as
 * null in toString and adds 0 to the hash.
 */
public class StopQueryRequest private constructor(builder: Builder) {
    /**
     * The name of the monitor that you want to stop the query for.
     */
    public val monitorName: String? = builder.monitorName
    /**
     * The ID of the query that you want to stop.
     */
    public val queryId: String? = builder.queryId

    override fun toString(): String = buildString {
        append("StopQueryRequest(")
        append("monitorName=$monitorName,")
        append("queryId=$queryId)")
    }

    override fun hashCode(): Int {
        var result = monitorName?.hashCode() ?: 0
        result = 31 * result + (queryId?.hashCode() ?: 0)
        return result
    }

    /**
     * Requires the exact same class, then compares both members, so two requests with nothing set
     * are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as StopQueryRequest

        if (monitorName != other.monitorName) return false
        if (queryId != other.queryId) return false

        return true
    }

    public inline fun copy(block: Builder.() -> Unit = {}): StopQueryRequest =
        Builder(this).apply(block).build()

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): StopQueryRequest =
            Builder().apply(block).build()
    }
    @SdkDsl
    public class Builder @PublishedApi internal constructor() {
        /**
         * The name of the monitor that you want to stop the query for.
         */
        public var monitorName: String? = null
        /**
         * The ID of the query that you want to stop.
         */
        public var queryId: String? = null

        @PublishedApi
        internal constructor(x: StopQueryRequest) : this() {
            this.monitorName = x.monitorName
            this.queryId = x.queryId
        }
        @PublishedApi
        internal fun build(): StopQueryRequest = StopQueryRequest(this)

        /**
         * Leaves the builder as is, since neither member is required.
         */
        internal fun correctErrors(): Builder = apply {
        }
    }

}
