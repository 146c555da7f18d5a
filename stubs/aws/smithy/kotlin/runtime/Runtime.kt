// Stand-in for the runtime library: the DSL marker and the base of service exceptions.
package aws.smithy.kotlin.runtime

@DslMarker
public annotation class SdkDsl

/** Base of the exceptions a service answers with; the error metadata is filled in from the response. */
public open class ServiceException(message: String?, cause: Throwable?) : RuntimeException(message, cause) {
    public var errorCode: String? = null
        internal set
    public var errorMessage: String? = null
        internal set
    public var statusCode: Int? = null
        internal set
}
