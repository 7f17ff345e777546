/*
 * Turns the HTTP response of the SES UpdateConfigurationSetEventDestination call into either an
 * empty result or a thrown exception. On a success status the body is ignored. On any other status
 * the helper below reads the body, parses it as a REST-XML error and maps the error code to a
 * matching exception deserializer, falling back to the generic SesException. Error metadata is
 * attached to whichever exception is thrown.
 */
package aws.sdk.kotlin.services.ses.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.xml.parseRestXmlErrorResponse
import aws.sdk.kotlin.services.ses.model.SesException
import aws.sdk.kotlin.services.ses.model.UpdateConfigurationSetEventDestinationResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

internal class UpdateConfigurationSetEventDestinationOperationDeserializer : HttpDeserialize<UpdateConfigurationSetEventDestinationResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): UpdateConfigurationSetEventDestinationResponse {
        // The error helper returns Nothing, so the build below is reached only on a success
        // status.
        if (!response.status.isSuccess()) throwUpdateConfigurationSetEventDestinationError(context, response)
        return UpdateConfigurationSetEventDestinationResponse.Builder().build()
    }
}

private suspend fun throwUpdateConfigurationSetEventDestinationError(context: ExecutionContext, response: HttpResponse): Nothing {
    val payload = response.body.readAll()
    // readAll has already drained the body stream, so the later per-code deserializers receive a
    // response built from the buffered payload.
    val responseWithBody = response.withPayload(payload)
    val errorDetails = try {
        // An empty body is treated as a parse failure so that it takes the same catch path as
        // malformed XML.
        if (payload == null) throw IllegalStateException("unable to parse error from empty response")
        parseRestXmlErrorResponse(payload)
    } catch (ex: Exception) {
        val e = SesException("Failed to parse response as 'awsQuery' error", ex)
        // No error details could be parsed here, so only the response is recorded and the details
        // argument is null.
        setAseErrorMetadata(e, responseWithBody, null)
        throw e
    }

    // Codes are matched exactly. Any code not listed here becomes a plain SesException carrying
    // the parsed message.
    val e = when(errorDetails.code) {
        "InvalidSNSDestination" -> InvalidSnsDestinationExceptionDeserializer().deserialize(context, responseWithBody)
        "InvalidCloudWatchDestination" -> InvalidCloudWatchDestinationExceptionDeserializer().deserialize(context, responseWithBody)
        "EventDestinationDoesNotExist" -> EventDestinationDoesNotExistExceptionDeserializer().deserialize(context, responseWithBody)
        "ConfigurationSetDoesNotExist" -> ConfigurationSetDoesNotExistExceptionDeserializer().deserialize(context, responseWithBody)
        "InvalidFirehoseDestination" -> InvalidFirehoseDestinationExceptionDeserializer().deserialize(context, responseWithBody)
        else -> SesException(errorDetails.message)
    }
    setAseErrorMetadata(e, responseWithBody, errorDetails)
    throw e
}
