/*
 * Input for SesClient.createConfigurationSetTrackingOptions, naming the configuration set and the
 * TrackingOptions to attach. Both are nullable and are read from the Builder once, when the
 * companion invoke calls build().
 */
package aws.sdk.kotlin.services.ses.model

public class CreateConfigurationSetTrackingOptionsRequest private constructor(builder: Builder) {
    public val configurationSetName: String? = builder.configurationSetName
    public val trackingOptions: TrackingOptions? = builder.trackingOptions

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): CreateConfigurationSetTrackingOptionsRequest = Builder().apply(block).build()
    }

    public class Builder {
        public var configurationSetName: String? = null
        public var trackingOptions: TrackingOptions? = null

        @PublishedApi
        internal fun build(): CreateConfigurationSetTrackingOptionsRequest = CreateConfigurationSetTrackingOptionsRequest(this)
    }
}
