/*
 * Response type with no fields; its Builder only creates the instance through the internal build.
 */
package aws.sdk.kotlin.services.ses.model

public class UpdateConfigurationSetEventDestinationResponse private constructor(builder: Builder) {
    public class Builder {
        @PublishedApi
        internal fun build(): UpdateConfigurationSetEventDestinationResponse = UpdateConfigurationSetEventDestinationResponse(this)
    }
}
