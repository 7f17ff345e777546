/*
 * Named receipt filter pairing a name with a ReceiptIpFilter, both nullable and filled only
 * through the internal build.
 */
package aws.sdk.kotlin.services.ses.model

public class ReceiptFilter private constructor(builder: Builder) {
    public val name: String? = builder.name
    public val ipFilter: ReceiptIpFilter? = builder.ipFilter

    public class Builder {
        public var name: String? = null
        public var ipFilter: ReceiptIpFilter? = null

        @PublishedApi
        internal fun build(): ReceiptFilter = ReceiptFilter(this)
    }
}
