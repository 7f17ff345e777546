/*
 * Exercises configuration sets through the client: creating and describing a set, adding event
 * destinations of each kind, replacing a destination by name, tracking options and reputation
 * metrics. The private helpers wrap the request builders so that each test reads as a short
 * sequence of calls. Each test that needs a set creates one under its own name before acting on
 * it. Failures are checked by the type of exception thrown, and in one case also by its error
 * code.
 */
package aws.sdk.kotlin.services.ses

import aws.sdk.kotlin.services.ses.model.CloudWatchDestination
import aws.sdk.kotlin.services.ses.model.CloudWatchDimensionConfiguration
import aws.sdk.kotlin.services.ses.model.ConfigurationSet
import aws.sdk.kotlin.services.ses.model.ConfigurationSetAlreadyExistsException
import aws.sdk.kotlin.services.ses.model.ConfigurationSetAttribute
import aws.sdk.kotlin.services.ses.model.ConfigurationSetDoesNotExistException
import aws.sdk.kotlin.services.ses.model.CreateConfigurationSetEventDestinationRequest
import aws.sdk.kotlin.services.ses.model.CreateConfigurationSetRequest
import aws.sdk.kotlin.services.ses.model.CreateConfigurationSetTrackingOptionsRequest
import aws.sdk.kotlin.services.ses.model.DescribeConfigurationSetRequest
import aws.sdk.kotlin.services.ses.model.DescribeConfigurationSetResponse
import aws.sdk.kotlin.services.ses.model.DimensionValueSource
import aws.sdk.kotlin.services.ses.model.EventDestination
import aws.sdk.kotlin.services.ses.model.EventDestinationDoesNotExistException
import aws.sdk.kotlin.services.ses.model.EventType
import aws.sdk.kotlin.services.ses.model.KinesisFirehoseDestination
import aws.sdk.kotlin.services.ses.model.SnsDestination
import aws.sdk.kotlin.services.ses.model.TrackingOptions
import aws.sdk.kotlin.services.ses.model.TrackingOptionsAlreadyExistsException
import aws.sdk.kotlin.services.ses.model.UpdateConfigurationSetEventDestinationRequest
import aws.sdk.kotlin.services.ses.model.UpdateConfigurationSetReputationMetricsEnabledRequest
import kotlinx.coroutines.runBlocking
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertNull

class ConfigurationSetsTest {
    /**
     * One client serves every test in the class. The tests use distinct set names, and the first
     * test shows that creating a name a second time fails.
     */
    private val ses = StandIn.client

    private suspend fun create(set: String) = ses.createConfigurationSet(CreateConfigurationSetRequest { configurationSet = ConfigurationSet { name = set } })

    /**
     * The vararg attributes become configurationSetAttributeNames, so calling with no attributes
     * sends an empty list.
     */
    private suspend fun describe(set: String, vararg attributes: ConfigurationSetAttribute): DescribeConfigurationSetResponse =
        ses.describeConfigurationSet(DescribeConfigurationSetRequest { configurationSetName = set; configurationSetAttributeNames = attributes.toList() })

    private suspend fun addDestination(set: String, destination: EventDestination) =
        ses.createConfigurationSetEventDestination(CreateConfigurationSetEventDestinationRequest { configurationSetName = set; eventDestination = destination })

    /**
     * A reusable Firehose destination named firehose that matches Send and Delivery events.
     * Several tests add it, and the update test replaces it by that name.
     */
    private val firehose = EventDestination {
        name = "firehose"; enabled = true; matchingEventTypes = listOf(EventType.Send, EventType.Delivery)
        kinesisFirehoseDestination = KinesisFirehoseDestination { iamRoleArn = "arn:role"; deliveryStreamArn = "arn:stream" }
    }

    @Test
    fun createConfigurationSetIsDescribedAndTakenOnlyOnce() = runBlocking<Unit> {
        create("created")
        assertEquals("created", describe("created").configurationSet?.name)
        // Creating the same name a second time must fail, and the exception must carry the
        // ConfigurationSetAlreadyExists error code.
        val ex = assertFailsWith<ConfigurationSetAlreadyExistsException> { create("created") }
        assertEquals("ConfigurationSetAlreadyExists", ex.errorCode)
    }

