/*
 * Immutable result of an internet-event listing: a required list of InternetEventSummary values
 * and an optional nextToken. build rejects a null list with IllegalArgumentException, while
 * correctErrors swaps a null list for emptyList so the response still builds. copy and the
 * companion invoke both go through the Builder.
 */
package aws.sdk.kotlin.services.internetmonitor.model

import aws.smithy.kotlin.runtime.SdkDsl

public class ListInternetEventsResponse private constructor(builder: Builder) {
    /**
     * Only null is rejected. An empty list is a valid value and passes the check.
     */
    public val internetEvents: List<InternetEventSummary> = requireNotNull(builder.internetEvents) { "A non-null value must be provided for internetEvents" }
    public val nextToken: String? = builder.nextToken

    override fun toString(): String = buildString {
        append("ListInternetEventsResponse(")
        append("internetEvents=$internetEvents,")
        append("nextToken=$nextToken)")
    }

    override fun hashCode(): Int {
        // Hashes the list by its elements in order, then folds in nextToken, which adds 0 when
        // null.
        var result = internetEvents.hashCode()
        result = 31 * result + (nextToken?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ListInternetEventsResponse

        // Compares the lists element by element in order, using InternetEventSummary's equals.
        if (internetEvents != other.internetEvents) return false
        if (nextToken != other.nextToken) return false

        return true
    }

    public inline fun copy(block: Builder.() -> Unit = {}): ListInternetEventsResponse =
        Builder(this).apply(block).build()

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): ListInternetEventsResponse =
            Builder().apply(block).build()
    }
    @SdkDsl
    public class Builder @PublishedApi internal constructor() {
        public var internetEvents: List<InternetEventSummary>? = null
        public var nextToken: String? = null

        @PublishedApi
        internal constructor(x: ListInternetEventsResponse) : this() {
            this.internetEvents = x.internetEvents
            this.nextToken = x.nextToken
        }
        @PublishedApi
        internal fun build(): ListInternetEventsResponse = ListInternetEventsResponse(this)

        internal fun correctErrors(): Builder = apply {
            // Gives a missing list the value emptyList, so a response with no events builds with
            // zero items instead of throwing.
            if (internetEvents == null) internetEvents = emptyList()
        }
    }

}
