/*
 * Result of SesClient.describeReceiptRule, holding one nullable ReceiptRule. Its build() is
 * internal, so only module code creates it.
 */
package aws.sdk.kotlin.services.ses.model

public class DescribeReceiptRuleResponse private constructor(builder: Builder) {
    public val rule: ReceiptRule? = builder.rule

    public class Builder {
        public var rule: ReceiptRule? = null

        @PublishedApi
        internal fun build(): DescribeReceiptRuleResponse = DescribeReceiptRuleResponse(this)
    }
}
