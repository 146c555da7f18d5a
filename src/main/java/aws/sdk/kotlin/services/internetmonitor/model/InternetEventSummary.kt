/*
 * Immutable summary of one internet event: its arn, id, status, type, start time, optional end
 * time and optional client location. Values pass through the nested Builder, and build hands it to
 * the private constructor. There, requireNotNull rejects a null eventArn, eventId, eventStatus,
 * eventType or startedAt with IllegalArgumentException. correctErrors can run before build to fill
 * those five with placeholders. copy reuses an instance's values through the Builder's copying
 * constructor, and equals and hashCode cover all seven fields.
 */
package aws.sdk.kotlin.services.internetmonitor.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.time.Instant

public class InternetEventSummary private constructor(builder: Builder) {
    public val clientLocation: ClientLocation? = builder.clientLocation
    /**
     * Nullable, so an event without an end time is built with endedAt set to null.
     */
    public val endedAt: Instant? = builder.endedAt
    public val eventArn: String = requireNotNull(builder.eventArn) { "A non-null value must be provided for eventArn" }
    public val eventId: String = requireNotNull(builder.eventId) { "A non-null value must be provided for eventId" }
    public val eventStatus: InternetEventStatus = requireNotNull(builder.eventStatus) { "A non-null value must be provided for eventStatus" }
    public val eventType: InternetEventType = requireNotNull(builder.eventType) { "A non-null value must be provided for eventType" }
    /**
     * Required, unlike endedAt. A null startedAt in the builder makes construction throw.
     */
    public val startedAt: Instant = requireNotNull(builder.startedAt) { "A non-null value must be provided for startedAt" }

    override fun toString(): String = buildString {
        append("InternetEventSummary(")
        append("clientLocation=$clientLocation,")
        append("endedAt=$endedAt,")
        append("eventArn=$eventArn,")
        append("eventId=$eventId,")
        append("eventStatus=$eventStatus,")
        append("eventType=$eventType,")
        append("startedAt=$startedAt)")
    }

    override fun hashCode(): Int {
        // Starts from the nullable clientLocation, which adds 0 when absent. Each later field
        // first multiplies the running value by 31, so field order affects the hash.
        var result = clientLocation?.hashCode() ?: 0
        result = 31 * result + (endedAt?.hashCode() ?: 0)
        result = 31 * result + (eventArn.hashCode())
        result = 31 * result + (eventId.hashCode())
        result = 31 * result + (eventStatus.hashCode())
        result = 31 * result + (eventType.hashCode())
        result = 31 * result + (startedAt.hashCode())
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Exact runtime class comparison, so only another InternetEventSummary can be equal.
        if (other == null || this::class != other::class) return false

        other as InternetEventSummary

        if (clientLocation != other.clientLocation) return false
        if (endedAt != other.endedAt) return false
        if (eventArn != other.eventArn) return false
        if (eventId != other.eventId) return false
        if (eventStatus != other.eventStatus) return false
        if (eventType != other.eventType) return false
        if (startedAt != other.startedAt) return false

        return true
    }

    /**
     * The block runs on a Builder preloaded with this instance's values. Fields the block does not
     * touch keep those values, and build runs the same five null checks again.
     */
    public inline fun copy(block: Builder.() -> Unit = {}): InternetEventSummary =
        Builder(this).apply(block).build()

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): InternetEventSummary =
            Builder().apply(block).build()
    }
    @SdkDsl
    public class Builder @PublishedApi internal constructor() {
        public var clientLocation: ClientLocation? = null
        public var endedAt: Instant? = null
        public var eventArn: String? = null
        public var eventId: String? = null
        public var eventStatus: InternetEventStatus? = null
        public var eventType: InternetEventType? = null
        public var startedAt: Instant? = null

        @PublishedApi
        internal constructor(x: InternetEventSummary) : this() {
            this.clientLocation = x.clientLocation
            this.endedAt = x.endedAt
            this.eventArn = x.eventArn
            this.eventId = x.eventId
            this.eventStatus = x.eventStatus
            this.eventType = x.eventType
            this.startedAt = x.startedAt
        }
        @PublishedApi
        internal fun build(): InternetEventSummary = InternetEventSummary(this)

        /**
         * Placeholders: empty strings for eventArn and eventId, SdkUnknown("no value provided")
         * for status and type, and Instant.fromEpochSeconds(0) for startedAt. endedAt and
         * clientLocation stay null. Example: a Builder with only eventId = "e1" ends with eventArn
         * "" and startedAt at epoch second 0.
         */
        internal fun correctErrors(): Builder = apply {
            if (eventArn == null) eventArn = ""
            if (eventId == null) eventId = ""
            if (eventStatus == null) eventStatus = InternetEventStatus.SdkUnknown("no value provided")
            if (eventType == null) eventType = InternetEventType.SdkUnknown("no value provided")
            if (startedAt == null) startedAt = Instant.fromEpochSeconds(0)
        }
    }

}
