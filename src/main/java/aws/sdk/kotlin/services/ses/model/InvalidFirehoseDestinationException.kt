/*
 * Message-only service error; build passes the Builder's message, possibly null, to SesException
 * and leaves cause at its default.
 */
package aws.sdk.kotlin.services.ses.model

public class InvalidFirehoseDestinationException private constructor(builder: Builder) : SesException(builder.message) {
    public class Builder {
        public var message: String? = null

        @PublishedApi
        internal fun build(): InvalidFirehoseDestinationException = InvalidFirehoseDestinationException(this)
    }
}
