/*
 * Describes one dimension by its name, the DimensionValueSource its value comes from, and a
 * default value. All three are nullable and are set in the companion invoke block.
 */
package aws.sdk.kotlin.services.ses.model

public class CloudWatchDimensionConfiguration private constructor(builder: Builder) {
    public val dimensionName: String? = builder.dimensionName
    /**
     * Holds an enum constant whose wire form is its value; for example, EmailHeader stands for
     * "emailHeader".
     */
    public val dimensionValueSource: DimensionValueSource? = builder.dimensionValueSource
    public val defaultDimensionValue: String? = builder.defaultDimensionValue

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): CloudWatchDimensionConfiguration = Builder().apply(block).build()
    }

    public class Builder {
        public var dimensionName: String? = null
        public var dimensionValueSource: DimensionValueSource? = null
        public var defaultDimensionValue: String? = null

        @PublishedApi
        internal fun build(): CloudWatchDimensionConfiguration = CloudWatchDimensionConfiguration(this)
    }
}
