/*
 * Request object with a paging token and a page size, built through the companion invoke; both
 * stay null unless the block sets them.
 */
package aws.sdk.kotlin.services.ses.model

public class ListCustomVerificationEmailTemplatesRequest private constructor(builder: Builder) {
    public val nextToken: String? = builder.nextToken
    /**
     * No range check here; any Int, including zero or negatives, is kept as set.
     */
    public val maxResults: Int? = builder.maxResults

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): ListCustomVerificationEmailTemplatesRequest = Builder().apply(block).build()
    }

    public class Builder {
        public var nextToken: String? = null
        public var maxResults: Int? = null

        @PublishedApi
        internal fun build(): ListCustomVerificationEmailTemplatesRequest = ListCustomVerificationEmailTemplatesRequest(this)
    }
}
