/*
 * Input for SesClient.getIdentityMailFromDomainAttributes: a nullable list of identity strings,
 * built through the companion invoke block and kept as the same list instance the Builder held.
 */
package aws.sdk.kotlin.services.ses.model

public class GetIdentityMailFromDomainAttributesRequest private constructor(builder: Builder) {
    public val identities: List<String>? = builder.identities

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): GetIdentityMailFromDomainAttributesRequest = Builder().apply(block).build()
    }

    public class Builder {
        public var identities: List<String>? = null

        @PublishedApi
        internal fun build(): GetIdentityMailFromDomainAttributesRequest = GetIdentityMailFromDomainAttributesRequest(this)
    }
}
