/*
 * Request pairing a template name with its data string, built through the companion invoke; both
 * are stored as given, null when the block skips them.
 */
package aws.sdk.kotlin.services.ses.model

public class TestRenderTemplateRequest private constructor(builder: Builder) {
    public val templateName: String? = builder.templateName
    public val templateData: String? = builder.templateData

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): TestRenderTemplateRequest = Builder().apply(block).build()
    }

    public class Builder {
        public var templateName: String? = null
        public var templateData: String? = null

        @PublishedApi
        internal fun build(): TestRenderTemplateRequest = TestRenderTemplateRequest(this)
    }
}
