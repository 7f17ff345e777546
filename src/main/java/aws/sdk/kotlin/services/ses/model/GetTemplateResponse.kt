/*
 * Immutable holder for one nullable Template, copied from a Builder at build time; no companion
 * invoke is declared.
 */
package aws.sdk.kotlin.services.ses.model

public class GetTemplateResponse private constructor(builder: Builder) {
    public val template: Template? = builder.template

    public class Builder {
        public var template: Template? = null

        @PublishedApi
        internal fun build(): GetTemplateResponse = GetTemplateResponse(this)
    }
}
