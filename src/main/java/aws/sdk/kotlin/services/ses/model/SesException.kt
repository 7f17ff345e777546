/*
 * Open base error type; message and cause default to null and go to AwsServiceException.
 */
package aws.sdk.kotlin.services.ses.model

import aws.sdk.kotlin.runtime.http.AwsServiceException

public open class SesException(message: String? = null, cause: Throwable? = null) : AwsServiceException(message, cause)
