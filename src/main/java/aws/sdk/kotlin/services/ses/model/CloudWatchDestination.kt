/*
 * Wraps a nullable list of CloudWatchDimensionConfiguration values, built through the companion
 * invoke block. The list is stored as the very instance the Builder held, without copying.
 */
package aws.sdk.kotlin.services.ses.model

public class CloudWatchDestination private constructor(builder: Builder) {
    public val dimensionConfigurations: List<CloudWatchDimensionConfiguration>? = builder.dimensionConfigurations

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): CloudWatchDestination = Builder().apply(block).build()
    }

    public class Builder {
        public var dimensionConfigurations: List<CloudWatchDimensionConfiguration>? = null

        @PublishedApi
        internal fun build(): CloudWatchDestination = CloudWatchDestination(this)
    }
}