    @Test
    fun eventDestinationsOfEachKindAreDescribed() = runBlocking<Unit> {
        create("destinations")
        addDestination("destinations", firehose)
        addDestination("destinations", EventDestination {
            name = "cloudwatch"; enabled = false; matchingEventTypes = listOf(EventType.Open, EventType.Click)
            cloudWatchDestination = CloudWatchDestination {
                dimensionConfigurations = listOf(CloudWatchDimensionConfiguration {
                    dimensionName = "campaign"; dimensionValueSource = DimensionValueSource.MessageTag; defaultDimensionValue = "none"
                })
            }
        })
        addDestination("destinations", EventDestination {
            name = "sns"; enabled = true; matchingEventTypes = listOf(EventType.Bounce, EventType.RenderingFailure)
            snsDestination = SnsDestination { topicArn = "arn:topic" }
        })
        // Destructuring expects the destinations back in the order they were added and at least
        // three of them. With fewer, component3 throws before any assertion runs.
        val (kinesis, cloudWatch, sns) = describe("destinations", ConfigurationSetAttribute.EventDestinations).eventDestinations!!
        // Comparing lists of fields shows every mismatched field in one failure message instead of
        // stopping at the first.
        assertEquals(listOf("firehose", true, listOf(EventType.Send, EventType.Delivery), "arn:role", "arn:stream"),
            listOf(kinesis.name, kinesis.enabled, kinesis.matchingEventTypes, kinesis.kinesisFirehoseDestination?.iamRoleArn, kinesis.kinesisFirehoseDestination?.deliveryStreamArn))
        // single() also checks that exactly one dimension configuration came back, and throws
        // otherwise.
        val dimension = cloudWatch.cloudWatchDestination?.dimensionConfigurations?.single()
        assertEquals(listOf(false, listOf(EventType.Open, EventType.Click), "campaign", DimensionValueSource.MessageTag, "none"),
            listOf(cloudWatch.enabled, cloudWatch.matchingEventTypes, dimension?.dimensionName, dimension?.dimensionValueSource, dimension?.defaultDimensionValue))
        assertEquals(listOf(EventType.Bounce, EventType.RenderingFailure), sns.matchingEventTypes)
        assertEquals("arn:topic", sns.snsDestination?.topicArn)
    }

    @Test
    fun eventDestinationOnAMissingSetIsRefused() = runBlocking<Unit> {
        // No set named missing is created anywhere in this class, so adding a destination to it
        // must be refused.
        assertFailsWith<ConfigurationSetDoesNotExistException> { addDestination("missing", firehose) }
    }

    @Test
    fun updateReplacesTheDestinationOfThatName() = runBlocking<Unit> {
        create("updated")
        addDestination("updated", firehose)
        val update = UpdateConfigurationSetEventDestinationRequest {
            configurationSetName = "updated"
            // The replacement keeps the name firehose but changes the destination kind from
            // Firehose to SNS and disables it.
            eventDestination = EventDestination { name = "firehose"; enabled = false; matchingEventTypes = listOf(EventType.Reject); snsDestination = SnsDestination { topicArn = "arn:new" } }
        }
        ses.updateConfigurationSetEventDestination(update)
        val destination = describe("updated", ConfigurationSetAttribute.EventDestinations).eventDestinations!!.single()
        // The trailing null checks that the old Firehose settings were dropped rather than kept
        // next to the new SNS destination.
        assertEquals(listOf(false, listOf(EventType.Reject), "arn:new", null), listOf(destination.enabled, destination.matchingEventTypes, destination.snsDestination?.topicArn, destination.kinesisFirehoseDestination))
        // Updating a destination name that was never added must fail with
        // EventDestinationDoesNotExistException.
        val missing = UpdateConfigurationSetEventDestinationRequest { configurationSetName = "updated"; eventDestination = EventDestination { name = "none" } }
        assertFailsWith<EventDestinationDoesNotExistException> { ses.updateConfigurationSetEventDestination(missing) }
    }

    @Test
    fun trackingOptionsAreDescribedAndCreatedOnlyOnce() = runBlocking<Unit> {
        create("tracked")
        val request = CreateConfigurationSetTrackingOptionsRequest { configurationSetName = "tracked"; trackingOptions = TrackingOptions { customRedirectDomain = "click.example.com" } }
        ses.createConfigurationSetTrackingOptions(request)
        val described = describe("tracked", ConfigurationSetAttribute.TrackingOptions)
        assertEquals("click.example.com", described.trackingOptions?.customRedirectDomain)
        // Only TrackingOptions was requested, so eventDestinations must come back null.
        assertNull(described.eventDestinations)
        // Sending the same tracking options request again must fail because the set already has
        // tracking options.
        assertFailsWith<TrackingOptionsAlreadyExistsException> { ses.createConfigurationSetTrackingOptions(request) }
    }

    @Test
    fun reputationMetricsCanBeEnabled() = runBlocking<Unit> {
        create("reputation")
        // A new set must report reputation metrics as off. The assertion also fails if
        // reputationOptions is null, because null is not equal to false.
        assertEquals(false, describe("reputation", ConfigurationSetAttribute.ReputationOptions).reputationOptions?.reputationMetricsEnabled)
        ses.updateConfigurationSetReputationMetricsEnabled(UpdateConfigurationSetReputationMetricsEnabledRequest { configurationSetName = "reputation"; enabled = true })
        val options = describe("reputation", ConfigurationSetAttribute.ReputationOptions).reputationOptions
        // After enabling, both values must read true. sendingEnabled is checked even though this
        // update never sets it.
        assertEquals(listOf(true, true), listOf(options?.reputationMetricsEnabled, options?.sendingEnabled))
    }
}
