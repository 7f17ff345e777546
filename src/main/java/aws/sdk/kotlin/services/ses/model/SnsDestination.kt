/*
 * Holds a single nullable topic ARN, created with SnsDestination { topicArn = ... } through the
 * companion invoke and its Builder.
 */
package aws.sdk.kotlin.services.ses.model

public class SnsDestination private constructor(builder: Builder) {
    public val topicArn: String? = builder.topicArn

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): SnsDestination = Builder().apply(block).build()
    }

    public class Builder {
        public var topicArn: String? = null

        @PublishedApi
        internal fun build(): SnsDestination = SnsDestination(this)
    }
}
