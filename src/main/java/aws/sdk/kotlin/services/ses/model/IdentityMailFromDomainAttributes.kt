/*
 * Immutable holder of three nullable mail-from attributes, each read from the matching Builder
 * property.
 */
package aws.sdk.kotlin.services.ses.model

public class IdentityMailFromDomainAttributes private constructor(builder: Builder) {
    public val mailFromDomain: String? = builder.mailFromDomain
    public val mailFromDomainStatus: CustomMailFromStatus? = builder.mailFromDomainStatus
    public val behaviorOnMxFailure: BehaviorOnMxFailure? = builder.behaviorOnMxFailure

    public class Builder {
        public var mailFromDomain: String? = null
        public var mailFromDomainStatus: CustomMailFromStatus? = null
        public var behaviorOnMxFailure: BehaviorOnMxFailure? = null

        /**
         * PublishedApi lets public inline code in the module call this internal build; later
         * changes to the Builder do not alter an instance already built.
         */
        @PublishedApi
        internal fun build(): IdentityMailFromDomainAttributes = IdentityMailFromDomainAttributes(this)
    }
}
