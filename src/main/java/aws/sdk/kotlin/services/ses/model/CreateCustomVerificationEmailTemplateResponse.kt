/*
 * Fieldless result of SesClient.createCustomVerificationEmailTemplate; only module code can build
 * it.
 */
package aws.sdk.kotlin.services.ses.model

public class CreateCustomVerificationEmailTemplateResponse private constructor(builder: Builder) {
    public class Builder {
        @PublishedApi
        internal fun build(): CreateCustomVerificationEmailTemplateResponse = CreateCustomVerificationEmailTemplateResponse(this)
    }
}
