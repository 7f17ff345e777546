/*
 * SesException subtype carrying only the message its Builder passes to the SesException
 * constructor.
 */
package aws.sdk.kotlin.services.ses.model

public class FromEmailAddressNotVerifiedException private constructor(builder: Builder) : SesException(builder.message) {
    public class Builder {
        public var message: String? = null

        @PublishedApi
        internal fun build(): FromEmailAddressNotVerifiedException = FromEmailAddressNotVerifiedException(this)
    }
}
