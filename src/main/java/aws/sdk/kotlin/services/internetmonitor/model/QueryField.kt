/*
 * Holds an optional name and an optional type, both plain strings rather than enum types, so any
 * value passes through unchecked. Instances are built only through Builder. With nothing set,
 * toString prints QueryField(name=null,type=null).
 */
package aws.sdk.kotlin.services.internetmonitor.model

import aws.smithy.kotlin.runtime.SdkDsl

public class QueryField private constructor(builder: Builder) {
    public val name: String? = builder.name
    public val type: String? = builder.type

    override fun toString(): String = buildString {
        append("QueryField(")
        append("name=$name,")
        append("type=$type)")
    }

    override fun hashCode(): Int {
        // The hash starts from name and folds type in with a factor of 31. Both null gives 0; name
        // "a" alone gives 31 * 97 = 3007.
        var result = name?.hashCode() ?: 0
        result = 31 * result + (type?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as QueryField

        if (name != other.name) return false
        if (type != other.type) return false

        return true
    }

    public inline fun copy(block: Builder.() -> Unit = {}): QueryField =
        Builder(this).apply(block).build()

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): QueryField =
            Builder().apply(block).build()
    }
    @SdkDsl
    public class Builder @PublishedApi internal constructor() {
        public var name: String? = null
        public var type: String? = null

        @PublishedApi
        internal constructor(x: QueryField) : this() {
            this.name = x.name
            this.type = x.type
        }
        @PublishedApi
        internal fun build(): QueryField = QueryField(this)

        /**
         * Neither field is required, so nothing is filled in.
         */
        internal fun correctErrors(): Builder = apply {
        }
    }

}
