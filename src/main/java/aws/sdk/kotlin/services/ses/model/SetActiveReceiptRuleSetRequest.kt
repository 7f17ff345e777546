/*
 * Request holding one nullable rule set name, set inside the block given to the companion invoke;
 * leaving it unset builds a request with null.
 */
package aws.sdk.kotlin.services.ses.model

public class SetActiveReceiptRuleSetRequest private constructor(builder: Builder) {
    public val ruleSetName: String? = builder.ruleSetName

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): SetActiveReceiptRuleSetRequest = Builder().apply(block).build()
    }

    public class Builder {
        public var ruleSetName: String? = null

        @PublishedApi
        internal fun build(): SetActiveReceiptRuleSetRequest = SetActiveReceiptRuleSetRequest(this)
    }
}
