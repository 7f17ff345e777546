/*
 * Holds the same fields as CreateCustomVerificationEmailTemplateRequest except templateContent. It
 * has no companion invoke and its build() is internal, so instances come only from code inside
 * this module.
 */
package aws.sdk.kotlin.services.ses.model

public class CustomVerificationEmailTemplate private constructor(builder: Builder) {
    public val templateName: String? = builder.templateName
    public val fromEmailAddress: String? = builder.fromEmailAddress
    public val templateSubject: String? = builder.templateSubject
    public val successRedirectionUrl: String? = builder.successRedirectionUrl
    public val failureRedirectionUrl: String? = builder.failureRedirectionUrl

    public class Builder {
        public var templateName: String? = null
        public var fromEmailAddress: String? = null
        public var templateSubject: String? = null
        public var successRedirectionUrl: String? = null
        public var failureRedirectionUrl: String? = null

        @PublishedApi
        internal fun build(): CustomVerificationEmailTemplate = CustomVerificationEmailTemplate(this)
    }
}
