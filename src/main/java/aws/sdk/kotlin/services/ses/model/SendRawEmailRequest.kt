/*
 * Request for sending a RawMessage with a sender, a plain recipient list, three ARNs, tags and a
 * configuration set name; everything is nullable and set through the companion invoke.
 */
package aws.sdk.kotlin.services.ses.model

public class SendRawEmailRequest private constructor(builder: Builder) {
    public val source: String? = builder.source
    /**
     * destinations is a List<String> rather than a Destination, and its reference is shared with
     * the Builder.
     */
    public val destinations: List<String>? = builder.destinations
    public val rawMessage: RawMessage? = builder.rawMessage
    public val fromArn: String? = builder.fromArn
    public val sourceArn: String? = builder.sourceArn
    public val returnPathArn: String? = builder.returnPathArn
    public val tags: List<MessageTag>? = builder.tags
    public val configurationSetName: String? = builder.configurationSetName

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): SendRawEmailRequest = Builder().apply(block).build()
    }

    /**
     * All eight properties start null, and build checks none of them.
     */
    public class Builder {
        public var source: String? = null
        public var destinations: List<String>? = null
        public var rawMessage: RawMessage? = null
        public var fromArn: String? = null
        public var sourceArn: String? = null
        public var returnPathArn: String? = null
        public var tags: List<MessageTag>? = null
        public var configurationSetName: String? = null

        @PublishedApi
        internal fun build(): SendRawEmailRequest = SendRawEmailRequest(this)
    }
}
