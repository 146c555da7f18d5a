/*
 * Drives the client end to end over HTTP against an InternetMonitorService instance. The instance
 * is started before each test and stopped after it, so every test gets its own service and port.
 * The tests check paging by MaxResults and NextToken, decoding of nested members and enums, and
 * the updates and tags that later reads show. They also cover the query lifecycle and how error
 * codes map to modeled exceptions or to the base InternetMonitorException with the code kept.
 */
package aws.sdk.kotlin.services.internetmonitor

import aws.sdk.kotlin.services.internetmonitor.model.FilterParameter
import aws.sdk.kotlin.services.internetmonitor.model.GetMonitorRequest
import aws.sdk.kotlin.services.internetmonitor.model.GetQueryStatusRequest
import aws.sdk.kotlin.services.internetmonitor.model.HealthEventStatus
import aws.sdk.kotlin.services.internetmonitor.model.HealthEventsConfig
import aws.sdk.kotlin.services.internetmonitor.model.InternetEventType
import aws.sdk.kotlin.services.internetmonitor.model.InternetMonitorException
import aws.sdk.kotlin.services.internetmonitor.model.ListHealthEventsRequest
import aws.sdk.kotlin.services.internetmonitor.model.ListInternetEventsRequest
import aws.sdk.kotlin.services.internetmonitor.model.ListMonitorsRequest
import aws.sdk.kotlin.services.internetmonitor.model.LocalHealthEventsConfig
import aws.sdk.kotlin.services.internetmonitor.model.LocalHealthEventsConfigStatus
import aws.sdk.kotlin.services.internetmonitor.model.LogDeliveryStatus
import aws.sdk.kotlin.services.internetmonitor.model.MonitorConfigState
import aws.sdk.kotlin.services.internetmonitor.model.MonitorProcessingStatusCode
import aws.sdk.kotlin.services.internetmonitor.model.NotFoundException
import aws.sdk.kotlin.services.internetmonitor.model.Operator
import aws.sdk.kotlin.services.internetmonitor.model.QueryStatus
import aws.sdk.kotlin.services.internetmonitor.model.QueryType
import aws.sdk.kotlin.services.internetmonitor.model.ResourceNotFoundException
import aws.sdk.kotlin.services.internetmonitor.model.StartQueryRequest
import aws.sdk.kotlin.services.internetmonitor.model.StopQueryRequest
import aws.sdk.kotlin.services.internetmonitor.model.TagResourceRequest
import aws.sdk.kotlin.services.internetmonitor.model.TriangulationEventType
import aws.sdk.kotlin.services.internetmonitor.model.UpdateMonitorRequest
import aws.sdk.kotlin.services.internetmonitor.model.ValidationException
import aws.smithy.kotlin.runtime.time.Instant
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNotEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows
import standin.InternetMonitorService

class InternetMonitorClientTest {
    private lateinit var service: InternetMonitorService
    private lateinit var client: InternetMonitorClient

    @BeforeEach
    fun start() {
        // The client is built after start(), since its endpoint uses the port that the started
        // service reports.
        service = InternetMonitorService().start()
        client = InternetMonitorClient("http://127.0.0.1:${service.port}")
    }

    @AfterEach
    fun stop() = service.stop()

    @Test
    fun `listMonitors pages by MaxResults and NextToken`() {
        // Two pages with maxResults 2 hold shop and api, then media with no token, so three
        // monitors are listed in this order; the second request must pass first.nextToken.
        val first = client.listMonitors(ListMonitorsRequest { maxResults = 2 })
        assertEquals(listOf("shop", "api"), first.monitors.map { it.monitorName })
        assertEquals(MonitorConfigState.Active, first.monitors[0].status)

        val second = client.listMonitors(ListMonitorsRequest { maxResults = 2; nextToken = first.nextToken })
        assertEquals(listOf("media"), second.monitors.map { it.monitorName })
        assertNull(second.nextToken)
    }

    @Test
    fun `getMonitor answers every member`() {
        val monitor = client.getMonitor(GetMonitorRequest { monitorName = "shop" })
        assertEquals("arn:aws:internetmonitor:us-east-1:111122223333:monitor/shop", monitor.monitorArn)
        // createdAt is compared as an Instant, so the wire text must parse to exactly this moment.
        assertEquals(Instant.fromIso8601("2026-01-12T09:30:00Z"), monitor.createdAt)
        assertEquals(2, monitor.resources.size)
        assertEquals(mapOf("team" to "store", "env" to "prod"), monitor.tags)
        assertEquals(MonitorProcessingStatusCode.Ok, monitor.processingStatus)
        assertEquals(500, monitor.maxCityNetworksToMonitor)
        assertEquals(100, monitor.trafficPercentageToMonitor)
        val s3 = monitor.internetMeasurementsLogDelivery?.s3Config
        assertEquals("shop-logs", s3?.bucketName)
        assertEquals(LogDeliveryStatus.Enabled, s3?.logDeliveryStatus)
        // One LocalHealthEventsConfig is expected for both availability and performance, and the
        // match is by value, since separately built objects are compared.
        val local = LocalHealthEventsConfig { status = LocalHealthEventsConfigStatus.Enabled; healthScoreThreshold = 60.0; minTrafficImpact = 0.1 }
        assertEquals(HealthEventsConfig { availabilityScoreThreshold = 95.0; performanceScoreThreshold = 95.0; availabilityLocalHealthEventsConfig = local; performanceLocalHealthEventsConfig = local }, monitor.healthEventsConfig)
    }

