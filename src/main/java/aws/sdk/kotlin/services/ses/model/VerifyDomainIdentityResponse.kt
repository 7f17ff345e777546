/*
 * Response carrying one optional verification token string, read from the builder once at
 * construction, so later builder changes don't reach the built object.
 */
package aws.sdk.kotlin.services.ses.model

public class VerifyDomainIdentityResponse private constructor(builder: Builder) {
    public val verificationToken: String? = builder.verificationToken

    public class Builder {
        public var verificationToken: String? = null

        @PublishedApi
        internal fun build(): VerifyDomainIdentityResponse = VerifyDomainIdentityResponse(this)
    }
}
