/*
 * Input for SesClient.getTemplate, naming one template by a nullable string; e.g.
 * GetTemplateRequest { templateName = "welcome" }.
 */
package aws.sdk.kotlin.services.ses.model

public class GetTemplateRequest private constructor(builder: Builder) {
    public val templateName: String? = builder.templateName

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): GetTemplateRequest = Builder().apply(block).build()
    }

    public class Builder {
        public var templateName: String? = null

        @PublishedApi
        internal fun build(): GetTemplateRequest = GetTemplateRequest(this)
    }
}
