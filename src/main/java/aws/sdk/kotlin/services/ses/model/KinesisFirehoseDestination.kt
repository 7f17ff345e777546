/*
 * Immutable pair of nullable ARNs, created through the companion invoke below.
 */
package aws.sdk.kotlin.services.ses.model

public class KinesisFirehoseDestination private constructor(builder: Builder) {
    public val iamRoleArn: String? = builder.iamRoleArn
    public val deliveryStreamArn: String? = builder.deliveryStreamArn

    public companion object {
        /**
         * apply runs the block on a fresh Builder, then build copies its properties; a block that
         * sets nothing yields both fields null.
         */
        public operator fun invoke(block: Builder.() -> Unit): KinesisFirehoseDestination = Builder().apply(block).build()
    }

    public class Builder {
        public var iamRoleArn: String? = null
        public var deliveryStreamArn: String? = null

        @PublishedApi
        internal fun build(): KinesisFirehoseDestination = KinesisFirehoseDestination(this)
    }
}
