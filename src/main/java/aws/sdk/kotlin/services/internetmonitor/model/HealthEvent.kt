/*
 * Holds one health event: its ARN and id, impact type and status, the locations it affected, a
 * score threshold, a traffic share and several timestamps. Seven fields are required and are
 * checked in the constructor. createdAt, endedAt and percentOfTotalTrafficImpacted may be null,
 * and healthScoreThreshold is a plain Double that defaults to 0.0. Instances come only from the
 * Builder, through the companion invoke or copy. correctErrors gives the seven required fields
 * placeholders so build can succeed.
 */
package aws.sdk.kotlin.services.internetmonitor.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.time.Instant

public class HealthEvent private constructor(builder: Builder) {
    /**
     * createdAt and endedAt are optional, so either may be null on a built event.
     */
    public val createdAt: Instant? = builder.createdAt
    public val endedAt: Instant? = builder.endedAt
    public val eventArn: String = requireNotNull(builder.eventArn) { "A non-null value must be provided for eventArn" }
    public val eventId: String = requireNotNull(builder.eventId) { "A non-null value must be provided for eventId" }
    /**
     * Not nullable and never checked. The builder starts it at 0.0, so an unset threshold reads as
     * 0.0 rather than null or an error.
     */
    public val healthScoreThreshold: Double = builder.healthScoreThreshold
    public val impactType: HealthEventImpactType = requireNotNull(builder.impactType) { "A non-null value must be provided for impactType" }
    /**
     * Required list. The example loops over it for each event, and an empty list prints no
     * location lines.
     */
    public val impactedLocations: List<ImpactedLocation> = requireNotNull(builder.impactedLocations) { "A non-null value must be provided for impactedLocations" }
    public val lastUpdatedAt: Instant = requireNotNull(builder.lastUpdatedAt) { "A non-null value must be provided for lastUpdatedAt" }
    /**
     * Optional, unlike healthScoreThreshold, so an unset share stays null instead of becoming 0.0.
     */
    public val percentOfTotalTrafficImpacted: Double? = builder.percentOfTotalTrafficImpacted
    public val startedAt: Instant = requireNotNull(builder.startedAt) { "A non-null value must be provided for startedAt" }
    public val status: HealthEventStatus = requireNotNull(builder.status) { "A non-null value must be provided for status" }

    /**
     * Prints all eleven fields, with each impacted location shown through its own toString.
     */
    override fun toString(): String = buildString {
        append("HealthEvent(")
        append("createdAt=$createdAt,")
        append("endedAt=$endedAt,")
        append("eventArn=$eventArn,")
        append("eventId=$eventId,")
        append("healthScoreThreshold=$healthScoreThreshold,")
        append("impactType=$impactType,")
        append("impactedLocations=$impactedLocations,")
        append("lastUpdatedAt=$lastUpdatedAt,")
        append("percentOfTotalTrafficImpacted=$percentOfTotalTrafficImpacted,")
        append("startedAt=$startedAt,")
        append("status=$status)")
    }

    /**
     * Nullable fields add 0 when null, and the rest hash directly, folded with 31 in declaration
     * order.
     */
    override fun hashCode(): Int {
        var result = createdAt?.hashCode() ?: 0
        result = 31 * result + (endedAt?.hashCode() ?: 0)
        result = 31 * result + (eventArn.hashCode())
        result = 31 * result + (eventId.hashCode())
        result = 31 * result + (healthScoreThreshold.hashCode())
        result = 31 * result + (impactType.hashCode())
        result = 31 * result + (impactedLocations.hashCode())
        result = 31 * result + (lastUpdatedAt.hashCode())
        result = 31 * result + (percentOfTotalTrafficImpacted?.hashCode() ?: 0)
        result = 31 * result + (startedAt.hashCode())
        result = 31 * result + (status.hashCode())
        return result
    }

    /**
     * After an identity shortcut and a same-class check, all eleven fields are compared one by
     * one.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as HealthEvent

        if (createdAt != other.createdAt) return false
        if (endedAt != other.endedAt) return false
        if (eventArn != other.eventArn) return false
        if (eventId != other.eventId) return false
        if (healthScoreThreshold != other.healthScoreThreshold) return false
        if (impactType != other.impactType) return false
        if (impactedLocations != other.impactedLocations) return false
        if (lastUpdatedAt != other.lastUpdatedAt) return false
        if (percentOfTotalTrafficImpacted != other.percentOfTotalTrafficImpacted) return false
        if (startedAt != other.startedAt) return false
        if (status != other.status) return false

        return true
    }

    /**
     * Builds a new event from this one's values plus the block's changes, rerunning the
     * required-field checks.
     */
    public inline fun copy(block: Builder.() -> Unit = {}): HealthEvent =
        Builder(this).apply(block).build()

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): HealthEvent =
            Builder().apply(block).build()
    }
    @SdkDsl
    public class Builder @PublishedApi internal constructor() {
        public var createdAt: Instant? = null
        public var endedAt: Instant? = null
        public var eventArn: String? = null
        public var eventId: String? = null
        /**
         * Starts at 0.0 instead of null, which is why neither the constructor nor correctErrors
         * handles it.
         */
        public var healthScoreThreshold: Double = 0.0
        public var impactType: HealthEventImpactType? = null
        public var impactedLocations: List<ImpactedLocation>? = null
        public var lastUpdatedAt: Instant? = null
        public var percentOfTotalTrafficImpacted: Double? = null
        public var startedAt: Instant? = null
        public var status: HealthEventStatus? = null

        /**
         * Copies every field from an existing event, sharing the impactedLocations list rather
         * than duplicating it.
         */
        @PublishedApi
        internal constructor(x: HealthEvent) : this() {
            this.createdAt = x.createdAt
            this.endedAt = x.endedAt
            this.eventArn = x.eventArn
            this.eventId = x.eventId
            this.healthScoreThreshold = x.healthScoreThreshold
            this.impactType = x.impactType
            this.impactedLocations = x.impactedLocations
            this.lastUpdatedAt = x.lastUpdatedAt
            this.percentOfTotalTrafficImpacted = x.percentOfTotalTrafficImpacted
            this.startedAt = x.startedAt
            this.status = x.status
        }
        @PublishedApi
        internal fun build(): HealthEvent = HealthEvent(this)

        /**
         * Fills the seven required fields when null. The ARN and id get empty strings,
         * impactedLocations an empty list, and impactType and status SdkUnknown values carrying
         * fixed text.
         */
        internal fun correctErrors(): Builder = apply {
            if (eventArn == null) eventArn = ""
            if (eventId == null) eventId = ""
            if (impactType == null) impactType = HealthEventImpactType.SdkUnknown("no value provided")
            if (impactedLocations == null) impactedLocations = emptyList()
            // Both required timestamps fall back to Instant.fromEpochSeconds(0). createdAt and
            // endedAt stay null because they are optional.
            if (lastUpdatedAt == null) lastUpdatedAt = Instant.fromEpochSeconds(0)
            if (startedAt == null) startedAt = Instant.fromEpochSeconds(0)
            if (status == null) status = HealthEventStatus.SdkUnknown("no value provided")
        }
    }

}
