/*
 * Response whose only field, messageId, is copied from the Builder and stays null if the Builder
 * never set it.
 */
package aws.sdk.kotlin.services.ses.model

public class SendTemplatedEmailResponse private constructor(builder: Builder) {
    public val messageId: String? = builder.messageId

    public class Builder {
        public var messageId: String? = null

        @PublishedApi
        internal fun build(): SendTemplatedEmailResponse = SendTemplatedEmailResponse(this)
    }
}
