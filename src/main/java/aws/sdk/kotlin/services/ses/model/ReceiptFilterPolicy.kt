/*
 * Block or Allow, keyed by exact wire string; fromValue("Allow") gives Allow, while "allow"
 * throws.
 */
package aws.sdk.kotlin.services.ses.model

public enum class ReceiptFilterPolicy(public val value: String) {
    Block("Block"),
    Allow("Allow");

    public companion object {
        public fun fromValue(value: String): ReceiptFilterPolicy = entries.first { it.value == value }
    }
}
