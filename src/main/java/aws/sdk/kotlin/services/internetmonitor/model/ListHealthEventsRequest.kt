/*
 * Immutable parameters for listing the health events of one monitor: a required monitorName plus
 * an optional time window, status filter, linkedAccountId, maxResults and nextToken. Builder
 * gathers the values, and build checks only monitorName, throwing IllegalArgumentException when it
 * is null. copy preloads a Builder from an existing request, so a caller can change nextToken and
 * keep every other value. correctErrors fills a missing monitorName with an empty string.
 */
package aws.sdk.kotlin.services.internetmonitor.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.time.Instant

public class ListHealthEventsRequest private constructor(builder: Builder) {
    public val endTime: Instant? = builder.endTime
    /**
     * Typed as HealthEventStatus here, whereas ListInternetEventsRequest takes eventStatus as a
     * plain String.
     */
    public val eventStatus: HealthEventStatus? = builder.eventStatus
    public val linkedAccountId: String? = builder.linkedAccountId
    /**
     * Int? so an unset maxResults stays null instead of becoming 0.
     */
    public val maxResults: Int? = builder.maxResults
    /**
     * The only required field. A null builder value makes construction throw.
     */
    public val monitorName: String = requireNotNull(builder.monitorName) { "A non-null value must be provided for monitorName" }
    public val nextToken: String? = builder.nextToken
    public val startTime: Instant? = builder.startTime

    override fun toString(): String = buildString {
        append("ListHealthEventsRequest(")
        append("endTime=$endTime,")
        append("eventStatus=$eventStatus,")
        append("linkedAccountId=$linkedAccountId,")
        append("maxResults=$maxResults,")
        append("monitorName=$monitorName,")
        append("nextToken=$nextToken,")
        append("startTime=$startTime)")
    }

    /**
     * Nullable fields add 0 when null. monitorName is never null here, so it is hashed directly.
     */
    override fun hashCode(): Int {
        var result = endTime?.hashCode() ?: 0
        result = 31 * result + (eventStatus?.hashCode() ?: 0)
        result = 31 * result + (linkedAccountId?.hashCode() ?: 0)
        result = 31 * result + (maxResults?.hashCode() ?: 0)
        result = 31 * result + (monitorName.hashCode())
        result = 31 * result + (nextToken?.hashCode() ?: 0)
        result = 31 * result + (startTime?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ListHealthEventsRequest

        if (endTime != other.endTime) return false
        if (eventStatus != other.eventStatus) return false
        if (linkedAccountId != other.linkedAccountId) return false
        if (maxResults != other.maxResults) return false
        if (monitorName != other.monitorName) return false
        if (nextToken != other.nextToken) return false
        if (startTime != other.startTime) return false

        return true
    }

    /**
     * For example, request.copy { nextToken = "abc" } returns a request equal to the original
     * except for nextToken.
     */
    public inline fun copy(block: Builder.() -> Unit = {}): ListHealthEventsRequest =
        Builder(this).apply(block).build()

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): ListHealthEventsRequest =
            Builder().apply(block).build()
    }
    @SdkDsl
    public class Builder @PublishedApi internal constructor() {
        public var endTime: Instant? = null
        public var eventStatus: HealthEventStatus? = null
        public var linkedAccountId: String? = null
        public var maxResults: Int? = null
        public var monitorName: String? = null
        public var nextToken: String? = null
        public var startTime: Instant? = null

        @PublishedApi
        internal constructor(x: ListHealthEventsRequest) : this() {
            this.endTime = x.endTime
            this.eventStatus = x.eventStatus
            this.linkedAccountId = x.linkedAccountId
            this.maxResults = x.maxResults
            this.monitorName = x.monitorName
            this.nextToken = x.nextToken
            this.startTime = x.startTime
        }
        @PublishedApi
        internal fun build(): ListHealthEventsRequest = ListHealthEventsRequest(this)

        /**
         * Only monitorName is required, so only it gets a placeholder. After this call, build
         * cannot fail.
         */
        internal fun correctErrors(): Builder = apply {
            if (monitorName == null) monitorName = ""
        }
    }

}
