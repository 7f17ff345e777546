/*
 * Input for SesClient.describeConfigurationSet: the set's name plus an optional list of
 * ConfigurationSetAttribute values. The list is kept as the same instance the Builder held.
 */
package aws.sdk.kotlin.services.ses.model

public class DescribeConfigurationSetRequest private constructor(builder: Builder) {
    public val configurationSetName: String? = builder.configurationSetName
    /**
     * Each entry's wire form is its value; for example, listOf(TrackingOptions) stands for
     * "trackingOptions".
     */
    public val configurationSetAttributeNames: List<ConfigurationSetAttribute>? = builder.configurationSetAttributeNames

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): DescribeConfigurationSetRequest = Builder().apply(block).build()
    }

    public class Builder {
        public var configurationSetName: String? = null
        public var configurationSetAttributeNames: List<ConfigurationSetAttribute>? = null

        @PublishedApi
        internal fun build(): DescribeConfigurationSetRequest = DescribeConfigurationSetRequest(this)
    }
}
