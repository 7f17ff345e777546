/*
 * Holds one nullable custom redirect domain, set in a block passed to the companion invoke; the
 * domain string is not checked here.
 */
package aws.sdk.kotlin.services.ses.model

public class TrackingOptions private constructor(builder: Builder) {
    public val customRedirectDomain: String? = builder.customRedirectDomain

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): TrackingOptions = Builder().apply(block).build()
    }

    public class Builder {
        public var customRedirectDomain: String? = null

        @PublishedApi
        internal fun build(): TrackingOptions = TrackingOptions(this)
    }
}
