/*
 * Describes one event destination: its name, an enabled flag, the EventType values it matches, and
 * three optional targets. All six fields are nullable, so enabled = null is distinct from false,
 * and nothing here requires any particular target to be set.
 */
package aws.sdk.kotlin.services.ses.model

public class EventDestination private constructor(builder: Builder) {
    public val name: String? = builder.name
    public val enabled: Boolean? = builder.enabled
    /**
     * Each EventType stands for its lower camel case value; for example, RenderingFailure stands
     * for "renderingFailure".
     */
    public val matchingEventTypes: List<EventType>? = builder.matchingEventTypes
    public val kinesisFirehoseDestination: KinesisFirehoseDestination? = builder.kinesisFirehoseDestination
    public val cloudWatchDestination: CloudWatchDestination? = builder.cloudWatchDestination
    public val snsDestination: SnsDestination? = builder.snsDestination

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): EventDestination = Builder().apply(block).build()
    }

    public class Builder {
        public var name: String? = null
        public var enabled: Boolean? = null
        public var matchingEventTypes: List<EventType>? = null
        public var kinesisFirehoseDestination: KinesisFirehoseDestination? = null
        public var cloudWatchDestination: CloudWatchDestination? = null
        public var snsDestination: SnsDestination? = null

        @PublishedApi
        internal fun build(): EventDestination = EventDestination(this)
    }
}
