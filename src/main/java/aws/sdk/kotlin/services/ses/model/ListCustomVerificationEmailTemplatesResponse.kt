/*
 * Immutable result holding a page of custom verification email templates and a token, and it can
 * only be assembled through its nested Builder. Callers create one through the companion invoke
 * with a Builder lambda. They derive a changed instance with copy, which loads a Builder from the
 * current values, applies the lambda and builds a new object. equals and hashCode compare the same
 * two fields, so equal instances hash alike.
 */
package aws.sdk.kotlin.services.ses.model

public class ListCustomVerificationEmailTemplatesResponse private constructor(builder: Builder) {
    public val customVerificationEmailTemplates: List<CustomVerificationEmailTemplate>? =
        builder.customVerificationEmailTemplates
    public val nextToken: String? = builder.nextToken

    /**
     * The original is left untouched, but the new instance holds the same list reference, because
     * the Builder constructor assigns it rather than copying its elements.
     */
    public inline fun copy(block: Builder.() -> Unit = {}): ListCustomVerificationEmailTemplatesResponse {
        val builder = Builder(this)
        builder.block()
        return builder.build()
    }

    override fun toString(): String = buildString {
        append("ListCustomVerificationEmailTemplatesResponse(")
        append("customVerificationEmailTemplates=$customVerificationEmailTemplates,")
        append("nextToken=$nextToken")
        append(")")
    }

    override fun hashCode(): Int {
        // A null field contributes 0, so when both fields are null the result is 31 * 0 + 0 = 0.
        var result = customVerificationEmailTemplates?.hashCode() ?: 0
        result = 31 * result + (nextToken?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ListCustomVerificationEmailTemplatesResponse

        if (customVerificationEmailTemplates != other.customVerificationEmailTemplates) return false
        if (nextToken != other.nextToken) return false

        return true
    }

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): ListCustomVerificationEmailTemplatesResponse =
            Builder().apply(block).build()
    }

    public class Builder {
        public var customVerificationEmailTemplates: List<CustomVerificationEmailTemplate>? = null
        public var nextToken: String? = null

        public constructor()

        /**
         * PublishedApi lets the public inline copy reach this internal constructor and build,
         * which an inline body could not call otherwise.
         */
        @PublishedApi
        internal constructor(x: ListCustomVerificationEmailTemplatesResponse) : this() {
            customVerificationEmailTemplates = x.customVerificationEmailTemplates
            nextToken = x.nextToken
        }

        @PublishedApi
        internal fun build(): ListCustomVerificationEmailTemplatesResponse =
            ListCustomVerificationEmailTemplatesResponse(this)
    }
}
