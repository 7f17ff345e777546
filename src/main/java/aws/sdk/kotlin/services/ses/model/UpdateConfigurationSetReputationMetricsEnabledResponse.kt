/*
 * Empty response object with no fields; its nested builder's build is the only way to construct
 * it.
 */
package aws.sdk.kotlin.services.ses.model

public class UpdateConfigurationSetReputationMetricsEnabledResponse private constructor(builder: Builder) {
    public class Builder {
        @PublishedApi
        internal fun build(): UpdateConfigurationSetReputationMetricsEnabledResponse = UpdateConfigurationSetReputationMetricsEnabledResponse(this)
    }
}
