/*
 * Holds a configuration set's nullable name. CreateConfigurationSetRequest and
 * DescribeConfigurationSetResponse carry it, and the companion invoke builds one from a block.
 */
package aws.sdk.kotlin.services.ses.model

public class ConfigurationSet private constructor(builder: Builder) {
    public val name: String? = builder.name

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): ConfigurationSet = Builder().apply(block).build()
    }

    public class Builder {
        public var name: String? = null

        @PublishedApi
        internal fun build(): ConfigurationSet = ConfigurationSet(this)
    }
}
