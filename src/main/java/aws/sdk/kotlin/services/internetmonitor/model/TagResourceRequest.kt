package aws.sdk.kotlin.services.internetmonitor.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Both members are required, and resourceArn is checked first, so a builder missing both fails
 * with the resourceArn message.
 */
public class TagResourceRequest private constructor(builder: Builder) {
    /**
     * The Amazon Resource Name (ARN) of the resource that you want to add tags to.
     */
    public val resourceArn: String = requireNotNull(builder.resourceArn) { "A non-null value must be provided for resourceArn" }
    /**
     * The tags that you want to add to the resource.
     */
    public val tags: Map<String, String> = requireNotNull(builder.tags) { "A non-null value must be provided for tags" }

    override fun toString(): String = buildString {
        append("TagResourceRequest(")
        append("resourceArn=$resourceArn,")
        append("tags=$tags)")
    }

    override fun hashCode(): Int {
        var result = resourceArn.hashCode()
        result = 31 * result + (tags.hashCode())
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as TagResourceRequest

        if (resourceArn != other.resourceArn) return false
        // Map equality compares entries, so two tag maps with the same pairs match regardless of
        // insertion order.
        if (tags != other.tags) return false

        return true
    }

    public inline fun copy(block: Builder.() -> Unit = {}): TagResourceRequest =
        Builder(this).apply(block).build()

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): TagResourceRequest =
            Builder().apply(block).build()
    }
    @SdkDsl
    public class Builder @PublishedApi internal constructor() {
        /**
         * The Amazon Resource Name (ARN) of the resource that you want to add tags to.
         */
        public var resourceArn: String? = null
        /**
         * The tags that you want to add to the resource.
         */
        public var tags: Map<String, String>? = null

        /**
         * Assigns the map reference itself, so this builder and the source request share one tags
         * map.
         */
        @PublishedApi
        internal constructor(x: TagResourceRequest) : this() {
            this.resourceArn = x.resourceArn
            this.tags = x.tags
        }
        @PublishedApi
        internal fun build(): TagResourceRequest = TagResourceRequest(this)

        /**
         * Defaults any missing required member so that build() does not throw; an unset tags
         * becomes an empty map rather than null.
         */
        internal fun correctErrors(): Builder = apply {
            if (resourceArn == null) resourceArn = ""
            if (tags == null) tags = mapOf<String, String>()
        }
    }

}
