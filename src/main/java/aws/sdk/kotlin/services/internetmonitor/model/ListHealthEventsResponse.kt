/*
 * Immutable result of a health-event listing: a required list of HealthEvent values and an
 * optional nextToken. build rejects a null list with IllegalArgumentException. correctErrors
 * replaces a null list with emptyList, so a response with no events still builds.
 */
package aws.sdk.kotlin.services.internetmonitor.model

import aws.smithy.kotlin.runtime.SdkDsl

public class ListHealthEventsResponse private constructor(builder: Builder) {
    /**
     * The list is stored as the builder holds it. An empty list is valid; only null is rejected.
     */
    public val healthEvents: List<HealthEvent> = requireNotNull(builder.healthEvents) { "A non-null value must be provided for healthEvents" }
    public val nextToken: String? = builder.nextToken

    override fun toString(): String = buildString {
        append("ListHealthEventsResponse(")
        append("healthEvents=$healthEvents,")
        append("nextToken=$nextToken)")
    }

    override fun hashCode(): Int {
        var result = healthEvents.hashCode()
        result = 31 * result + (nextToken?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ListHealthEventsResponse

        // List equality compares the elements in order, using HealthEvent's equals.
        if (healthEvents != other.healthEvents) return false
        if (nextToken != other.nextToken) return false

        return true
    }

    /**
     * The block runs on a Builder preloaded with this response's list and token.
     */
    public inline fun copy(block: Builder.() -> Unit = {}): ListHealthEventsResponse =
        Builder(this).apply(block).build()

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): ListHealthEventsResponse =
            Builder().apply(block).build()
    }
    @SdkDsl
    public class Builder @PublishedApi internal constructor() {
        public var healthEvents: List<HealthEvent>? = null
        public var nextToken: String? = null

        @PublishedApi
        internal constructor(x: ListHealthEventsResponse) : this() {
            this.healthEvents = x.healthEvents
            this.nextToken = x.nextToken
        }
        @PublishedApi
        internal fun build(): ListHealthEventsResponse = ListHealthEventsResponse(this)

        internal fun correctErrors(): Builder = apply {
            // After this, healthEvents is an empty list rather than null, so callers iterating it
            // see zero items.
            if (healthEvents == null) healthEvents = emptyList()
        }
    }

}
