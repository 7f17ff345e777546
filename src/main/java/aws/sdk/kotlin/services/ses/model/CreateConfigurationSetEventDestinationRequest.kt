/*
 * Input for SesClient.createConfigurationSetEventDestination: the name of the configuration set
 * and the EventDestination to add to it, both nullable. It is built with the companion invoke
 * block, and nothing here checks that either field is set.
 */
package aws.sdk.kotlin.services.ses.model

public class CreateConfigurationSetEventDestinationRequest private constructor(builder: Builder) {
    public val configurationSetName: String? = builder.configurationSetName
    public val eventDestination: EventDestination? = builder.eventDestination

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): CreateConfigurationSetEventDestinationRequest = Builder().apply(block).build()
    }

    public class Builder {
        public var configurationSetName: String? = null
        public var eventDestination: EventDestination? = null

        @PublishedApi
        internal fun build(): CreateConfigurationSetEventDestinationRequest = CreateConfigurationSetEventDestinationRequest(this)
    }
}
