/*
 * Response holding a nullable list of ReceiptFilter; the list reference is shared with the Builder
 * rather than copied.
 */
package aws.sdk.kotlin.services.ses.model

public class ListReceiptFiltersResponse private constructor(builder: Builder) {
    public val filters: List<ReceiptFilter>? = builder.filters

    public class Builder {
        public var filters: List<ReceiptFilter>? = null

        @PublishedApi
        internal fun build(): ListReceiptFiltersResponse = ListReceiptFiltersResponse(this)
    }
}
