// Stand-in for the real Internet Monitor service, used by the tests and the example.
package standin

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.ByteArrayOutputStream
import java.net.InetSocketAddress
import java.time.Instant
import java.time.format.DateTimeParseException
import java.time.temporal.ChronoUnit
import java.util.UUID

private const val V = "v20210603"

private val seed: JsonObject by lazy {
    val stream = InternetMonitorService::class.java.getResourceAsStream("/standin/seed.json")
        ?: error("resource /standin/seed.json is not on the classpath")
    stream.reader().use { JsonParser.parseReader(it).asJsonObject }
}

private class ApiError(val status: Int, val code: String, message: String) : Exception(message)

private fun bad(message: String): Nothing = throw ApiError(400, "ValidationException", message)

class InternetMonitorService(port: Int = 0) {
    private val requestedPort = port
    private var boundPort = port
    private var server: HttpServer? = null
    private val state = seed.deepCopy()
    private val queries = JsonObject()

    val port: Int get() = boundPort

    fun start(): InternetMonitorService {
        // No executor is set: requests run one at a time on the server's own thread,
        // so the state needs no locking.
        val s = HttpServer.create(InetSocketAddress("127.0.0.1", requestedPort), 0)
        s.createContext("/") { handle(it) }
        s.start()
        server = s
        boundPort = s.address.port
        return this
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    private fun handle(ex: HttpExchange) {
        var status = 200
        val answer = try {
            route(ex)
        } catch (e: ApiError) {
            status = e.status
            ex.responseHeaders.add("X-Amzn-ErrorType", e.code)
            message(e.message)
        } catch (e: RuntimeException) {
            // Gson type errors from a malformed body end up here.
            status = 400
            ex.responseHeaders.add("X-Amzn-ErrorType", "ValidationException")
            message("Invalid request: ${e.message}")
        }
        val bytes = answer.toString().toByteArray()
        ex.responseHeaders.add("Content-Type", "application/json")
        ex.sendResponseHeaders(status, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    private fun route(ex: HttpExchange): JsonObject {
        val s = ex.requestURI.rawPath.split("/").drop(1).map(::decode)
        val q = params(ex.requestURI.rawQuery)
        val m = ex.requestMethod
        return when {
            m == "GET" && matches(s, V, "Monitors") -> listMonitors(q)
            m == "GET" && matches(s, V, "Monitors", "*") -> monitor(s[2])
            m == "PATCH" && matches(s, V, "Monitors", "*") -> updateMonitor(s[2], ex)
            m == "GET" && matches(s, V, "Monitors", "*", "HealthEvents") -> healthEvents(s[2], q)
            m == "GET" && matches(s, V, "InternetEvents") -> internetEvents(q)
            m == "POST" && matches(s, V, "Monitors", "*", "Queries") -> startQuery(s[2], ex)
            m == "GET" && matches(s, V, "Monitors", "*", "Queries", "*", "Status") ->
                JsonObject().apply { add("Status", query(s[2], s[4])["Status"]) }
            m == "DELETE" && matches(s, V, "Monitors", "*", "Queries", "*") -> {
                query(s[2], s[4]).addProperty("Status", "CANCELED")
                JsonObject()
            }
            m == "POST" && matches(s, "tags", "*") -> tagResource(s[1], ex)
            else -> throw ApiError(404, "UnknownOperationException", "No operation for $m ${ex.requestURI.rawPath}")
        }
    }

    /**
     * Unlike the real ListMonitors, a MonitorStatus query parameter is not used to filter the
     * monitors.
     */
    private fun listMonitors(q: Map<String, String>): JsonObject {
        val summaries = monitors().map { m ->
            JsonObject().apply {
                for (key in listOf("MonitorName", "MonitorArn", "Status", "ProcessingStatus")) add(key, m[key])
            }
        }
        return page(summaries, "Monitors", q["MaxResults"], q["NextToken"])
    }

    private fun updateMonitor(name: String, ex: HttpExchange): JsonObject {
        val m = monitor(name)
        val config = body(ex)["HealthEventsConfig"]
        if (config != null && !config.isJsonNull) m.add("HealthEventsConfig", config.asJsonObject)
        m.addProperty("ModifiedAt", Instant.now().truncatedTo(ChronoUnit.SECONDS).toString())
        return JsonObject().apply {
            add("MonitorArn", m["MonitorArn"])
            add("Status", m["Status"])
        }
    }

    private fun healthEvents(name: String, q: Map<String, String>): JsonObject {
        monitor(name)
        val all = state.getAsJsonObject("HealthEvents").getAsJsonArray(name) ?: JsonArray()
        val events = filter(all, q, mapOf("Status" to q["EventStatus"]))
        return page(events, "HealthEvents", q["MaxResults"], q["NextToken"])
    }

    private fun internetEvents(q: Map<String, String>): JsonObject {
        val conditions = mapOf("EventStatus" to q["EventStatus"], "EventType" to q["EventType"])
        val events = filter(state.getAsJsonArray("InternetEvents"), q, conditions)
        return page(events, "InternetEvents", q["InternetEventMaxResults"], q["NextToken"])
    }

    // Keeps the events that match every given condition and overlap the StartTime..EndTime window.
    private fun filter(all: JsonArray, q: Map<String, String>, conditions: Map<String, String?>): List<JsonObject> {
        val (start, end) = window(q["StartTime"], q["EndTime"])
        return all.map { it.asJsonObject }.filter { e ->
            conditions.all { (key, value) -> value == null || e[key]?.asString == value } &&
                (end == null || Instant.parse(e["StartedAt"].asString) <= end) &&
                (start == null || !e.has("EndedAt") || Instant.parse(e["EndedAt"].asString) >= start)
        }
    }

    private fun startQuery(name: String, ex: HttpExchange): JsonObject {
        monitor(name)
        val b = body(ex)
        val required = listOf("QueryType", "StartTime", "EndTime").associateWith { key ->
            b[key]?.takeUnless { it.isJsonNull }?.asString ?: bad("$key is required")
        }
        window(required["StartTime"], required["EndTime"])
        val id = UUID.randomUUID().toString()
        queries.add(id, JsonObject().apply {
            addProperty("MonitorName", name)
            required.forEach { (key, value) -> addProperty(key, value) }
            b["FilterParameters"]?.let { add("FilterParameters", it) }
            // Unlike the real service, a query never moves on from RUNNING by itself; only the
            // DELETE route changes its Status, to CANCELED.
            addProperty("Status", "RUNNING")
        })
        return JsonObject().apply { addProperty("QueryId", id) }
    }

    private fun query(monitorName: String, id: String): JsonObject {
        monitor(monitorName)
        return queries.getAsJsonObject(id)?.takeIf { it["MonitorName"].asString == monitorName }
            ?: bad("Unknown query id $id for monitor $monitorName")
    }

    private fun tagResource(arn: String, ex: HttpExchange): JsonObject {
        val m = monitors().firstOrNull { it["MonitorArn"].asString == arn }
            ?: throw ApiError(404, "NotFoundException", "No resource with ARN $arn")
        val tags = runCatching { body(ex)["Tags"] }.getOrNull()?.takeIf { it.isJsonObject }?.asJsonObject
            ?: throw ApiError(400, "BadRequestException", "Tags must be given as an object")
        val current = m.getAsJsonObject("Tags") ?: JsonObject().also { m.add("Tags", it) }
        for ((key, value) in tags.entrySet()) current.add(key, value)
        return JsonObject()
    }

    private fun monitors(): List<JsonObject> = state.getAsJsonArray("Monitors").map { it.asJsonObject }

    private fun monitor(name: String): JsonObject =
        monitors().firstOrNull { it["MonitorName"].asString == name }
            ?: throw ApiError(404, "ResourceNotFoundException", "Monitor $name was not found")

    // NextToken is the index of the first item of the page.
    private fun page(items: List<JsonElement>, key: String, maxResults: String?, token: String?): JsonObject {
        val max = if (maxResults == null) 100L else maxResults.toLongOrNull()?.takeIf { it >= 1 }
            ?: bad("Max results must be a number of at least 1: $maxResults")
        val from = if (token == null) 0 else token.takeIf { it.matches(Regex("[0-9]+")) }?.toIntOrNull()
            ?.takeIf { it < items.size } ?: bad("Invalid NextToken: $token")
        val to = minOf(items.size.toLong(), from + max).toInt()
        return JsonObject().apply {
            add(key, JsonArray().apply { items.subList(from, to).forEach(::add) })
            if (to < items.size) addProperty("NextToken", to.toString())
        }
    }
}

private fun window(start: String?, end: String?): Pair<Instant?, Instant?> {
    val from = timestamp("StartTime", start)
    val to = timestamp("EndTime", end)
    if (from != null && to != null && from > to) bad("StartTime must not be after EndTime")
    return from to to
}

private fun timestamp(name: String, value: String?): Instant? = value?.let {
    try {
        Instant.parse(it)
    } catch (e: DateTimeParseException) {
        bad("$name is not an ISO-8601 timestamp: $it")
    }
}

private fun matches(segments: List<String>, vararg pattern: String) =
    segments.size == pattern.size && pattern.indices.all { pattern[it] == "*" || pattern[it] == segments[it] }

private fun params(rawQuery: String?): Map<String, String> =
    rawQuery.orEmpty().split("&").filter { it.isNotEmpty() }
        .associate { decode(it.substringBefore("=")) to decode(it.substringAfter("=", "")) }

// Percent-decoding only: unlike URLDecoder, '+' stays a plus sign.
private fun decode(s: String): String {
    val bytes = s.toByteArray()
    val out = ByteArrayOutputStream()
    var i = 0
    while (i < bytes.size) {
        if (bytes[i] == '%'.code.toByte()) {
            val hi = Character.digit(bytes.getOrElse(i + 1) { 0 }.toInt(), 16)
            val lo = Character.digit(bytes.getOrElse(i + 2) { 0 }.toInt(), 16)
            out.write(hi * 16 + lo)
            i += 3
        } else {
            out.write(bytes[i++].toInt())
        }
    }
    return out.toString(Charsets.UTF_8)
}

private fun body(ex: HttpExchange): JsonObject {
    val text = ex.requestBody.readBytes().toString(Charsets.UTF_8)
    return if (text.isBlank()) JsonObject() else JsonParser.parseString(text).asJsonObject
}

private fun message(text: String?) = JsonObject().apply { addProperty("message", text) }

fun main(args: Array<String>) {
    val service = InternetMonitorService(args.firstOrNull()?.toInt() ?: 8080).start()
    println("Internet Monitor stand-in listening on http://127.0.0.1:${service.port}")
    // The server's threads do the work; keep the main thread parked until the process is killed.
    Thread.currentThread().join()
}
