/*
 * Maps each constant to its wire string. fromValue matches case-sensitively, so "rejectMessage"
 * throws NoSuchElementException.
 */
package aws.sdk.kotlin.services.ses.model

public enum class BehaviorOnMxFailure(public val value: String) {
    UseDefaultValue("UseDefaultValue"),
    RejectMessage("RejectMessage");

    public companion object {
        public fun fromValue(value: String): BehaviorOnMxFailure = entries.first { it.value == value }
    }
}
