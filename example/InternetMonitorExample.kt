// Calls each job of the client against the endpoint URL given as the first argument and prints what comes back.
package aws.sdk.kotlin.services.internetmonitor.example

import aws.sdk.kotlin.services.internetmonitor.InternetMonitorClient
import aws.sdk.kotlin.services.internetmonitor.model.FilterParameter
import aws.sdk.kotlin.services.internetmonitor.model.GetMonitorRequest
import aws.sdk.kotlin.services.internetmonitor.model.GetQueryStatusRequest
import aws.sdk.kotlin.services.internetmonitor.model.HealthEventsConfig
import aws.sdk.kotlin.services.internetmonitor.model.ListHealthEventsRequest
import aws.sdk.kotlin.services.internetmonitor.model.ListInternetEventsRequest
import aws.sdk.kotlin.services.internetmonitor.model.ListMonitorsRequest
import aws.sdk.kotlin.services.internetmonitor.model.Operator
import aws.sdk.kotlin.services.internetmonitor.model.QueryType
import aws.sdk.kotlin.services.internetmonitor.model.StartQueryRequest
import aws.sdk.kotlin.services.internetmonitor.model.StopQueryRequest
import aws.sdk.kotlin.services.internetmonitor.model.TagResourceRequest
import aws.sdk.kotlin.services.internetmonitor.model.UpdateMonitorRequest
import aws.smithy.kotlin.runtime.time.Instant

fun main(args: Array<String>) {
    // requireNotNull throws IllegalArgumentException with the usage text when no argument is
    // given, before any client is built.
    val client = InternetMonitorClient(requireNotNull(args.firstOrNull()) { "usage: <endpoint URL>" })

    // The names of every monitor across all pages are gathered here, but only the first one is
    // used below.
    val names = mutableListOf<String>()
    var token: String? = null
    // Asks for at most two monitors per page and passes the previous page's token back in. The
    // loop stops once the service returns no nextToken. If the service honours the limit, five
    // monitors take three calls returning 2, 2 and 1.
    do {
        val page = client.listMonitors(ListMonitorsRequest { maxResults = 2; nextToken = token })
        println("ListMonitors page: ${page.monitors.joinToString { "${it.monitorName} (${it.status})" }}")
        names += page.monitors.map { it.monitorName }
        token = page.nextToken
    } while (token != null)

    // first() throws NoSuchElementException when no monitor was listed.
    val name = names.first()
    val monitor = client.getMonitor(GetMonitorRequest { monitorName = name })
    println("GetMonitor: $monitor")

    // copy keeps every other setting of the existing configuration and changes only the threshold.
    // A monitor with no configuration starts from an empty one instead.
    val config = (monitor.healthEventsConfig ?: HealthEventsConfig {}).copy { availabilityScoreThreshold = 88.5 }
    val updated = client.updateMonitor(UpdateMonitorRequest { monitorName = name; healthEventsConfig = config })
    println("UpdateMonitor: ${updated.monitorArn} ${updated.status}")
    // A second lookup shows the configuration as stored after the update.
    println("GetMonitor again: ${client.getMonitor(GetMonitorRequest { monitorName = name }).healthEventsConfig}")

    for (event in client.listHealthEvents(ListHealthEventsRequest { monitorName = name }).healthEvents) {
        println("Health event ${event.eventId}: ${event.status} ${event.impactType}, started ${event.startedAt}")
        for (location in event.impactedLocations) {
            // Each step of this chain may be null, and a missing step prints as null rather than
            // failing.
            val rtt = location.internetHealth?.performance?.roundTripTime
            println("  ${location.city}, ${location.country} (AS${location.asNumber} ${location.asName}): " +
                "networks ${location.causedBy?.networks?.joinToString { it.asName }}, round trip p50 ${rtt?.p50} ms, p95 ${rtt?.p95} ms")
        }
    }
    // Only events whose status is ACTIVE are asked for.
    for (event in client.listInternetEvents(ListInternetEventsRequest { eventStatus = "ACTIVE" }).internetEvents) {
        println("Active internet event ${event.eventId}: ${event.eventType} in ${event.clientLocation?.city}, ${event.clientLocation?.country}")
    }

    // The returned queryId is used by the status, stop and second status calls below, in that
    // order.
    val queryId = client.startQuery(StartQueryRequest {
        monitorName = name
        queryType = QueryType.TopLocations
        startTime = Instant.fromIso8601("2026-11-01T00:00:00Z")
        endTime = Instant.fromIso8601("2026-11-02T00:00:00Z")
        filterParameters = listOf(FilterParameter { field = "country"; operator = Operator.Equals; values = listOf("Canada") })
    }).queryId
    println("StartQuery: $queryId")
    // this. is needed because inside the lambda the local val queryId shadows the builder property
    // of the same name.
    println("GetQueryStatus: ${client.getQueryStatus(GetQueryStatusRequest { monitorName = name; this.queryId = queryId }).status.value}")
    client.stopQuery(StopQueryRequest { monitorName = name; this.queryId = queryId })
    println("StopQuery, then GetQueryStatus: ${client.getQueryStatus(GetQueryStatusRequest { monitorName = name; this.queryId = queryId }).status.value}")

    // The ARN comes from the first GetMonitor response, so the tag lands on the same monitor that
    // was updated.
    client.tagResource(TagResourceRequest { resourceArn = monitor.monitorArn; tags = mapOf("owner" to "example") })
    println("TagResource, then GetMonitor tags: ${client.getMonitor(GetMonitorRequest { monitorName = name }).tags}")
}
