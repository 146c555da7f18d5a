package aws.sdk.kotlin.services.internetmonitor.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.time.Instant

public class GetInternetEventResponse private constructor(builder: Builder) {
    /**
     * The location that Internet Monitor determines as the epicenter of a health event.
     */
    public val clientLocation: ClientLocation? = builder.clientLocation

    /**
     * The timestamp when the state of an event changed to `RESOLVED`.
     */
    public val endedAt: Instant? = builder.endedAt

    /**
     * The ARN (Amazon Resource Name) that identifies an internet event in Internet Monitor.&nbsp;
     */
    public val eventArn: String

    /**
     * The internal ID for an internet event in Internet Monitor.
     */
    public val eventId: String

    /**
     * The current status of an internet event.&nbsp;
     */
    public val eventStatus: InternetEventStatus

    /**
     * The type of internet event that is currently being displayed. The type can be one of the following types:
     *  - A `performance` type indicates that the event is a performance-related issue.
     *  - An `availability` type indicates that the event is an availability-related issue.
     */
    public val eventType: InternetEventType

    /**
     * The timestamp when the state of an event changed to `ACTIVE`.
     */
    public val startedAt: Instant

    /**
     * Every required member is checked here, so build() throws IllegalArgumentException for
     * whichever is first found null, in this order. clientLocation and endedAt may stay null.
     */
    init {
        this.eventArn = requireNotNull(builder.eventArn) { "A non-null value must be provided for eventArn" }
        this.eventId = requireNotNull(builder.eventId) { "A non-null value must be provided for eventId" }
        this.eventStatus = requireNotNull(builder.eventStatus) { "A non-null value must be provided for eventStatus" }
        this.eventType = requireNotNull(builder.eventType) { "A non-null value must be provided for eventType" }
        this.startedAt = requireNotNull(builder.startedAt) { "A non-null value must be provided for startedAt" }
    }

    override fun toString(): String = buildString {
        append("GetInternetEventResponse(")
        append("clientLocation=$clientLocation,")
        append("endedAt=$endedAt,")
        append("eventArn=$eventArn,")
        append("eventId=$eventId,")
        append("eventStatus=$eventStatus,")
        append("eventType=$eventType,")
        append("startedAt=$startedAt")
        append(")")
    }

    /**
     * Null optional members count as 0. The fields are folded with 31 in the same order that
     * equals compares them, so equal objects always hash the same.
     */
    override fun hashCode(): Int {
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
        // The exact runtime class must match, so instances of any other type are never equal.
        if (other == null || this::class != other::class) return false

        other as GetInternetEventResponse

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
     * The builder starts from this instance's values and then the block applies overrides. Setting
     * a required member to null inside the block makes build() throw.
     */
    public fun copy(block: Builder.() -> Unit = {}): GetInternetEventResponse {
        val builder = Builder(this)
        builder.block()
        return builder.build()
    }

    public companion object {
        /**
         * The block runs on an empty builder, so it must set all five required members or build()
         * throws.
         */
        public operator fun invoke(block: Builder.() -> Unit): GetInternetEventResponse {
            val builder = Builder()
            builder.block()
            return builder.build()
        }
    }

    @SdkDsl
    public class Builder {
        /**
         * The location that Internet Monitor determines as the epicenter of a health event.
         */
        public var clientLocation: ClientLocation? = null

        /**
         * The timestamp when the state of an event changed to `RESOLVED`.
         */
        public var endedAt: Instant? = null

        /**
         * The ARN (Amazon Resource Name) that identifies an internet event in Internet Monitor.&nbsp;
         */
        public var eventArn: String? = null

        /**
         * The internal ID for an internet event in Internet Monitor.
         */
        public var eventId: String? = null

        /**
         * The current status of an internet event.&nbsp;
         */
        public var eventStatus: InternetEventStatus? = null

        /**
         * The type of internet event that is currently being displayed. The type can be one of the following types:
         *  - A `performance` type indicates that the event is a performance-related issue.
         *  - An `availability` type indicates that the event is an availability-related issue.
         */
        public var eventType: InternetEventType? = null

        /**
         * The timestamp when the state of an event changed to `ACTIVE`.
         */
        public var startedAt: Instant? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: GetInternetEventResponse) : this() {
            this.clientLocation = x.clientLocation
            this.endedAt = x.endedAt
            this.eventArn = x.eventArn
            this.eventId = x.eventId
            this.eventStatus = x.eventStatus
            this.eventType = x.eventType
            this.startedAt = x.startedAt
        }

        @PublishedApi
        internal fun build(): GetInternetEventResponse = GetInternetEventResponse(this)

        public fun clientLocation(block: ClientLocation.Builder.() -> Unit) {
            // This builds a new ClientLocation from the block and replaces any earlier value
            // outright. Earlier fields are not merged in.
            this.clientLocation = ClientLocation(block)
        }

        /**
         * Fills each missing required member with a placeholder so that build() cannot fail on it.
         * Values that were already set are left as they are.
         */
        internal fun correctErrors(): Builder = apply {
            if (eventArn == null) {
                // A missing ARN or ID becomes an empty string, not null.
                eventArn = ""
            }
            if (eventId == null) {
                eventId = ""
            }
            if (eventStatus == null) { 
                // A missing enum is recorded as SdkUnknown("no value provided") rather than as a
                // guessed known status.
                eventStatus = InternetEventStatus.SdkUnknown("no value provided")
            }
            if (eventType == null) { 
                eventType = InternetEventType.SdkUnknown("no value provided")
            }
            if (startedAt == null) {
                // A missing start time becomes the Unix epoch, zero seconds.
                startedAt = Instant.fromEpochSeconds(0)
            }
        }
    }
}
