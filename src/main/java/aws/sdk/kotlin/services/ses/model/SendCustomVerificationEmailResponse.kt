/*
 * Response with one nullable messageId, set on a Builder and fixed once build creates the
 * instance.
 */
package aws.sdk.kotlin.services.ses.model

public class SendCustomVerificationEmailResponse private constructor(builder: Builder) {
    public val messageId: String? = builder.messageId

    public class Builder {
        public var messageId: String? = null

        @PublishedApi
        internal fun build(): SendCustomVerificationEmailResponse = SendCustomVerificationEmailResponse(this)
    }
}
