/*
 * Immutable receipt rule with a name, two flags, a TlsPolicy, recipients and an ordered list of
 * ReceiptAction, all read from a Builder at build time.
 */
package aws.sdk.kotlin.services.ses.model

public class ReceiptRule private constructor(builder: Builder) {
    public val name: String? = builder.name
    public val enabled: Boolean? = builder.enabled
    public val tlsPolicy: TlsPolicy? = builder.tlsPolicy
    public val recipients: List<String>? = builder.recipients
    /**
     * Lists are kept as the same references the Builder held, and a null list stays distinct from
     * an empty one.
     */
    public val actions: List<ReceiptAction>? = builder.actions
    public val scanEnabled: Boolean? = builder.scanEnabled

    public class Builder {
        public var name: String? = null
        public var enabled: Boolean? = null
        public var tlsPolicy: TlsPolicy? = null
        public var recipients: List<String>? = null
        public var actions: List<ReceiptAction>? = null
        public var scanEnabled: Boolean? = null

        @PublishedApi
        internal fun build(): ReceiptRule = ReceiptRule(this)
    }
}
