// Stand-in for the runtime library: the HTTP values an operation's (de)serializers see.
package aws.smithy.kotlin.runtime.http

public enum class HttpMethod { GET, POST, PATCH, DELETE }

public sealed class HttpBody {
    public object Empty : HttpBody()

    public class Bytes(public val bytes: ByteArray) : HttpBody()

    public companion object {
        public fun fromBytes(bytes: ByteArray): HttpBody = Bytes(bytes)
    }
}

public data class HttpStatusCode(val value: Int)

public fun HttpStatusCode.isSuccess(): Boolean = value in 200..299

/** Header names match without regard to case. */
public class Headers(private val values: Map<String, List<String>>) {
    public operator fun get(name: String): String? =
        values.entries.firstOrNull { it.key.equals(name, ignoreCase = true) }?.value?.firstOrNull()
}

public data class HttpResponse(val status: HttpStatusCode, val headers: Headers, val body: HttpBody)

public data class HttpCall(val response: HttpResponse)
