/*
 * Holds raw message bytes; the ByteArray set on the Builder is stored by reference, so later
 * writes to that array show through.
 */
package aws.sdk.kotlin.services.ses.model

public class RawMessage private constructor(builder: Builder) {
    public val data: ByteArray? = builder.data

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): RawMessage = Builder().apply(block).build()
    }

    public class Builder {
        public var data: ByteArray? = null

        @PublishedApi
        internal fun build(): RawMessage = RawMessage(this)
    }
}
