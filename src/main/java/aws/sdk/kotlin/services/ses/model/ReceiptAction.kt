/*
 * Container with seven nullable action slots, each copied from the Builder; nothing here limits
 * how many slots are set, so zero, one or several may be non-null.
 */
package aws.sdk.kotlin.services.ses.model

public class ReceiptAction private constructor(builder: Builder) {
    public val s3Action: S3Action? = builder.s3Action
    public val bounceAction: BounceAction? = builder.bounceAction
    public val workmailAction: WorkmailAction? = builder.workmailAction
    public val lambdaAction: LambdaAction? = builder.lambdaAction
    public val stopAction: StopAction? = builder.stopAction
    public val addHeaderAction: AddHeaderAction? = builder.addHeaderAction
    public val snsAction: SnsAction? = builder.snsAction

    /**
     * Every slot starts null, so a Builder left untouched builds a ReceiptAction with no action at
     * all.
     */
    public class Builder {
        public var s3Action: S3Action? = null
        public var bounceAction: BounceAction? = null
        public var workmailAction: WorkmailAction? = null
        public var lambdaAction: LambdaAction? = null
        public var stopAction: StopAction? = null
        public var addHeaderAction: AddHeaderAction? = null
        public var snsAction: SnsAction? = null

        @PublishedApi
        internal fun build(): ReceiptAction = ReceiptAction(this)
    }
}
