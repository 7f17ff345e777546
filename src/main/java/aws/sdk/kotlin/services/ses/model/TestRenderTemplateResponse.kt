/*
 * Response holding the rendered template as one nullable String, read from the Builder when build
 * runs.
 */
package aws.sdk.kotlin.services.ses.model

public class TestRenderTemplateResponse private constructor(builder: Builder) {
    public val renderedTemplate: String? = builder.renderedTemplate

    public class Builder {
        public var renderedTemplate: String? = null

        @PublishedApi
        internal fun build(): TestRenderTemplateResponse = TestRenderTemplateResponse(this)
    }
}
