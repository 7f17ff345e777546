/*
 * Error type that, unlike the message-only errors, also exposes configurationSetName; the message
 * goes to SesException while the name stays a public field.
 */
package aws.sdk.kotlin.services.ses.model

public class TrackingOptionsAlreadyExistsException private constructor(builder: Builder) : SesException(builder.message) {
    public val configurationSetName: String? = builder.configurationSetName

    public class Builder {
        public var configurationSetName: String? = null
        public var message: String? = null

        @PublishedApi
        internal fun build(): TrackingOptionsAlreadyExistsException = TrackingOptionsAlreadyExistsException(this)
    }
}
