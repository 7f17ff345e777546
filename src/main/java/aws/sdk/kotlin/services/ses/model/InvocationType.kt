/*
 * Two invocation modes keyed by exact wire string; fromValue("Event") returns Event, and any
 * unlisted string throws NoSuchElementException.
 */
package aws.sdk.kotlin.services.ses.model

public enum class InvocationType(public val value: String) {
    Event("Event"),
    RequestResponse("RequestResponse");

    public companion object {
        public fun fromValue(value: String): InvocationType = entries.first { it.value == value }
    }
}
