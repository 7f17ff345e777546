/*
 * Response holding an optional list of tokens, taken from its builder by reference when build
 * runs; unlike the request types it has no companion invoke.
 */
package aws.sdk.kotlin.services.ses.model

public class VerifyDomainDkimResponse private constructor(builder: Builder) {
    public val dkimTokens: List<String>? = builder.dkimTokens

    public class Builder {
        public var dkimTokens: List<String>? = null

        @PublishedApi
        internal fun build(): VerifyDomainDkimResponse = VerifyDomainDkimResponse(this)
    }
}
