// Stand-in for the runtime library: reads the code and message of a JSON error response.
package aws.smithy.kotlin.runtime.awsprotocol.json

import aws.smithy.kotlin.runtime.awsprotocol.ErrorDetails
import aws.smithy.kotlin.runtime.http.Headers
import com.google.gson.JsonParser

public object RestJsonErrorDeserializer {
    /** The code comes from the `X-Amzn-ErrorType` header, else from the body; `:` and what follows, and a namespace before `#`, are cut. */
    public fun deserialize(headers: Headers, payload: ByteArray?): ErrorDetails {
        val body = payload?.takeIf { it.isNotEmpty() }?.let { JsonParser.parseString(it.decodeToString()).asJsonObject }
        fun text(vararg keys: String): String? = keys.firstNotNullOfOrNull { key -> body?.get(key)?.takeUnless { it.isJsonNull }?.asString }
        val code = headers["X-Amzn-ErrorType"] ?: text("code", "__type")
        return ErrorDetails(code?.substringBefore(':')?.substringAfter('#'), text("message", "Message"))
    }
}
