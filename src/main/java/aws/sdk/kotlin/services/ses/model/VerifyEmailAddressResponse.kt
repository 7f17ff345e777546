/*
 * Empty response object with no fields, constructed only through its builder's build.
 */
package aws.sdk.kotlin.services.ses.model

public class VerifyEmailAddressResponse private constructor(builder: Builder) {
    public class Builder {
        @PublishedApi
        internal fun build(): VerifyEmailAddressResponse = VerifyEmailAddressResponse(this)
    }
}