    @Test
    fun `updateMonitor stores the health events config that a later getMonitor shows`() {
        val before = client.getMonitor(GetMonitorRequest { monitorName = "api" })
        val config = HealthEventsConfig {
            availabilityScoreThreshold = 80.0
            // Only two members are set, so the later equality check also expects every member left
            // out here to come back unset after the round trip.
            performanceLocalHealthEventsConfig = LocalHealthEventsConfig { status = LocalHealthEventsConfigStatus.Disabled; minTrafficImpact = 0.2 }
        }
        val answer = client.updateMonitor(UpdateMonitorRequest { monitorName = "api"; healthEventsConfig = config })
        assertEquals(before.monitorArn, answer.monitorArn)
        assertEquals(MonitorConfigState.Active, answer.status)

        val after = client.getMonitor(GetMonitorRequest { monitorName = "api" })
        assertEquals(config, after.healthEventsConfig)
        // The update must also move modifiedAt.
        assertNotEquals(before.modifiedAt, after.modifiedAt)
    }

    @Test
    fun `updateMonitor of an unknown monitor throws ResourceNotFoundException with the server's message and code`() {
        // updateMonitor models ResourceNotFoundException, so the 404 reaches the caller as that
        // type with the server's message, code and status.
        val e = assertThrows<ResourceNotFoundException> {
            client.updateMonitor(UpdateMonitorRequest { monitorName = "nope"; healthEventsConfig = HealthEventsConfig {} })
        }
        assertEquals("Monitor nope was not found", e.message)
        assertEquals("ResourceNotFoundException", e.errorCode)
        assertEquals(404, e.statusCode)
    }

    @Test
    fun `getMonitor of an unknown monitor throws the base exception carrying the code`() {
        val e = assertThrows<InternetMonitorException> { client.getMonitor(GetMonitorRequest { monitorName = "nope" }) }
        // assertThrows also passes for subclasses. Comparing classes exactly shows that getMonitor
        // does not map this code to ResourceNotFoundException, but keeps it in errorCode on the
        // base exception.
        assertEquals(InternetMonitorException::class, e::class)
        assertEquals("ResourceNotFoundException", e.errorCode)
        assertEquals("Monitor nope was not found", e.message)
    }

    @Test
    fun `a request without monitorName fails before any HTTP`() {
        // With the service stopped, a request that reached the network would fail in another way.
        // An IllegalArgumentException therefore shows that the missing monitorName is rejected
        // before sending.
        service.stop()
        assertThrows<IllegalArgumentException> { client.getMonitor(GetMonitorRequest {}) }
        assertThrows<IllegalArgumentException> { client.updateMonitor(UpdateMonitorRequest {}) }
    }

    @Test
    fun `listHealthEvents filters by status and reads the impacted locations`() {
        val active = client.listHealthEvents(ListHealthEventsRequest { monitorName = "shop"; eventStatus = HealthEventStatus.Active })
        // single() also asserts that exactly one shop event is active.
        val event = active.healthEvents.single()
        assertEquals("he-101", event.eventId)
        assertEquals(listOf("Port Avery", "Merrow Falls"), event.impactedLocations.map { it.city })
        val location = event.impactedLocations[0]
        assertEquals(64512L, location.asNumber)
        // causedBy and its nested members are optional, hence the safe calls; a null anywhere
        // would fail the equality rather than throw.
        assertEquals(TriangulationEventType.Internet, location.causedBy?.networkEventType)
        assertEquals(listOf("Northwind", "Bluegate"), location.causedBy?.asPath?.map { it.asName })
        assertEquals(180.0, location.internetHealth?.performance?.roundTripTime?.p95)

        // Without a status filter, pages of one give he-101 and then he-102 with no token, so shop
        // has two health events in all.
        val first = client.listHealthEvents(ListHealthEventsRequest { monitorName = "shop"; maxResults = 1 })
        val second = client.listHealthEvents(ListHealthEventsRequest { monitorName = "shop"; maxResults = 1; nextToken = first.nextToken })
        assertEquals(listOf("he-101", "he-102"), (first.healthEvents + second.healthEvents).map { it.eventId })
        assertNull(second.nextToken)
    }

