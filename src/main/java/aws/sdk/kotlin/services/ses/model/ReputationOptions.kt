/*
 * Two nullable flags read from a Builder; each can be true, false or null when unset, giving three
 * states per flag.
 */
package aws.sdk.kotlin.services.ses.model

public class ReputationOptions private constructor(builder: Builder) {
    public val sendingEnabled: Boolean? = builder.sendingEnabled
    public val reputationMetricsEnabled: Boolean? = builder.reputationMetricsEnabled

    public class Builder {
        public var sendingEnabled: Boolean? = null
        public var reputationMetricsEnabled: Boolean? = null

        @PublishedApi
        internal fun build(): ReputationOptions = ReputationOptions(this)
    }
}
