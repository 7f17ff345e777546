/*
 * Result of SesClient.getIdentityNotificationAttributes, mapping identity strings to
 * IdentityNotificationAttributes. The map is nullable, and its read-only Map type exposes no
 * mutators.
 */
package aws.sdk.kotlin.services.ses.model

public class GetIdentityNotificationAttributesResponse private constructor(builder: Builder) {
    public val notificationAttributes: Map<String, IdentityNotificationAttributes>? = builder.notificationAttributes

    public class Builder {
        public var notificationAttributes: Map<String, IdentityNotificationAttributes>? = null

        @PublishedApi
        internal fun build(): GetIdentityNotificationAttributesResponse = GetIdentityNotificationAttributesResponse(this)
    }
}
