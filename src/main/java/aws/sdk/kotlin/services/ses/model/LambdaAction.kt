/*
 * Immutable receipt action holding two ARNs and an InvocationType, filled from a Builder; with no
 * companion invoke, creation goes through the internal build.
 */
package aws.sdk.kotlin.services.ses.model

public class LambdaAction private constructor(builder: Builder) {
    public val topicArn: String? = builder.topicArn
    public val functionArn: String? = builder.functionArn
    public val invocationType: InvocationType? = builder.invocationType

    public class Builder {
        public var topicArn: String? = null
        public var functionArn: String? = null
        public var invocationType: InvocationType? = null

        @PublishedApi
        internal fun build(): LambdaAction = LambdaAction(this)
    }
}
