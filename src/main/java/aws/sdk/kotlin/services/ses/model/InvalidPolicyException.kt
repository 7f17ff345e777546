/*
 * Service error whose Builder message, null if unset, becomes the exception message; cause stays
 * null.
 */
package aws.sdk.kotlin.services.ses.model

public class InvalidPolicyException private constructor(builder: Builder) : SesException(builder.message) {
    public class Builder {
        public var message: String? = null

        @PublishedApi
        internal fun build(): InvalidPolicyException = InvalidPolicyException(this)
    }
}
