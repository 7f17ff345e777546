/*
 * Result of SesClient.getIdentityMailFromDomainAttributes: a nullable map from identity string to
 * its IdentityMailFromDomainAttributes. Looking up an identity that is not in the map returns
 * null.
 */
package aws.sdk.kotlin.services.ses.model

public class GetIdentityMailFromDomainAttributesResponse private constructor(builder: Builder) {
    public val mailFromDomainAttributes: Map<String, IdentityMailFromDomainAttributes>? = builder.mailFromDomainAttributes

    public class Builder {
        public var mailFromDomainAttributes: Map<String, IdentityMailFromDomainAttributes>? = null

        @PublishedApi
        internal fun build(): GetIdentityMailFromDomainAttributesResponse = GetIdentityMailFromDomainAttributesResponse(this)
    }
}
