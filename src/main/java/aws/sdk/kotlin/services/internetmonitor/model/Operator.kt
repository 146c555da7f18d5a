/*
 * Wraps EQUALS and NOT_EQUALS as singletons and keeps any other string in SdkUnknown. value is the
 * form to send; toString gives the Kotlin name.
 */
package aws.sdk.kotlin.services.internetmonitor.model

public sealed class Operator {
    public abstract val value: String

    public object Equals : Operator() {
        override val value: String = "EQUALS"
        override fun toString(): String = "Equals"
    }

    public object NotEquals : Operator() {
        override val value: String = "NOT_EQUALS"
        override fun toString(): String = "NotEquals"
    }

    public data class SdkUnknown(override val value: String) : Operator() {
        override fun toString(): String = "SdkUnknown($value)"
    }

    public companion object {
        /**
         * Unrecognised input, such as "equals" in lower case, becomes SdkUnknown rather than
         * causing an exception.
         */
        public fun fromValue(value: String): Operator = when (value) {
            "EQUALS" -> Equals
            "NOT_EQUALS" -> NotEquals
            else -> SdkUnknown(value)
        }
    }
}
