/*
 * Template definition with a name and subject, text and HTML parts, all nullable strings copied
 * from a Builder; nothing here requires any part to be set.
 */
package aws.sdk.kotlin.services.ses.model

public class Template private constructor(builder: Builder) {
    public val templateName: String? = builder.templateName
    public val subjectPart: String? = builder.subjectPart
    public val textPart: String? = builder.textPart
    public val htmlPart: String? = builder.htmlPart

    public class Builder {
        public var templateName: String? = null
        public var subjectPart: String? = null
        public var textPart: String? = null
        public var htmlPart: String? = null

        @PublishedApi
        internal fun build(): Template = Template(this)
    }
}
