/*
 * Result of SesClient.describeConfigurationSet: the set itself plus its event destinations,
 * tracking options and reputation options, each nullable. There is no companion invoke, so
 * instances are built only inside this module via the internal build().
 */
package aws.sdk.kotlin.services.ses.model

public class DescribeConfigurationSetResponse private constructor(builder: Builder) {
    public val configurationSet: ConfigurationSet? = builder.configurationSet
    public val eventDestinations: List<EventDestination>? = builder.eventDestinations
    public val trackingOptions: TrackingOptions? = builder.trackingOptions
    public val reputationOptions: ReputationOptions? = builder.reputationOptions

    public class Builder {
        public var configurationSet: ConfigurationSet? = null
        public var eventDestinations: List<EventDestination>? = null
        public var trackingOptions: TrackingOptions? = null
        public var reputationOptions: ReputationOptions? = null

        @PublishedApi
        internal fun build(): DescribeConfigurationSetResponse = DescribeConfigurationSetResponse(this)
    }
}
