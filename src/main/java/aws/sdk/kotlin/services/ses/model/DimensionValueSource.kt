/*
 * Wire strings are lower camel case; for example, LinkTag is "linkTag". fromValue throws
 * NoSuchElementException for anything else.
 */
package aws.sdk.kotlin.services.ses.model

public enum class DimensionValueSource(public val value: String) {
    MessageTag("messageTag"),
    EmailHeader("emailHeader"),
    LinkTag("linkTag");

    public companion object {
        public fun fromValue(value: String): DimensionValueSource = entries.first { it.value == value }
    }
}
