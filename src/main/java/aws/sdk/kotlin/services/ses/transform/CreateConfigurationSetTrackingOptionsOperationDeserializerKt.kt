/*
 * Converts a failed tracking-options response into a thrown exception. The body is read once and
 * rewrapped, then parsed as an XML error. The error code picks a specific exception type, and
 * error metadata from the response is attached before throwing.
 */
@file:JvmName("CreateConfigurationSetTrackingOptionsOperationDeserializerKt")

package aws.sdk.kotlin.services.ses.transform

import aws.sdk.kotlin.runtime.http.ErrorDetails
import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.xml.parseRestXmlErrorResponse
import aws.sdk.kotlin.services.ses.model.SesException
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

internal suspend fun throwCreateConfigurationSetTrackingOptionsError(
    context: ExecutionContext,
    response: HttpResponse,
): Nothing {
    val body = response.body.readAll()
    // The body has already been read out of the original response, so every later reader,
    // including the per-code deserializers, is given wrappedResponse.
    val wrappedResponse = response.withPayload(body)
    val errorDetails: ErrorDetails = try {
        // A null body fails checkNotNull. That failure, like any other parse failure, becomes a
        // generic SesException carrying response metadata but no error details.
        checkNotNull(body) { "unable to parse error from empty response" }.parseRestXmlErrorResponse()
    } catch (ex: Exception) {
        throw SesException("Failed to parse response as 'awsQuery' error", ex).also {
            setAseErrorMetadata(it, wrappedResponse, null)
        }
    }

    // A missing code maps to "" and, like any unlisted code, falls through to a plain SesException
    // carrying the parsed message.
    val ex = when (errorDetails.code ?: "") {
        "InvalidTrackingOptions" -> InvalidTrackingOptionsExceptionDeserializer().deserialize(context, wrappedResponse)
        "TrackingOptionsAlreadyExistsException" -> TrackingOptionsAlreadyExistsExceptionDeserializer().deserialize(context, wrappedResponse)
        "ConfigurationSetDoesNotExist" -> ConfigurationSetDoesNotExistExceptionDeserializer().deserialize(context, wrappedResponse)

        else -> SesException(errorDetails.message)
    }
    // This runs for both the specific and the generic branches, so every exception thrown after a
    // successful parse carries the parsed error details.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}
