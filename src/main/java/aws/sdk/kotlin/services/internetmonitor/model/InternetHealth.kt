/*
 * Immutable wrapper around one optional performance measurement, created through its Builder by
 * the companion invoke or by copy. Because the only field is nullable, build never throws and
 * correctErrors has nothing to fill.
 */
package aws.sdk.kotlin.services.internetmonitor.model

import aws.smithy.kotlin.runtime.SdkDsl

public class InternetHealth private constructor(builder: Builder) {
    public val performance: PerformanceMeasurement? = builder.performance

    override fun toString(): String = buildString {
        append("InternetHealth(")
        append("performance=$performance)")
    }

    override fun hashCode(): Int {
        // With a single field, the hash is that field's hash, or 0 when performance is null.
        var result = performance?.hashCode() ?: 0
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as InternetHealth

        // Equality rests entirely on PerformanceMeasurement's own equals.
        if (performance != other.performance) return false

        return true
    }

    /**
     * copy() with no block yields a separate instance that is equal to this one.
     */
    public inline fun copy(block: Builder.() -> Unit = {}): InternetHealth =
        Builder(this).apply(block).build()

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): InternetHealth =
            Builder().apply(block).build()
    }
    @SdkDsl
    public class Builder @PublishedApi internal constructor() {
        public var performance: PerformanceMeasurement? = null

        @PublishedApi
        internal constructor(x: InternetHealth) : this() {
            this.performance = x.performance
        }
        @PublishedApi
        internal fun build(): InternetHealth = InternetHealth(this)

        internal fun correctErrors(): Builder = apply {
        }
    }

}
