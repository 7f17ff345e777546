/*
 * Immutable pair of a nullable header name and value. With no companion invoke and an internal
 * build(), only this module's code can create one.
 */
package aws.sdk.kotlin.services.ses.model

public class AddHeaderAction private constructor(builder: Builder) {
    public val headerName: String? = builder.headerName
    public val headerValue: String? = builder.headerValue

    public class Builder {
        public var headerName: String? = null
        public var headerValue: String? = null

        @PublishedApi
        internal fun build(): AddHeaderAction = AddHeaderAction(this)
    }
}
