/*
 * Input for SesClient.createConfigurationSet, wrapping one nullable ConfigurationSet. It is built
 * in nested form, e.g. CreateConfigurationSetRequest { configurationSet = ConfigurationSet { name
 * = "s" } }.
 */
package aws.sdk.kotlin.services.ses.model

public class CreateConfigurationSetRequest private constructor(builder: Builder) {
    public val configurationSet: ConfigurationSet? = builder.configurationSet

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): CreateConfigurationSetRequest = Builder().apply(block).build()
    }

    public class Builder {
        public var configurationSet: ConfigurationSet? = null

        @PublishedApi
        internal fun build(): CreateConfigurationSetRequest = CreateConfigurationSetRequest(this)
    }
}
