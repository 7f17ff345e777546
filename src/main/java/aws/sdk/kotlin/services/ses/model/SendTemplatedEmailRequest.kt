/*
 * Request for a template-based send with eleven nullable properties: addressing fields shaped like
 * those of SendEmailRequest, plus template, templateArn and templateData in place of a Message.
 */
package aws.sdk.kotlin.services.ses.model

public class SendTemplatedEmailRequest private constructor(builder: Builder) {
    public val source: String? = builder.source
    public val destination: Destination? = builder.destination
    public val replyToAddresses: List<String>? = builder.replyToAddresses
    public val returnPath: String? = builder.returnPath
    public val sourceArn: String? = builder.sourceArn
    public val returnPathArn: String? = builder.returnPathArn
    public val tags: List<MessageTag>? = builder.tags
    public val configurationSetName: String? = builder.configurationSetName
    /**
     * template and templateArn are independent fields; nothing here requires one or forbids both.
     */
    public val template: String? = builder.template
    public val templateArn: String? = builder.templateArn
    /**
     * templateData is a plain String, and no parsing or check happens when the request is built.
     */
    public val templateData: String? = builder.templateData

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): SendTemplatedEmailRequest = Builder().apply(block).build()
    }

    /**
     * Every property starts null, and build copies them in declaration order, sharing list
     * references for replyToAddresses and tags.
     */
    public class Builder {
        public var source: String? = null
        public var destination: Destination? = null
        public var replyToAddresses: List<String>? = null
        public var returnPath: String? = null
        public var sourceArn: String? = null
        public var returnPathArn: String? = null
        public var tags: List<MessageTag>? = null
        public var configurationSetName: String? = null
        public var template: String? = null
        public var templateArn: String? = null
        public var templateData: String? = null

        @PublishedApi
        internal fun build(): SendTemplatedEmailRequest = SendTemplatedEmailRequest(this)
    }
}
