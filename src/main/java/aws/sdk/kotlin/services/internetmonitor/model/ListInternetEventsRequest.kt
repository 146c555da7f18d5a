/*
 * Immutable parameters for listing internet events in which every field is optional: a time
 * window, eventStatus and eventType filters, maxResults and nextToken. Because nothing is
 * required, build never throws and correctErrors is empty. Instances are made through the Builder,
 * either by the companion invoke or by copy.
 */
package aws.sdk.kotlin.services.internetmonitor.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.time.Instant

public class ListInternetEventsRequest private constructor(builder: Builder) {
    public val endTime: Instant? = builder.endTime
    /**
     * A plain String, not InternetEventStatus, so any text is accepted and nothing maps it onto
     * the known cases. A caller can pass InternetEventStatus.Active.value to use "ACTIVE".
     */
    public val eventStatus: String? = builder.eventStatus
    /**
     * Also a plain String. InternetEventType.Performance.value gives "PERFORMANCE" for this field.
     */
    public val eventType: String? = builder.eventType
    public val maxResults: Int? = builder.maxResults
    public val nextToken: String? = builder.nextToken
    public val startTime: Instant? = builder.startTime

    override fun toString(): String = buildString {
        append("ListInternetEventsRequest(")
        append("endTime=$endTime,")
        append("eventStatus=$eventStatus,")
        append("eventType=$eventType,")
        append("maxResults=$maxResults,")
        append("nextToken=$nextToken,")
        append("startTime=$startTime)")
    }

    override fun hashCode(): Int {
        // Every field is nullable, so a request with nothing set hashes to 0, since each step
        // computes 31 * 0 + 0.
        var result = endTime?.hashCode() ?: 0
        result = 31 * result + (eventStatus?.hashCode() ?: 0)
        result = 31 * result + (eventType?.hashCode() ?: 0)
        result = 31 * result + (maxResults?.hashCode() ?: 0)
        result = 31 * result + (nextToken?.hashCode() ?: 0)
        result = 31 * result + (startTime?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Exact runtime class comparison, so only another ListInternetEventsRequest can be equal.
        if (other == null || this::class != other::class) return false

        other as ListInternetEventsRequest

        if (endTime != other.endTime) return false
        if (eventStatus != other.eventStatus) return false
        if (eventType != other.eventType) return false
        if (maxResults != other.maxResults) return false
        if (nextToken != other.nextToken) return false
        if (startTime != other.startTime) return false

        return true
    }

    /**
     * With no required field, copy never throws, whatever the block sets to null.
     */
    public inline fun copy(block: Builder.() -> Unit = {}): ListInternetEventsRequest =
        Builder(this).apply(block).build()

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): ListInternetEventsRequest =
            Builder().apply(block).build()
    }
    @SdkDsl
    public class Builder @PublishedApi internal constructor() {
        public var endTime: Instant? = null
        public var eventStatus: String? = null
        public var eventType: String? = null
        public var maxResults: Int? = null
        public var nextToken: String? = null
        public var startTime: Instant? = null

        @PublishedApi
        internal constructor(x: ListInternetEventsRequest) : this() {
            this.endTime = x.endTime
            this.eventStatus = x.eventStatus
            this.eventType = x.eventType
            this.maxResults = x.maxResults
            this.nextToken = x.nextToken
            this.startTime = x.startTime
        }
        @PublishedApi
        internal fun build(): ListInternetEventsRequest = ListInternetEventsRequest(this)

        internal fun correctErrors(): Builder = apply {
        }
    }

}
