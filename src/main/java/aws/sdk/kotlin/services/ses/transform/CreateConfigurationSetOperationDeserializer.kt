/*
 * Turns the HTTP response of CreateConfigurationSet into a result. A success status yields an
 * empty response object without reading the body. Any other status goes to
 * throwCreateConfigurationSetError, which always throws. That function reads the whole body,
 * parses it as an XML error and picks a typed exception by error code, falling back to a generic
 * SesException.
 */
package aws.sdk.kotlin.services.ses.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.xml.parseRestXmlErrorResponse
import aws.sdk.kotlin.services.ses.model.CreateConfigurationSetResponse
import aws.sdk.kotlin.services.ses.model.SesException
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

internal class CreateConfigurationSetOperationDeserializer : HttpDeserialize<CreateConfigurationSetResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): CreateConfigurationSetResponse {
        // The error function returns Nothing, so a failed status never reaches the builder.
        if (!response.status.isSuccess()) throwCreateConfigurationSetError(context, response)

        val builder = CreateConfigurationSetResponse.Builder()

        return builder.build()
    }
}

private suspend fun throwCreateConfigurationSetError(context: ExecutionContext, response: HttpResponse): Nothing {
    val payload = response.body.readAll()
    // The wrapped response carries the bytes already read, so each exception deserializer below
    // receives the payload.
    val wrappedResponse = response.withPayload(payload)

    val errorDetails = try {
        // A null payload fails this check and is caught below, ending as the parse-failure
        // SesException.
        checkNotNull(payload) { "unable to parse error from empty response" }
        parseRestXmlErrorResponse(payload)
    } catch (ex: Exception) {
        throw SesException("Failed to parse response as 'awsQuery' error", ex).also {
            // No error details exist when parsing failed, so the metadata gets null for them.
            setAseErrorMetadata(it, wrappedResponse, null)
        }
    }

    // A code not listed here yields a plain SesException holding only the parsed message.
    val exception = when (errorDetails.code) {
        "ConfigurationSetAlreadyExists" -> ConfigurationSetAlreadyExistsExceptionDeserializer().deserialize(context, wrappedResponse)
        "LimitExceeded" -> LimitExceededExceptionDeserializer().deserialize(context, wrappedResponse)
        "InvalidConfigurationSet" -> InvalidConfigurationSetExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> SesException(errorDetails.message)
    }

    // Metadata is attached after the choice, so typed and generic exceptions both carry it.
    setAseErrorMetadata(exception, wrappedResponse, errorDetails)
    throw exception
}
