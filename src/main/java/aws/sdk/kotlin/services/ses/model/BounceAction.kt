/*
 * Five nullable strings, read from the Builder once when the constructor runs, so later changes to
 * that Builder do not reach a built BounceAction.
 */
package aws.sdk.kotlin.services.ses.model

public class BounceAction private constructor(builder: Builder) {
    public val topicArn: String? = builder.topicArn
    public val smtpReplyCode: String? = builder.smtpReplyCode
    public val statusCode: String? = builder.statusCode
    public val message: String? = builder.message
    public val sender: String? = builder.sender

    public class Builder {
        public var topicArn: String? = null
        public var smtpReplyCode: String? = null
        public var statusCode: String? = null
        public var message: String? = null
        public var sender: String? = null

        @PublishedApi
        internal fun build(): BounceAction = BounceAction(this)
    }
}
