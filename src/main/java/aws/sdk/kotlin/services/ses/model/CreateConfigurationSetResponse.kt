/*
 * Fieldless result of SesClient.createConfigurationSet, constructible only through its internal
 * build().
 */
package aws.sdk.kotlin.services.ses.model

public class CreateConfigurationSetResponse private constructor(builder: Builder) {
    public class Builder {
        @PublishedApi
        internal fun build(): CreateConfigurationSetResponse = CreateConfigurationSetResponse(this)
    }
}
