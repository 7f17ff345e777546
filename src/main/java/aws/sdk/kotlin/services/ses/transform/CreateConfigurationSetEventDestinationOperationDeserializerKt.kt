/*
 * Converts a failed CreateConfigurationSetEventDestination response into a thrown exception. The
 * body is read and parsed as an XML error, its code selects a typed exception deserializer, and
 * the parsed details are attached as metadata before throwing.
 */
package aws.sdk.kotlin.services.ses.transform

import aws.sdk.kotlin.runtime.http.ErrorDetails
import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.xml.parseRestXmlErrorResponse
import aws.sdk.kotlin.services.ses.model.SesException
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

internal suspend fun throwCreateConfigurationSetEventDestinationError(context: ExecutionContext, response: HttpResponse): Nothing  {
    // The whole body is read once here and rewrapped, so each typed deserializer below receives
    // the same bytes.
    val payload = response.body.readAll()
    val wrappedResponse = response.withPayload(payload)
    val errorDetails: ErrorDetails = try {
        // A null body makes check throw, which the catch turns into an SesException carrying no
        // error details, like any other parse failure.
        check(payload != null) { "unable to parse error from empty response" }
        parseRestXmlErrorResponse(payload)
    } catch (ex: Exception) {
        throw SesException("Failed to parse response as 'awsQuery' error", ex)
            .also { it.setAseErrorMetadata(wrappedResponse, null) }
    }

    // Unmatched codes fall back to a generic SesException holding the parsed message.
    val ex = when (errorDetails.code) {
            "InvalidSNSDestination" -> InvalidSnsDestinationExceptionDeserializer().deserialize(context, wrappedResponse)
            "InvalidCloudWatchDestination" -> InvalidCloudWatchDestinationExceptionDeserializer().deserialize(context, wrappedResponse)
            "LimitExceeded" -> LimitExceededExceptionDeserializer().deserialize(context, wrappedResponse)
            "ConfigurationSetDoesNotExist" -> ConfigurationSetDoesNotExistExceptionDeserializer().deserialize(context, wrappedResponse)
            "InvalidFirehoseDestination" -> InvalidFirehoseDestinationExceptionDeserializer().deserialize(context, wrappedResponse)
            "EventDestinationAlreadyExists" -> EventDestinationAlreadyExistsExceptionDeserializer().deserialize(context, wrappedResponse)
            else -> SesException(errorDetails.message)
    }

    ex.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw ex
}
