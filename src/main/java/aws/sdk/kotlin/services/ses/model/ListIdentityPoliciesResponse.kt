/*
 * Response wrapper whose policyNames holds the same List reference set on the Builder, not a copy;
 * null means never set.
 */
package aws.sdk.kotlin.services.ses.model

public class ListIdentityPoliciesResponse private constructor(builder: Builder) {
    public val policyNames: List<String>? = builder.policyNames

    public class Builder {
        public var policyNames: List<String>? = null

        @PublishedApi
        internal fun build(): ListIdentityPoliciesResponse = ListIdentityPoliciesResponse(this)
    }
}
