// Stand-in for the runtime library: the request that an operation's serializer fills.
package aws.smithy.kotlin.runtime.http.request

import aws.smithy.kotlin.runtime.collections.MutableMultiMap
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

public class HttpRequestBuilder {
    public var method: HttpMethod = HttpMethod.GET
    public val url: UrlBuilder = UrlBuilder()
    public val headers: HeadersBuilder = HeadersBuilder()
    public var body: HttpBody = HttpBody.Empty
}

public fun HttpRequestBuilder.url(block: UrlBuilder.() -> Unit): Unit = url.block()

public class UrlBuilder {
    public val path: PathBuilder = PathBuilder()
    public val parameters: ParametersBuilder = ParametersBuilder()
}

public class PathBuilder {
    public var encoded: String = ""

    public fun encodedSegments(block: MutableList<String>.() -> Unit) {
        encoded = mutableListOf<String>().apply(block).joinToString("/", prefix = "/")
    }
}

public class ParametersBuilder {
    /** The query's `name=value` pairs, already encoded. */
    public val encoded: MutableList<String> = mutableListOf()

    public fun decodedParameters(encoding: PercentEncoding, block: MutableMultiMap<String, String>.() -> Unit) {
        MutableMultiMap<String, String>().apply(block).forEach { (name, values) ->
            values.forEach { encoded += "${encoding.encode(name)}=${encoding.encode(it)}" }
        }
    }
}

public class HeadersBuilder : LinkedHashMap<String, String>() {
    /**
     * Names match case-sensitively here, unlike the runtime's headers builder, so a header set as
     * content-type would not stop this from adding Content-Type.
     */
    public fun setMissing(name: String, value: String) {
        putIfAbsent(name, value)
    }
}
