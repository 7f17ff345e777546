/*
 * Groups three nullable recipient lists: To, Cc and Bcc. Each is stored as the same instance the
 * Builder held, so an empty list stays empty rather than becoming null.
 */
package aws.sdk.kotlin.services.ses.model

public class Destination private constructor(builder: Builder) {
    public val toAddresses: List<String>? = builder.toAddresses
    public val ccAddresses: List<String>? = builder.ccAddresses
    public val bccAddresses: List<String>? = builder.bccAddresses

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): Destination = Builder().apply(block).build()
    }

    public class Builder {
        public var toAddresses: List<String>? = null
        public var ccAddresses: List<String>? = null
        public var bccAddresses: List<String>? = null

        @PublishedApi
        internal fun build(): Destination = Destination(this)
    }
}
