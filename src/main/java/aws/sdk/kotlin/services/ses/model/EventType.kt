/*
 * Eight event kinds, each with a lower camel case wire string. fromValue("open") returns Open, and
 * unknown strings throw NoSuchElementException.
 */
package aws.sdk.kotlin.services.ses.model

public enum class EventType(public val value: String) {
    Send("send"),
    Reject("reject"),
    Bounce("bounce"),
    Complaint("complaint"),
    Delivery("delivery"),
    Open("open"),
    Click("click"),
    RenderingFailure("renderingFailure");

    public companion object {
        public fun fromValue(value: String): EventType = entries.first { it.value == value }
    }
}
