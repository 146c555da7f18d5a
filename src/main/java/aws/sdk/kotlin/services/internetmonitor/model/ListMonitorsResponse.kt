/*
 * Carries one page of monitors plus an optional token for the next page. The monitors list is
 * required: the constructor throws IllegalArgumentException with the shown message if the builder
 * still holds null. correctErrors is the lenient path that lets a partly filled builder pass that
 * check.
 */
package aws.sdk.kotlin.services.internetmonitor.model

import aws.smithy.kotlin.runtime.SdkDsl

public class ListMonitorsResponse private constructor(builder: Builder) {
    public val monitors: List<Monitor> = requireNotNull(builder.monitors) { "A non-null value must be provided for monitors" }
    public val nextToken: String? = builder.nextToken

    override fun toString(): String = buildString {
        append("ListMonitorsResponse(")
        append("monitors=$monitors,")
        append("nextToken=$nextToken)")
    }

    override fun hashCode(): Int {
        var result = monitors.hashCode()
        result = 31 * result + (nextToken?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ListMonitorsResponse

        // List equality compares element by element through Monitor.equals, so the same monitors
        // in a different order make the responses unequal.
        if (monitors != other.monitors) return false
        if (nextToken != other.nextToken) return false

        return true
    }

    public inline fun copy(block: Builder.() -> Unit = {}): ListMonitorsResponse =
        Builder(this).apply(block).build()

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): ListMonitorsResponse =
            Builder().apply(block).build()
    }
    @SdkDsl
    public class Builder @PublishedApi internal constructor() {
        public var monitors: List<Monitor>? = null
        public var nextToken: String? = null

        @PublishedApi
        internal constructor(x: ListMonitorsResponse) : this() {
            // The same list object is assigned rather than rebuilt, so a copy shares it with its
            // source until the block assigns a new one.
            this.monitors = x.monitors
            this.nextToken = x.nextToken
        }
        @PublishedApi
        internal fun build(): ListMonitorsResponse = ListMonitorsResponse(this)

        internal fun correctErrors(): Builder = apply {
            // A missing list becomes empty, so build succeeds and callers see zero monitors
            // instead of an exception. A list that is already set, even an empty one, is kept as
            // is.
            if (monitors == null) monitors = emptyList()
        }
    }

}
