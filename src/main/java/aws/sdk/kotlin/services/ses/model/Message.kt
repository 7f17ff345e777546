/*
 * Immutable subject and body pair built via Message { subject = ...; body = ... }; either part
 * stays null if the block leaves it unset.
 */
package aws.sdk.kotlin.services.ses.model

public class Message private constructor(builder: Builder) {
    public val subject: Content? = builder.subject
    public val body: Body? = builder.body

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): Message = Builder().apply(block).build()
    }

    public class Builder {
        public var subject: Content? = null
        public var body: Body? = null

        @PublishedApi
        internal fun build(): Message = Message(this)
    }
}
