/*
 * Receipt action pairing a StopScope with a topic ARN; both are nullable and copied once from the
 * Builder.
 */
package aws.sdk.kotlin.services.ses.model

public class StopAction private constructor(builder: Builder) {
    public val scope: StopScope? = builder.scope
    public val topicArn: String? = builder.topicArn

    public class Builder {
        public var scope: StopScope? = null
        public var topicArn: String? = null

        @PublishedApi
        internal fun build(): StopAction = StopAction(this)
    }
}
