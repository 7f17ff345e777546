/*
 * Wire strings differ from entry names: Utf8 maps to "UTF-8", so fromValue("Utf8") throws
 * NoSuchElementException.
 */
package aws.sdk.kotlin.services.ses.model

public enum class SnsActionEncoding(public val value: String) {
    Utf8("UTF-8"),
    Base64("Base64");

    public companion object {
        public fun fromValue(value: String): SnsActionEncoding = entries.first { it.value == value }
    }
}
