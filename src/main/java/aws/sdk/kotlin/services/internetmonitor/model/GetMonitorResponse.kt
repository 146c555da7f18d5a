/*
 * Holds the answer to a monitor lookup: creation and modification times, ARN and name, resources,
 * configuration status, and optional settings such as the health events configuration and tags.
 * Six fields are required and are checked in the constructor, while the other seven may be null.
 * Instances are made only through the Builder, either from scratch via the companion invoke or
 * from an existing response via copy. correctErrors gives each required field a placeholder, so a
 * response missing some of them can still be built.
 */
package aws.sdk.kotlin.services.internetmonitor.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.time.Instant

public class GetMonitorResponse private constructor(builder: Builder) {
    /**
     * Each requireNotNull throws IllegalArgumentException naming its field, so the first missing
     * required field in declaration order is the one reported.
     */
    public val createdAt: Instant = requireNotNull(builder.createdAt) { "A non-null value must be provided for createdAt" }
    /**
     * Null when no configuration was set. The example then starts from an empty HealthEventsConfig
     * before copying it.
     */
    public val healthEventsConfig: HealthEventsConfig? = builder.healthEventsConfig
    public val internetMeasurementsLogDelivery: InternetMeasurementsLogDelivery? = builder.internetMeasurementsLogDelivery
    public val maxCityNetworksToMonitor: Int? = builder.maxCityNetworksToMonitor
    public val modifiedAt: Instant = requireNotNull(builder.modifiedAt) { "A non-null value must be provided for modifiedAt" }
    public val monitorArn: String = requireNotNull(builder.monitorArn) { "A non-null value must be provided for monitorArn" }
    public val monitorName: String = requireNotNull(builder.monitorName) { "A non-null value must be provided for monitorName" }
    public val processingStatus: MonitorProcessingStatusCode? = builder.processingStatus
    public val processingStatusInfo: String? = builder.processingStatusInfo
    /**
     * Required but may be empty. correctErrors substitutes an empty list when it is missing.
     */
    public val resources: List<String> = requireNotNull(builder.resources) { "A non-null value must be provided for resources" }
    public val status: MonitorConfigState = requireNotNull(builder.status) { "A non-null value must be provided for status" }
    /**
     * Optional, unlike resources. An unset value stays null and is never turned into an empty map.
     */
    public val tags: Map<String, String>? = builder.tags
    public val trafficPercentageToMonitor: Int? = builder.trafficPercentageToMonitor

    /**
     * Prints all thirteen fields, with nulls shown as null, so a whole response fits on one log
     * line.
     */
    override fun toString(): String = buildString {
        append("GetMonitorResponse(")
        append("createdAt=$createdAt,")
        append("healthEventsConfig=$healthEventsConfig,")
        append("internetMeasurementsLogDelivery=$internetMeasurementsLogDelivery,")
        append("maxCityNetworksToMonitor=$maxCityNetworksToMonitor,")
        append("modifiedAt=$modifiedAt,")
        append("monitorArn=$monitorArn,")
        append("monitorName=$monitorName,")
        append("processingStatus=$processingStatus,")
        append("processingStatusInfo=$processingStatusInfo,")
        append("resources=$resources,")
        append("status=$status,")
        append("tags=$tags,")
        append("trafficPercentageToMonitor=$trafficPercentageToMonitor)")
    }

    /**
     * Required fields hash directly and optional ones count as 0 when null. All are folded in
     * declaration order with 31, matching the fields equals compares.
     */
    override fun hashCode(): Int {
        var result = createdAt.hashCode()
        result = 31 * result + (healthEventsConfig?.hashCode() ?: 0)
        result = 31 * result + (internetMeasurementsLogDelivery?.hashCode() ?: 0)
        result = 31 * result + (maxCityNetworksToMonitor?.hashCode() ?: 0)
        result = 31 * result + (modifiedAt.hashCode())
        result = 31 * result + (monitorArn.hashCode())
        result = 31 * result + (monitorName.hashCode())
        result = 31 * result + (processingStatus?.hashCode() ?: 0)
        result = 31 * result + (processingStatusInfo?.hashCode() ?: 0)
        result = 31 * result + (resources.hashCode())
        result = 31 * result + (status.hashCode())
        result = 31 * result + (tags?.hashCode() ?: 0)
        result = 31 * result + (trafficPercentageToMonitor?.hashCode() ?: 0)
        return result
    }

