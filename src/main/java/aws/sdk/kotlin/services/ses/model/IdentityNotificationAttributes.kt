/*
 * Immutable snapshot of three topic strings and four nullable flags, read from a Builder in
 * declaration order when build calls the private constructor.
 */
package aws.sdk.kotlin.services.ses.model

public class IdentityNotificationAttributes private constructor(builder: Builder) {
    public val bounceTopic: String? = builder.bounceTopic
    public val complaintTopic: String? = builder.complaintTopic
    public val deliveryTopic: String? = builder.deliveryTopic
    /**
     * Boolean? gives three states, and null means the Builder never set the flag, which is
     * distinct from false.
     */
    public val forwardingEnabled: Boolean? = builder.forwardingEnabled
    public val headersInBounceNotificationsEnabled: Boolean? = builder.headersInBounceNotificationsEnabled
    public val headersInComplaintNotificationsEnabled: Boolean? = builder.headersInComplaintNotificationsEnabled
    public val headersInDeliveryNotificationsEnabled: Boolean? = builder.headersInDeliveryNotificationsEnabled

    /**
     * Mutable staging object; every property starts null, so any field left unset stays null in
     * the built object.
     */
    public class Builder {
        public var bounceTopic: String? = null
        public var complaintTopic: String? = null
        public var deliveryTopic: String? = null
        public var forwardingEnabled: Boolean? = null
        public var headersInBounceNotificationsEnabled: Boolean? = null
        public var headersInComplaintNotificationsEnabled: Boolean? = null
        public var headersInDeliveryNotificationsEnabled: Boolean? = null

        @PublishedApi
        internal fun build(): IdentityNotificationAttributes = IdentityNotificationAttributes(this)
    }
}
