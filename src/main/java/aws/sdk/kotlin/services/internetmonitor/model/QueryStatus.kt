/*
 * Models query state as five singletons, QUEUED, RUNNING, SUCCEEDED, FAILED and CANCELED, plus
 * SdkUnknown for any other string. Each known state is a single object, so == and === agree for
 * them.
 */
package aws.sdk.kotlin.services.internetmonitor.model

public sealed class QueryStatus {
    public abstract val value: String

    public object Queued : QueryStatus() {
        override val value: String = "QUEUED"
        override fun toString(): String = "Queued"
    }

    public object Running : QueryStatus() {
        override val value: String = "RUNNING"
        override fun toString(): String = "Running"
    }

    public object Succeeded : QueryStatus() {
        override val value: String = "SUCCEEDED"
        override fun toString(): String = "Succeeded"
    }

    public object Failed : QueryStatus() {
        override val value: String = "FAILED"
        override fun toString(): String = "Failed"
    }

    public object Canceled : QueryStatus() {
        override val value: String = "CANCELED"
        override fun toString(): String = "Canceled"
    }

    /**
     * A when that looks for Succeeded or Failed must also handle this case, or an unlisted status
     * matches neither.
     */
    public data class SdkUnknown(override val value: String) : QueryStatus() {
        override fun toString(): String = "SdkUnknown($value)"
    }

    public companion object {
        /**
         * The spelling matched is CANCELED with one L, so "CANCELLED" falls through to SdkUnknown.
         */
        public fun fromValue(value: String): QueryStatus = when (value) {
            "QUEUED" -> Queued
            "RUNNING" -> Running
            "SUCCEEDED" -> Succeeded
            "FAILED" -> Failed
            "CANCELED" -> Canceled
            else -> SdkUnknown(value)
        }
    }
}
