/*
 * Nine nullable request properties, covering sender, Destination, Message content, reply and
 * return addresses, two ARNs, tags and a configuration set name, set in a block given to the
 * companion invoke.
 */
package aws.sdk.kotlin.services.ses.model

public class SendEmailRequest private constructor(builder: Builder) {
    public val source: String? = builder.source
    public val destination: Destination? = builder.destination
    public val message: Message? = builder.message
    public val replyToAddresses: List<String>? = builder.replyToAddresses
    public val returnPath: String? = builder.returnPath
    public val sourceArn: String? = builder.sourceArn
    public val returnPathArn: String? = builder.returnPathArn
    /**
     * tags and replyToAddresses keep the list references the Builder held; mutating such a list
     * after build changes what this request reports.
     */
    public val tags: List<MessageTag>? = builder.tags
    public val configurationSetName: String? = builder.configurationSetName

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): SendEmailRequest = Builder().apply(block).build()
    }

    /**
     * Every property starts null; nothing here requires source, destination or message before
     * build.
     */
    public class Builder {
        public var source: String? = null
        public var destination: Destination? = null
        public var message: Message? = null
        public var replyToAddresses: List<String>? = null
        public var returnPath: String? = null
        public var sourceArn: String? = null
        public var returnPathArn: String? = null
        public var tags: List<MessageTag>? = null
        public var configurationSetName: String? = null

        @PublishedApi
        internal fun build(): SendEmailRequest = SendEmailRequest(this)
    }
}
