/*
 * Pairs a nullable data string with a nullable charset name; Body uses it for its text and HTML
 * parts. Neither field is checked, so any charset string is kept as given.
 */
package aws.sdk.kotlin.services.ses.model

public class Content private constructor(builder: Builder) {
    public val data: String? = builder.data
    public val charset: String? = builder.charset

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): Content = Builder().apply(block).build()
    }

    public class Builder {
        public var data: String? = null
        public var charset: String? = null

        @PublishedApi
        internal fun build(): Content = Content(this)
    }
}
