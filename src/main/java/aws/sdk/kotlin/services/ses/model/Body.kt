/*
 * Holds the optional text and HTML parts of a message as Content values; either may stay null.
 * Example: Body { text = Content { data = "hi" } }.
 */
package aws.sdk.kotlin.services.ses.model

public class Body private constructor(builder: Builder) {
    public val text: Content? = builder.text
    public val html: Content? = builder.html

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): Body = Builder().apply(block).build()
    }

    public class Builder {
        public var text: Content? = null
        public var html: Content? = null

        @PublishedApi
        internal fun build(): Body = Body(this)
    }
}
