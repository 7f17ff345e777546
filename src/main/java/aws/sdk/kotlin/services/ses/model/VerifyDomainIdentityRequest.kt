/*
 * Request with one optional domain string; the companion invoke runs the caller's block against a
 * new builder, then build copies the domain into an immutable instance.
 */
package aws.sdk.kotlin.services.ses.model

public class VerifyDomainIdentityRequest private constructor(builder: Builder) {
    public val domain: String? = builder.domain

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): VerifyDomainIdentityRequest = Builder().apply(block).build()
    }

    public class Builder {
        public var domain: String? = null

        @PublishedApi
        internal fun build(): VerifyDomainIdentityRequest = VerifyDomainIdentityRequest(this)
    }
}
