/*
 * SesException subtype that carries only its message. build() is internal, so code outside this
 * module cannot create one.
 */
package aws.sdk.kotlin.services.ses.model

public class CustomVerificationEmailTemplateAlreadyExistsException private constructor(builder: Builder) : SesException(builder.message) {
    public class Builder {
        public var message: String? = null

        @PublishedApi
        internal fun build(): CustomVerificationEmailTemplateAlreadyExistsException = CustomVerificationEmailTemplateAlreadyExistsException(this)
    }
}
