/*
 * Four status constants whose wire strings equal their names. fromValue("pending") throws
 * NoSuchElementException because matching is case-sensitive.
 */
package aws.sdk.kotlin.services.ses.model

public enum class CustomMailFromStatus(public val value: String) {
    Pending("Pending"),
    Success("Success"),
    Failed("Failed"),
    TemporaryFailure("TemporaryFailure");

    public companion object {
        public fun fromValue(value: String): CustomMailFromStatus = entries.first { it.value == value }
    }
}
