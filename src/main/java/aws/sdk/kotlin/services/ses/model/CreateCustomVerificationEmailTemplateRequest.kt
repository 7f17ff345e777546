/*
 * Input for SesClient.createCustomVerificationEmailTemplate: six nullable strings giving the
 * template's name, sender address, subject, content, and the URLs for success and failure. All are
 * plain strings, so nothing here checks that the address or URLs are well formed.
 */
package aws.sdk.kotlin.services.ses.model

public class CreateCustomVerificationEmailTemplateRequest private constructor(builder: Builder) {
    public val templateName: String? = builder.templateName
    public val fromEmailAddress: String? = builder.fromEmailAddress
    public val templateSubject: String? = builder.templateSubject
    /**
     * templateContent is the one field here that CustomVerificationEmailTemplate lacks; the other
     * five match it name for name.
     */
    public val templateContent: String? = builder.templateContent
    public val successRedirectionUrl: String? = builder.successRedirectionUrl
    public val failureRedirectionUrl: String? = builder.failureRedirectionUrl

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): CreateCustomVerificationEmailTemplateRequest = Builder().apply(block).build()
    }

    public class Builder {
        public var templateName: String? = null
        public var fromEmailAddress: String? = null
        public var templateSubject: String? = null
        public var templateContent: String? = null
        public var successRedirectionUrl: String? = null
        public var failureRedirectionUrl: String? = null

        @PublishedApi
        internal fun build(): CreateCustomVerificationEmailTemplateRequest = CreateCustomVerificationEmailTemplateRequest(this)
    }
}
