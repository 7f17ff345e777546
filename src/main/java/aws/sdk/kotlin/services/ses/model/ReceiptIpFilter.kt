/*
 * Pairs a ReceiptFilterPolicy with a CIDR string; the CIDR is stored as given, with no parsing or
 * format check here.
 */
package aws.sdk.kotlin.services.ses.model

public class ReceiptIpFilter private constructor(builder: Builder) {
    public val policy: ReceiptFilterPolicy? = builder.policy
    public val cidr: String? = builder.cidr

    public class Builder {
        public var policy: ReceiptFilterPolicy? = null
        public var cidr: String? = null

        @PublishedApi
        internal fun build(): ReceiptIpFilter = ReceiptIpFilter(this)
    }
}
