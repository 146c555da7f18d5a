/*
 * Holds the two optional paging inputs of a monitor listing call as an immutable value. The only
 * ways to get one are the nested Builder through the companion invoke, which runs a block on a
 * fresh builder, and copy, which starts from an existing instance. Either field left unset is
 * simply null.
 */
package aws.sdk.kotlin.services.internetmonitor.model

import aws.smithy.kotlin.runtime.SdkDsl

public class ListMonitorsRequest private constructor(builder: Builder) {
    public val maxResults: Int? = builder.maxResults
    public val nextToken: String? = builder.nextToken

    override fun toString(): String = buildString {
        append("ListMonitorsRequest(")
        append("maxResults=$maxResults,")
        append("nextToken=$nextToken)")
    }

    /**
     * Each null field contributes 0. For example, maxResults 5 with no token gives 31 * 5 + 0 =
     * 155.
     */
    override fun hashCode(): Int {
        var result = maxResults?.hashCode() ?: 0
        result = 31 * result + (nextToken?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ListMonitorsRequest

        if (maxResults != other.maxResults) return false
        if (nextToken != other.nextToken) return false

        return true
    }

    /**
     * Fields the block does not touch keep this instance's values, and the original instance is
     * left unchanged.
     */
    public inline fun copy(block: Builder.() -> Unit = {}): ListMonitorsRequest =
        Builder(this).apply(block).build()

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): ListMonitorsRequest =
            Builder().apply(block).build()
    }
    @SdkDsl
    public class Builder @PublishedApi internal constructor() {
        public var maxResults: Int? = null
        public var nextToken: String? = null

        @PublishedApi
        internal constructor(x: ListMonitorsRequest) : this() {
            this.maxResults = x.maxResults
            this.nextToken = x.nextToken
        }
        @PublishedApi
        internal fun build(): ListMonitorsRequest = ListMonitorsRequest(this)

        /**
         * Neither field is required, so there is nothing to default before build.
         */
        internal fun correctErrors(): Builder = apply {
        }
    }

}
