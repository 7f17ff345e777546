/*
 * Input for SesClient.describeReceiptRule, identifying a rule by the name of its rule set and its
 * own name. Both are nullable strings set in the companion invoke block.
 */
package aws.sdk.kotlin.services.ses.model

public class DescribeReceiptRuleRequest private constructor(builder: Builder) {
    public val ruleSetName: String? = builder.ruleSetName
    public val ruleName: String? = builder.ruleName

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): DescribeReceiptRuleRequest = Builder().apply(block).build()
    }

    public class Builder {
        public var ruleSetName: String? = null
        public var ruleName: String? = null

        @PublishedApi
        internal fun build(): DescribeReceiptRuleRequest = DescribeReceiptRuleRequest(this)
    }
}
