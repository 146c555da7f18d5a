/*
 * Holds one query filter as a field, an operator and a list of values. All three are optional, so
 * build never throws. Both the companion invoke and copy go through the Builder. Equality and
 * hashing cover all three fields, and null equals null.
 */
package aws.sdk.kotlin.services.internetmonitor.model

import aws.smithy.kotlin.runtime.SdkDsl

public class FilterParameter private constructor(builder: Builder) {
    public val field: String? = builder.field
    public val operator: Operator? = builder.operator
    /**
     * The list reference from the builder is stored directly, so changes to a mutable list after
     * build show up in this filter.
     */
    public val values: List<String>? = builder.values

    override fun toString(): String = buildString {
        append("FilterParameter(")
        append("field=$field,")
        append("operator=$operator,")
        append("values=$values)")
    }

    override fun hashCode(): Int {
        // A null field contributes 0, so a filter with every field null hashes to 0·31·31 = 0.
        var result = field?.hashCode() ?: 0
        result = 31 * result + (operator?.hashCode() ?: 0)
        result = 31 * result + (values?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as FilterParameter

        if (field != other.field) return false
        if (operator != other.operator) return false
        if (values != other.values) return false

        return true
    }

    /**
     * Reuses this filter's values, so changing only values in the block keeps the same field and
     * operator.
     */
    public inline fun copy(block: Builder.() -> Unit = {}): FilterParameter =
        Builder(this).apply(block).build()

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): FilterParameter =
            Builder().apply(block).build()
    }
    @SdkDsl
    public class Builder @PublishedApi internal constructor() {
        public var field: String? = null
        public var operator: Operator? = null
        public var values: List<String>? = null

        @PublishedApi
        internal constructor(x: FilterParameter) : this() {
            this.field = x.field
            this.operator = x.operator
            this.values = x.values
        }
        @PublishedApi
        internal fun build(): FilterParameter = FilterParameter(this)

        /**
         * No field is required, so nothing is filled in.
         */
        internal fun correctErrors(): Builder = apply {
        }
    }

}
