/*
 * Request naming an address, a template and a configuration set, built through the companion
 * invoke from a block that may set any of the three.
 */
package aws.sdk.kotlin.services.ses.model

public class SendCustomVerificationEmailRequest private constructor(builder: Builder) {
    public val emailAddress: String? = builder.emailAddress
    public val templateName: String? = builder.templateName
    public val configurationSetName: String? = builder.configurationSetName

    public companion object {
        /**
         * The block runs first, then build snapshots the three properties; a block that throws
         * leaves no request behind.
         */
        public operator fun invoke(block: Builder.() -> Unit): SendCustomVerificationEmailRequest = Builder().apply(block).build()
    }

    public class Builder {
        public var emailAddress: String? = null
        public var templateName: String? = null
        public var configurationSetName: String? = null

        @PublishedApi
        internal fun build(): SendCustomVerificationEmailRequest = SendCustomVerificationEmailRequest(this)
    }
}
