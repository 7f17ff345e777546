/*
 * Request carrying an identity, a policy name and the policy text, all nullable and set in a
 * builder block passed to the companion invoke.
 */
package aws.sdk.kotlin.services.ses.model

public class PutIdentityPolicyRequest private constructor(builder: Builder) {
    public val identity: String? = builder.identity
    public val policyName: String? = builder.policyName
    /**
     * Policy text is kept as a raw String; nothing here parses or validates it.
     */
    public val policy: String? = builder.policy

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): PutIdentityPolicyRequest = Builder().apply(block).build()
    }

    public class Builder {
        public var identity: String? = null
        public var policyName: String? = null
        public var policy: String? = null

        @PublishedApi
        internal fun build(): PutIdentityPolicyRequest = PutIdentityPolicyRequest(this)
    }
}
