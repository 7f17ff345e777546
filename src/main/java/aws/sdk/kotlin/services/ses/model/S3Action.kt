/*
 * Receipt action holding a topic ARN, bucket name, key prefix and key ARN, all nullable strings
 * copied from a Builder when the internal build runs.
 */
package aws.sdk.kotlin.services.ses.model

public class S3Action private constructor(builder: Builder) {
    public val topicArn: String? = builder.topicArn
    public val bucketName: String? = builder.bucketName
    public val objectKeyPrefix: String? = builder.objectKeyPrefix
    public val kmsKeyArn: String? = builder.kmsKeyArn

    public class Builder {
        public var topicArn: String? = null
        public var bucketName: String? = null
        public var objectKeyPrefix: String? = null
        public var kmsKeyArn: String? = null

        @PublishedApi
        internal fun build(): S3Action = S3Action(this)
    }
}
