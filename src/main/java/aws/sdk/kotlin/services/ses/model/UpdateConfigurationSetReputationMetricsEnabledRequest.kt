/*
 * Request pairing a configuration set name with an enabled flag, built through the companion
 * invoke from a block that sets either.
 */
package aws.sdk.kotlin.services.ses.model

public class UpdateConfigurationSetReputationMetricsEnabledRequest private constructor(builder: Builder) {
    public val configurationSetName: String? = builder.configurationSetName
    /**
     * Boolean? keeps three states: true, false, or null when the block never set it.
     */
    public val enabled: Boolean? = builder.enabled

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): UpdateConfigurationSetReputationMetricsEnabledRequest = Builder().apply(block).build()
    }

    public class Builder {
        public var configurationSetName: String? = null
        public var enabled: Boolean? = null

        @PublishedApi
        internal fun build(): UpdateConfigurationSetReputationMetricsEnabledRequest = UpdateConfigurationSetReputationMetricsEnabledRequest(this)
    }
}
