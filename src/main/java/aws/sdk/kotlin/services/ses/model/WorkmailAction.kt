/*
 * Holds two optional ARN strings, both copied from the builder at construction; either stays null
 * unless set on the builder before build.
 */
package aws.sdk.kotlin.services.ses.model

public class WorkmailAction private constructor(builder: Builder) {
    public val topicArn: String? = builder.topicArn
    public val organizationArn: String? = builder.organizationArn

    public class Builder {
        public var topicArn: String? = null
        public var organizationArn: String? = null

        @PublishedApi
        internal fun build(): WorkmailAction = WorkmailAction(this)
    }
}
