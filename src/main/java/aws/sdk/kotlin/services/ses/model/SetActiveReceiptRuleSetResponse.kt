/*
 * Response type with no data; its Builder exists only to create an instance through build.
 */
package aws.sdk.kotlin.services.ses.model

public class SetActiveReceiptRuleSetResponse private constructor(builder: Builder) {
    public class Builder {
        @PublishedApi
        internal fun build(): SetActiveReceiptRuleSetResponse = SetActiveReceiptRuleSetResponse(this)
    }
}
