/*
 * Carries an access-denied error message as an InternetMonitorException, built through a builder
 * with a single optional field.
 */
package aws.sdk.kotlin.services.internetmonitor.model

import aws.smithy.kotlin.runtime.SdkDsl

public class AccessDeniedException private constructor(builder: Builder) : InternetMonitorException(builder.message) {
    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): AccessDeniedException =
            Builder().apply(block).build()
    }
    @SdkDsl
    public class Builder @PublishedApi internal constructor() {
        public var message: String? = null

        @PublishedApi
        internal fun build(): AccessDeniedException = AccessDeniedException(this)

        /**
         * Changes nothing: message may stay null, so the builder comes back as it was.
         */
        internal fun correctErrors(): Builder = apply {
        }
    }
}
