// Stands in for the outside runtime's service exception: the error a service answered, with its metadata.
package aws.sdk.kotlin.runtime.http

import aws.smithy.kotlin.runtime.http.response.HttpResponse

public open class AwsServiceException(message: String? = null, cause: Throwable? = null) : RuntimeException(message, cause) {
    public var errorCode: String? = null
        internal set
    public var errorMessage: String? = null
        internal set
    public var requestId: String? = null
        internal set
    public var protocolResponse: HttpResponse? = null
        internal set
}