    /**
     * Compares all thirteen fields, so two responses that differ only in modifiedAt are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as GetMonitorResponse

        if (createdAt != other.createdAt) return false
        if (healthEventsConfig != other.healthEventsConfig) return false
        if (internetMeasurementsLogDelivery != other.internetMeasurementsLogDelivery) return false
        if (maxCityNetworksToMonitor != other.maxCityNetworksToMonitor) return false
        if (modifiedAt != other.modifiedAt) return false
        if (monitorArn != other.monitorArn) return false
        if (monitorName != other.monitorName) return false
        if (processingStatus != other.processingStatus) return false
        if (processingStatusInfo != other.processingStatusInfo) return false
        if (resources != other.resources) return false
        if (status != other.status) return false
        if (tags != other.tags) return false
        if (trafficPercentageToMonitor != other.trafficPercentageToMonitor) return false

        return true
    }

    /**
     * copy reruns the constructor checks, so a block that sets a required field back to null
     * throws.
     */
    public inline fun copy(block: Builder.() -> Unit = {}): GetMonitorResponse =
        Builder(this).apply(block).build()

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): GetMonitorResponse =
            Builder().apply(block).build()
    }
    @SdkDsl
    public class Builder @PublishedApi internal constructor() {
        public var createdAt: Instant? = null
        public var healthEventsConfig: HealthEventsConfig? = null
        public var internetMeasurementsLogDelivery: InternetMeasurementsLogDelivery? = null
        public var maxCityNetworksToMonitor: Int? = null
        public var modifiedAt: Instant? = null
        public var monitorArn: String? = null
        public var monitorName: String? = null
        public var processingStatus: MonitorProcessingStatusCode? = null
        public var processingStatusInfo: String? = null
        public var resources: List<String>? = null
        public var status: MonitorConfigState? = null
        public var tags: Map<String, String>? = null
        public var trafficPercentageToMonitor: Int? = null

        /**
         * Copies each field reference from an existing response. The resources list and tags map
         * are shared, not duplicated.
         */
        @PublishedApi
        internal constructor(x: GetMonitorResponse) : this() {
            this.createdAt = x.createdAt
            this.healthEventsConfig = x.healthEventsConfig
            this.internetMeasurementsLogDelivery = x.internetMeasurementsLogDelivery
            this.maxCityNetworksToMonitor = x.maxCityNetworksToMonitor
            this.modifiedAt = x.modifiedAt
            this.monitorArn = x.monitorArn
            this.monitorName = x.monitorName
            this.processingStatus = x.processingStatus
            this.processingStatusInfo = x.processingStatusInfo
            this.resources = x.resources
            this.status = x.status
            this.tags = x.tags
            this.trafficPercentageToMonitor = x.trafficPercentageToMonitor
        }
        @PublishedApi
        internal fun build(): GetMonitorResponse = GetMonitorResponse(this)

        /**
         * Fills each of the six required fields that is null. Timestamps get
         * Instant.fromEpochSeconds(0), ARN and name get empty strings, resources an empty list,
         * and status an SdkUnknown value. Optional fields stay null.
         */
        internal fun correctErrors(): Builder = apply {
            if (createdAt == null) createdAt = Instant.fromEpochSeconds(0)
            if (modifiedAt == null) modifiedAt = Instant.fromEpochSeconds(0)
            if (monitorArn == null) monitorArn = ""
            if (monitorName == null) monitorName = ""
            if (resources == null) resources = emptyList()
            // The placeholder is an SdkUnknown carrying fixed text, so it does not match any of
            // the known status values.
            if (status == null) status = MonitorConfigState.SdkUnknown("no value provided")
        }
    }

}
