/*
 * Fieldless result of SesClient.createConfigurationSetTrackingOptions; an instance carries nothing
 * beyond the call having returned.
 */
package aws.sdk.kotlin.services.ses.model

public class CreateConfigurationSetTrackingOptionsResponse private constructor(builder: Builder) {
    public class Builder {
        @PublishedApi
        internal fun build(): CreateConfigurationSetTrackingOptionsResponse = CreateConfigurationSetTrackingOptionsResponse(this)
    }
}
