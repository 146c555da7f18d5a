/*
 * Exception type built like the models: the companion invoke fills a Builder whose only field,
 * message, is passed to the InternetMonitorException constructor. Unlike the data models, it
 * defines no copy, equals or hashCode here.
 */
package aws.sdk.kotlin.services.internetmonitor.model

import aws.smithy.kotlin.runtime.SdkDsl

public class NotFoundException private constructor(builder: Builder) : InternetMonitorException(builder.message) {
    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): NotFoundException =
            Builder().apply(block).build()
    }
    @SdkDsl
    public class Builder @PublishedApi internal constructor() {
        public var message: String? = null

        @PublishedApi
        internal fun build(): NotFoundException = NotFoundException(this)

        internal fun correctErrors(): Builder = apply {
        }
    }
}
