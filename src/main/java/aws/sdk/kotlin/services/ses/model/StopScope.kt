/*
 * Only RuleSet exists, so fromValue accepts "RuleSet" alone and throws on anything else.
 */
package aws.sdk.kotlin.services.ses.model

public enum class StopScope(public val value: String) {
    RuleSet("RuleSet");

    public companion object {
        public fun fromValue(value: String): StopScope = entries.first { it.value == value }
    }
}
