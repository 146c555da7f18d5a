/*
 * An empty response model that carries no data. Any two instances are equal and share one hash
 * code, which comes from the class alone. New instances come from the companion invoke or from
 * copy, and both of them run a block on a Builder that has nothing to set.
 */
package aws.sdk.kotlin.services.internetmonitor.model

import aws.smithy.kotlin.runtime.SdkDsl

public class TagResourceResponse private constructor(builder: Builder) {
    override fun toString(): String = "TagResourceResponse()"

    override fun hashCode(): Int = this::class.hashCode()

    override fun equals(other: Any?): Boolean = other != null && this::class == other::class

    public inline fun copy(block: Builder.() -> Unit = {}): TagResourceResponse =
        Builder(this).apply(block).build()

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): TagResourceResponse =
            Builder().apply(block).build()
    }
    @SdkDsl
    public class Builder @PublishedApi internal constructor() {
        @PublishedApi
        internal constructor(x: TagResourceResponse) : this()
        @PublishedApi
        internal fun build(): TagResourceResponse = TagResourceResponse(this)

        /**
         * There are no fields, so there is nothing to fill in before build.
         */
        internal fun correctErrors(): Builder = apply {
        }
    }

}
