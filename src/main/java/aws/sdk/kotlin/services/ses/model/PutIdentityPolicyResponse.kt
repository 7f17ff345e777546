/*
 * Empty response type; the Builder has no properties and only produces an instance.
 */
package aws.sdk.kotlin.services.ses.model

public class PutIdentityPolicyResponse private constructor(builder: Builder) {
    public class Builder {
        @PublishedApi
        internal fun build(): PutIdentityPolicyResponse = PutIdentityPolicyResponse(this)
    }
}
