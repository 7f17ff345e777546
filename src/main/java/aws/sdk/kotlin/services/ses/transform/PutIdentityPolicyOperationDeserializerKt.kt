/*
 * Turns a failed PutIdentityPolicy response into an exception and always throws. It reads the
 * whole body, parses it as a REST-XML error, picks an SesException type from the error code, and
 * attaches the error metadata.
 */
package aws.sdk.kotlin.services.ses.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.xml.parseRestXmlErrorResponse
import aws.sdk.kotlin.services.ses.model.SesException
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

internal suspend fun throwPutIdentityPolicyError(context: ExecutionContext, response: HttpResponse): Nothing {
    val payload = response.body.readAll()
    // readAll consumes the body stream, so the wrapped copy is what later deserializers and the
    // metadata read from.
    val wrappedResponse = response.withPayload(payload)
    // A null payload or a parse failure becomes a generic SesException that keeps the cause. The
    // caller still gets the same exception family.
    val errorDetails = try {
        val xml = checkNotNull(payload) { "unable to parse error from empty response" }
        parseRestXmlErrorResponse(xml)
    } catch (ex: Exception) {
        val err = SesException("Failed to parse response as 'awsQuery' error", ex)
        setAseErrorMetadata(err, wrappedResponse, null)

        throw err
    }

    // Only the code InvalidPolicy has its own deserializer. Any other code, including one that is
    // unknown, becomes a plain SesException with the parsed message.
    val err: SesException = when (errorDetails.code) {
        "InvalidPolicy" -> InvalidPolicyExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> SesException(errorDetails.message)
    }
    setAseErrorMetadata(err, wrappedResponse, errorDetails)
    throw err
}
