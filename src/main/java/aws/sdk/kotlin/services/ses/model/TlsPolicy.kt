/*
 * Require or Optional by exact wire string; fromValue on any other text throws
 * NoSuchElementException.
 */
package aws.sdk.kotlin.services.ses.model

public enum class TlsPolicy(public val value: String) {
    Require("Require"),
    Optional("Optional");

    public companion object {
        public fun fromValue(value: String): TlsPolicy = entries.first { it.value == value }
    }
}
