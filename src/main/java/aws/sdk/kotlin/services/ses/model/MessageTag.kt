/*
 * Name and value pair, both nullable, built through the companion invoke; nothing here checks that
 * either is present or non-empty.
 */
package aws.sdk.kotlin.services.ses.model

public class MessageTag private constructor(builder: Builder) {
    public val name: String? = builder.name
    public val value: String? = builder.value

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): MessageTag = Builder().apply(block).build()
    }

    public class Builder {
        public var name: String? = null
        public var value: String? = null

        @PublishedApi
        internal fun build(): MessageTag = MessageTag(this)
    }
}