    @Test
    fun `listInternetEvents filters by status, type and time window, page by page`() {
        val request = ListInternetEventsRequest {
            // Status and type are plain strings in this request, while the response gives
            // eventType as the InternetEventType enum.
            eventStatus = "RESOLVED"
            eventType = "PERFORMANCE"
            startTime = Instant.fromIso8601("2026-06-14T12:00:00Z")
            maxResults = 1
        }
        val first = client.listInternetEvents(request)
        // copy keeps every filter and adds only the token, so the second page is read under the
        // same status, type and start time.
        val second = client.listInternetEvents(request.copy { nextToken = first.nextToken })
        // Two pages of one give ie-004, then ie-005 and no further token, so exactly two events
        // pass these filters.
        assertEquals(listOf("ie-004", "ie-005"), (first.internetEvents + second.internetEvents).map { it.eventId })
        assertEquals(InternetEventType.Performance, second.internetEvents[0].eventType)
        assertEquals("Coral Bay", second.internetEvents[0].clientLocation?.city)
        assertNull(second.nextToken)
    }

    @Test
    fun `max results below 1 gives ValidationException`() {
        val e = assertThrows<ValidationException> { client.listInternetEvents(ListInternetEventsRequest { maxResults = 0 }) }
        assertEquals("ValidationException", e.errorCode)
        // The 400 status is taken from the HTTP response, so the service, not the client, rejected
        // maxResults 0.
        assertEquals(400, e.statusCode)
    }

    /**
     * A one-day window filtered to exclude Port Avery. Tests copy it to change one member at a
     * time.
     */
    private val query = StartQueryRequest {
        monitorName = "shop"
        queryType = QueryType.Measurements
        startTime = Instant.fromIso8601("2026-11-01T00:00:00Z")
        endTime = Instant.fromIso8601("2026-11-02T00:00:00Z")
        filterParameters = listOf(FilterParameter { field = "city"; operator = Operator.NotEquals; values = listOf("Port Avery") })
    }

    @Test
    fun `startQuery, getQueryStatus and stopQuery take a query from RUNNING to CANCELED`() {
        // The query is RUNNING right after startQuery and CANCELED after stopQuery; the same
        // status request is sent both times.
        val queryId = client.startQuery(query).queryId
        val status = GetQueryStatusRequest { monitorName = "shop"; this.queryId = queryId }
        assertEquals(QueryStatus.Running, client.getQueryStatus(status).status)

        client.stopQuery(StopQueryRequest { monitorName = "shop"; this.queryId = queryId })
        assertEquals(QueryStatus.Canceled, client.getQueryStatus(status).status)
    }

    @Test
    fun `a bad query window or an unknown query id gives ValidationException`() {
        // Moving the start to November 3 puts it a day after the end of November 2, which the
        // service rejects with the quoted message.
        val reversed = query.copy { startTime = Instant.fromIso8601("2026-11-03T00:00:00Z") }
        assertEquals("StartTime must not be after EndTime", assertThrows<ValidationException> { client.startQuery(reversed) }.message)
        // Leaving out queryType is rejected too, and only the exception type is checked here.
        assertThrows<ValidationException> { client.startQuery(query.copy { queryType = null }) }
        // An unknown query id gives ValidationException, not a not-found error.
        val e = assertThrows<ValidationException> { client.getQueryStatus(GetQueryStatusRequest { monitorName = "shop"; queryId = "q-unknown" }) }
        assertEquals("ValidationException", e.errorCode)
    }

    @Test
    fun `tagResource merges the tags into the monitor that a later getMonitor shows`() {
        // The value holds a slash and a space, which travel in the JSON body unchanged. The
        // existing team tag stays, so tags are merged, not replaced.
        client.tagResource(TagResourceRequest { resourceArn = "arn:aws:internetmonitor:us-east-1:111122223333:monitor/api"; tags = mapOf("owner" to "a/b c") })
        assertEquals(mapOf("team" to "platform", "owner" to "a/b c"), client.getMonitor(GetMonitorRequest { monitorName = "api" }).tags)
    }

    @Test
    fun `tagResource of an unknown ARN gives NotFoundException`() {
        // tagResource reports an unknown ARN as NotFoundException, where updateMonitor uses
        // ResourceNotFoundException for an unknown name.
        val e = assertThrows<NotFoundException> { client.tagResource(TagResourceRequest { resourceArn = "arn:aws:internetmonitor:us-east-1:111122223333:monitor/nope"; tags = mapOf("k" to "v") }) }
        assertEquals("NotFoundException", e.errorCode)
        assertEquals(404, e.statusCode)
    }
}
