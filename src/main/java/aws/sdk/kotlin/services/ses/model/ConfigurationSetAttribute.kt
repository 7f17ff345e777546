/*
 * Values for DescribeConfigurationSetRequest.configurationSetAttributeNames, each with a
 * camel-case wire string. fromValue("trackingOptions") gives TrackingOptions; an unknown string
 * throws NoSuchElementException.
 */
package aws.sdk.kotlin.services.ses.model

public enum class ConfigurationSetAttribute(public val value: String) {
    EventDestinations("eventDestinations"),
    TrackingOptions("trackingOptions"),
    DeliveryOptions("deliveryOptions"),
    ReputationOptions("reputationOptions");

    public companion object {
        public fun fromValue(value: String): ConfigurationSetAttribute = entries.first { it.value == value }
    }
}
