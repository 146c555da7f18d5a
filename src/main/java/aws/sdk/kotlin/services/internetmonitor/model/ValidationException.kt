/*
 * An error type that holds only a nullable message, forwarded to the InternetMonitorException
 * constructor. The companion invoke is the only public way to make one: it applies a block to a
 * new Builder and then builds it.
 */
package aws.sdk.kotlin.services.internetmonitor.model

import aws.smithy.kotlin.runtime.SdkDsl

public class ValidationException private constructor(builder: Builder) : InternetMonitorException(builder.message) {
    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): ValidationException =
            Builder().apply(block).build()
    }
    @SdkDsl
    public class Builder @PublishedApi internal constructor() {
        public var message: String? = null

        @PublishedApi
        internal fun build(): ValidationException = ValidationException(this)

        internal fun correctErrors(): Builder = apply {
        }
    }
}
