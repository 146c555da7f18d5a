/*
 * Holds the ID of a started query as an immutable value, built only through its Builder via the
 * companion invoke or copy. The constructor refuses a null queryId, so every instance carries one.
 * Equality and hashing depend solely on that ID.
 */
package aws.sdk.kotlin.services.internetmonitor.model

import aws.smithy.kotlin.runtime.SdkDsl

public class StartQueryResponse private constructor(builder: Builder) {
    /**
     * The ID of the query that Amazon CloudWatch Internet Monitor started.
     */
    public val queryId: String = requireNotNull(builder.queryId) { "A non-null value must be provided for queryId" }

    override fun toString(): String = buildString {
        append("StartQueryResponse(")
        append("queryId=$queryId)")
    }

    /**
     * Hashes only queryId, matching equals, so two responses with the same ID hash alike.
     */
    override fun hashCode(): Int = queryId.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as StartQueryResponse

        if (queryId != other.queryId) return false

        return true
    }

    /**
     * Seeds a Builder with this instance's queryId, applies block, then builds a new instance,
     * leaving this one unchanged.
     */
    public inline fun copy(block: Builder.() -> Unit = {}): StartQueryResponse =
        Builder(this).apply(block).build()

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): StartQueryResponse =
            Builder().apply(block).build()
    }
    @SdkDsl
    public class Builder @PublishedApi internal constructor() {
        /**
         * The ID of the query that Amazon CloudWatch Internet Monitor started.
         */
        public var queryId: String? = null

        @PublishedApi
        internal constructor(x: StartQueryResponse) : this() {
            this.queryId = x.queryId
        }
        @PublishedApi
        internal fun build(): StartQueryResponse = StartQueryResponse(this)

        internal fun correctErrors(): Builder = apply {
            // An empty string replaces a missing queryId, so a later build() passes the
            // requireNotNull check instead of throwing IllegalArgumentException.
            if (queryId == null) queryId = ""
        }
    }

}
