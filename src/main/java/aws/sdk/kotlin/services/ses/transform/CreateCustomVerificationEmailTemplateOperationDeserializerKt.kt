/*
 * Converts a failed CreateCustomVerificationEmailTemplate response into a thrown exception. It
 * reads the whole body, parses the error code and message, and maps each known code to its own
 * exception deserializer, falling back to a generic SesException.
 */
package aws.sdk.kotlin.services.ses.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.xml.parseRestXmlErrorResponse
import aws.sdk.kotlin.services.ses.model.SesException
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

internal suspend fun throwCreateCustomVerificationEmailTemplateError(context: ExecutionContext, response: HttpResponse): Nothing {
    val payload = response.body.readAll()
    // readAll consumes the body stream, so the exception deserializers and the metadata get a
    // wrapped response that carries the buffered payload.
    val wrappedResponse = response.withPayload(payload)
    val errorDetails = try {
        // A null payload or a body that fails to parse becomes a SesException that keeps the cause
        // and response metadata but has no parsed details.
        parseRestXmlErrorResponse(checkNotNull(payload) { "unable to parse error from empty response" })
    } catch (ex: Exception) {
        val err = SesException("Failed to parse response as 'awsQuery' error", ex)
        err.setAseErrorMetadata(wrappedResponse, null)
        throw err
    }

    val ex = when (errorDetails.code) {
                    "CustomVerificationEmailTemplateAlreadyExists" -> CustomVerificationEmailTemplateAlreadyExistsExceptionDeserializer().deserialize(context, wrappedResponse)
                    "CustomVerificationEmailInvalidContent" -> CustomVerificationEmailInvalidContentExceptionDeserializer().deserialize(context, wrappedResponse)
                    "FromEmailAddressNotVerified" -> FromEmailAddressNotVerifiedExceptionDeserializer().deserialize(context, wrappedResponse)
                    "LimitExceeded" -> LimitExceededExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> SesException(errorDetails.message)
    }
    // Metadata is attached after the exception is chosen, so the specific and the generic paths
    // both carry the response and errorDetails.
    ex.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw ex
}
