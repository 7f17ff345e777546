/*
 * Immutable request carrying an identity type filter, a page size and a pagination token, and it
 * can only be built through its nested Builder because the primary constructor is private. The
 * companion invoke runs a Builder lambda and builds the request. copy seeds a Builder from an
 * existing request, so only the fields the lambda sets change. equals and hashCode work over the
 * same three fields in the same order.
 */
package aws.sdk.kotlin.services.ses.model

/**
 * Represents a request to return a list of identities (email addresses and domains).
 */
public class ListIdentitiesRequest private constructor(builder: Builder) {
    /**
     * The type of the identities to list.
     */
    public val identityType: IdentityType? = builder.identityType

    /**
     * The maximum number of identities per page.
     */
    public val maxItems: Int? = builder.maxItems

    /**
     * The token to use for pagination.
     */
    public val nextToken: String? = builder.nextToken

    public inline fun copy(block: Builder.() -> Unit = {}): ListIdentitiesRequest {
        val builder = Builder(this)
        builder.block()
        return builder.build()
    }

    override fun toString(): String = buildString {
        append("ListIdentitiesRequest(")
        append("identityType=$identityType,")
        append("maxItems=$maxItems,")
        append("nextToken=$nextToken")
        append(")")
    }

    override fun hashCode(): Int {
        var result = identityType?.hashCode() ?: 0
        // maxItems enters as its own Int value. For example, identityType null, maxItems 10 and
        // nextToken null give 31 * 0 + 10 = 10, then 31 * 10 + 0 = 310. Int overflow wraps
        // silently.
        result = 31 * result + (maxItems ?: 0)
        result = 31 * result + (nextToken?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The classes must match exactly, so a request never equals an object of another type,
        // even one with matching values.
        if (other == null || this::class != other::class) return false

        other as ListIdentitiesRequest

        if (identityType != other.identityType) return false
        if (maxItems != other.maxItems) return false
        if (nextToken != other.nextToken) return false

        return true
    }

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): ListIdentitiesRequest =
            Builder().apply(block).build()
    }

    public class Builder {
        /**
         * Any field the block leaves unset stays null in the built request.
         */
        public var identityType: IdentityType? = null
        public var maxItems: Int? = null
        public var nextToken: String? = null

        public constructor()

        @PublishedApi
        internal constructor(x: ListIdentitiesRequest) : this() {
            identityType = x.identityType
            maxItems = x.maxItems
            nextToken = x.nextToken
        }

        @PublishedApi
        internal fun build(): ListIdentitiesRequest = ListIdentitiesRequest(this)
    }
}
