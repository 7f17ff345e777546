/*
 * Fieldless result of SesClient.createConfigurationSetEventDestination; only module code can build
 * it.
 */
package aws.sdk.kotlin.services.ses.model

public class CreateConfigurationSetEventDestinationResponse private constructor(builder: Builder) {
    public class Builder {
        @PublishedApi
        internal fun build(): CreateConfigurationSetEventDestinationResponse = CreateConfigurationSetEventDestinationResponse(this)
    }
}
