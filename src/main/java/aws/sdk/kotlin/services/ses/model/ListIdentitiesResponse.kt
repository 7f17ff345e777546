/*
 * Immutable page of identity strings plus a continuation token, assembled through its nested
 * Builder. Instances come from the companion invoke or from copy, which starts from the current
 * values and applies only the caller's changes. equals, hashCode and toString all cover exactly
 * these two fields.
 */
package aws.sdk.kotlin.services.ses.model

/**
 * A page of identities together with the token for the next page.
 */
public class ListIdentitiesResponse private constructor(builder: Builder) {
    /**
     * A list of identities.
     */
    public val identities: List<String>? = builder.identities

    /**
     * The token used for pagination.
     */
    public val nextToken: String? = builder.nextToken

    public inline fun copy(block: Builder.() -> Unit = {}): ListIdentitiesResponse {
        val builder = Builder(this)
        builder.block()
        return builder.build()
    }

    override fun toString(): String = buildString {
        append("ListIdentitiesResponse(")
        // identities is rendered through the list's own toString, and a null list prints as null.
        append("identities=$identities,")
        append("nextToken=$nextToken")
        append(")")
    }

    override fun hashCode(): Int {
        // List hashing and equality go element by element, so two responses with the same
        // identities in the same order and the same token compare equal and hash alike.
        var result = identities?.hashCode() ?: 0
        result = 31 * result + (nextToken?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ListIdentitiesResponse

        if (identities != other.identities) return false
        if (nextToken != other.nextToken) return false

        return true
    }

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): ListIdentitiesResponse =
            Builder().apply(block).build()
    }

    public class Builder {
        public var identities: List<String>? = null
        public var nextToken: String? = null

        public constructor()

        @PublishedApi
        internal constructor(x: ListIdentitiesResponse) : this() {
            identities = x.identities
            nextToken = x.nextToken
        }

        @PublishedApi
        internal fun build(): ListIdentitiesResponse = ListIdentitiesResponse(this)
    }
}
