/*
 * Request with one optional email address, created with the companion invoke, e.g.
 * VerifyEmailAddressRequest { emailAddress = x }, which applies the block to a fresh builder and
 * builds.
 */
package aws.sdk.kotlin.services.ses.model

public class VerifyEmailAddressRequest private constructor(builder: Builder) {
    public val emailAddress: String? = builder.emailAddress

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): VerifyEmailAddressRequest = Builder().apply(block).build()
    }

    public class Builder {
        public var emailAddress: String? = null

        @PublishedApi
        internal fun build(): VerifyEmailAddressRequest = VerifyEmailAddressRequest(this)
    }
}
