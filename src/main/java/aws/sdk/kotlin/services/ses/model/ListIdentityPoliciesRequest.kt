package aws.sdk.kotlin.services.ses.model

/**
 * Represents a request to return a list of sending authorization policies that are attached to an identity.
 */
public class ListIdentityPoliciesRequest private constructor(builder: Builder) {
    /**
     * The identity that is associated with the policy for which the policies will be listed. You can specify an identity
     * by using its name or by using its Amazon Resource Name (ARN).
     */
    public val identity: String? = builder.identity

    public inline fun copy(block: Builder.() -> Unit = {}): ListIdentityPoliciesRequest {
        val builder = Builder(this)
        builder.block()
        return builder.build()
    }

    override fun toString(): String = buildString {
        append("ListIdentityPoliciesRequest(")
        append("identity=$identity")
        append(")")
    }

    override fun hashCode(): Int {
        // With a single field, the hash is that field's hash, or 0 when identity is null. So any
        // two requests built with nothing set are equal and hash alike.
        return identity?.hashCode() ?: 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ListIdentityPoliciesRequest

        if (identity != other.identity) return false

        return true
    }

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): ListIdentityPoliciesRequest =
            Builder().apply(block).build()
    }

    public class Builder {
        public var identity: String? = null

        public constructor()

        /**
         * Published so the public inline copy can call it. Callers compiled with an inlined copy
         * call this constructor directly, so changing its signature or visibility breaks them.
         */
        @PublishedApi
        internal constructor(x: ListIdentityPoliciesRequest) : this() {
            identity = x.identity
        }

        @PublishedApi
        internal fun build(): ListIdentityPoliciesRequest = ListIdentityPoliciesRequest(this)
    }
}
