/*
 * Represents a result with no fields. Every instance equals every other instance of this class,
 * and all share one hash code, taken from the class itself. The Builder carries no state, so copy
 * and invoke both just produce a new instance that is equal to any existing one.
 */
package aws.sdk.kotlin.services.internetmonitor.model

import aws.smithy.kotlin.runtime.SdkDsl

public class StopQueryResponse private constructor(builder: Builder) {
    override fun toString(): String = "StopQueryResponse()"

    override fun hashCode(): Int = this::class.hashCode()

    override fun equals(other: Any?): Boolean = other != null && this::class == other::class

    public inline fun copy(block: Builder.() -> Unit = {}): StopQueryResponse =
        Builder(this).apply(block).build()

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): StopQueryResponse =
            Builder().apply(block).build()
    }
    @SdkDsl
    public class Builder @PublishedApi internal constructor() {
        @PublishedApi
        internal constructor(x: StopQueryResponse) : this()
        @PublishedApi
        internal fun build(): StopQueryResponse = StopQueryResponse(this)

        internal fun correctErrors(): Builder = apply {
        }
    }

}
