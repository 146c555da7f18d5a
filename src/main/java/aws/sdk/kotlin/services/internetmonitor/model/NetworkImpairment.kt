/*
 * Describes an impairment as an event type plus two lists of Network values, all three required.
 * The constructor throws IllegalArgumentException if any of them is null. correctErrors replaces
 * missing ones with empty lists and an SdkUnknown event type, so the builder can then be built.
 * Equality and hashing walk each list in order, so the same networks in a different order make two
 * impairments unequal.
 */
package aws.sdk.kotlin.services.internetmonitor.model

import aws.smithy.kotlin.runtime.SdkDsl

public class NetworkImpairment private constructor(builder: Builder) {
    public val asPath: List<Network> = requireNotNull(builder.asPath) { "A non-null value must be provided for asPath" }
    public val networkEventType: TriangulationEventType = requireNotNull(builder.networkEventType) { "A non-null value must be provided for networkEventType" }
    public val networks: List<Network> = requireNotNull(builder.networks) { "A non-null value must be provided for networks" }

    override fun toString(): String = buildString {
        append("NetworkImpairment(")
        append("asPath=$asPath,")
        append("networkEventType=$networkEventType,")
        append("networks=$networks)")
    }

    override fun hashCode(): Int {
        var result = asPath.hashCode()
        result = 31 * result + (networkEventType.hashCode())
        result = 31 * result + (networks.hashCode())
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as NetworkImpairment

        // List equality delegates to Network.equals element by element, comparing the name and
        // number of each entry.
        if (asPath != other.asPath) return false
        if (networkEventType != other.networkEventType) return false
        if (networks != other.networks) return false

        return true
    }

    public inline fun copy(block: Builder.() -> Unit = {}): NetworkImpairment =
        Builder(this).apply(block).build()

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): NetworkImpairment =
            Builder().apply(block).build()
    }
    @SdkDsl
    public class Builder @PublishedApi internal constructor() {
        public var asPath: List<Network>? = null
        public var networkEventType: TriangulationEventType? = null
        public var networks: List<Network>? = null

        @PublishedApi
        internal constructor(x: NetworkImpairment) : this() {
            // The lists are assigned by reference, so copy gives a new list only when the block
            // assigns one.
            this.asPath = x.asPath
            this.networkEventType = x.networkEventType
            this.networks = x.networks
        }
        @PublishedApi
        internal fun build(): NetworkImpairment = NetworkImpairment(this)

        internal fun correctErrors(): Builder = apply {
            if (asPath == null) asPath = emptyList()
            // An SdkUnknown placeholder stands in for a missing event type so that the
            // constructor's null check passes.
            if (networkEventType == null) networkEventType = TriangulationEventType.SdkUnknown("no value provided")
            if (networks == null) networks = emptyList()
        }
    }

}
