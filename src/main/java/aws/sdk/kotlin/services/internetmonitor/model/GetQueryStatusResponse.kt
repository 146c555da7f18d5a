/*
 * Wraps the single required status of a query. build throws IllegalArgumentException when status
 * is null, and correctErrors places an SdkUnknown status there first.
 */
package aws.sdk.kotlin.services.internetmonitor.model

import aws.smithy.kotlin.runtime.SdkDsl

public class GetQueryStatusResponse private constructor(builder: Builder) {
    public val status: QueryStatus = requireNotNull(builder.status) { "A non-null value must be provided for status" }

    override fun toString(): String = buildString {
        append("GetQueryStatusResponse(")
        append("status=$status)")
    }

    /**
     * With one field, the hash is simply that field's hash, consistent with equals.
     */
    override fun hashCode(): Int = status.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as GetQueryStatusResponse

        if (status != other.status) return false

        return true
    }

    public inline fun copy(block: Builder.() -> Unit = {}): GetQueryStatusResponse =
        Builder(this).apply(block).build()

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): GetQueryStatusResponse =
            Builder().apply(block).build()
    }
    @SdkDsl
    public class Builder @PublishedApi internal constructor() {
        /**
         * The example reads this through status.value after both the start and the stop of a
         * query.
         */
        public var status: QueryStatus? = null

        @PublishedApi
        internal constructor(x: GetQueryStatusResponse) : this() {
            this.status = x.status
        }
        @PublishedApi
        internal fun build(): GetQueryStatusResponse = GetQueryStatusResponse(this)

        /**
         * The SdkUnknown placeholder keeps the type QueryStatus while marking that no value was
         * provided.
         */
        internal fun correctErrors(): Builder = apply {
            if (status == null) status = QueryStatus.SdkUnknown("no value provided")
        }
    }

}
