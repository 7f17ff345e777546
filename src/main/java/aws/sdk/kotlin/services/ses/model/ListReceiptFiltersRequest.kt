/*
 * Request with no fields; the companion invoke still takes a Builder block, so
 * ListReceiptFiltersRequest {} builds an empty instance.
 */
package aws.sdk.kotlin.services.ses.model

public class ListReceiptFiltersRequest private constructor(builder: Builder) {
    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): ListReceiptFiltersRequest = Builder().apply(block).build()
    }

    public class Builder {
        @PublishedApi
        internal fun build(): ListReceiptFiltersRequest = ListReceiptFiltersRequest(this)
    }
}
