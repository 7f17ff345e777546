/*
 * Receipt action pairing a topic ARN with an SnsActionEncoding, both nullable and fixed once build
 * copies them from the Builder.
 */
package aws.sdk.kotlin.services.ses.model

public class SnsAction private constructor(builder: Builder) {
    public val topicArn: String? = builder.topicArn
    public val encoding: SnsActionEncoding? = builder.encoding

    public class Builder {
        public var topicArn: String? = null
        public var encoding: SnsActionEncoding? = null

        @PublishedApi
        internal fun build(): SnsAction = SnsAction(this)
    }
}
