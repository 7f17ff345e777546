/*
 * Turns the HTTP response of a SendEmail call into either a SendEmailResponse or a thrown
 * exception. The deserialize method checks the status first. A non-success status goes to
 * throwSendEmailError, which reads the body, parses the XML error details and picks an exception
 * type by error code. A success body goes to deserializeSendEmailOperationBody, which fills the
 * builder. It does this by unwrapping the outer SendEmailResponse element and reading MessageId
 * from the SendEmailResult element nested inside it.
 */
package aws.sdk.kotlin.services.ses.transform

import aws.sdk.kotlin.runtime.http.ErrorDetails
import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.xml.parseRestXmlErrorResponse
import aws.sdk.kotlin.services.ses.model.SendEmailResponse
import aws.sdk.kotlin.services.ses.model.SesException
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.xml.XmlDeserializer
import aws.smithy.kotlin.runtime.serde.xml.XmlNamespace
import aws.smithy.kotlin.runtime.serde.xml.XmlSerialName

internal class SendEmailOperationDeserializer : HttpDeserialize<SendEmailResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): SendEmailResponse {
        // throwSendEmailError returns Nothing, so on a non-success status control never reaches
        // the builder below.
        if (!response.status.isSuccess()) throwSendEmailError(context, response)
        val builder = SendEmailResponse.Builder()
        // When readAll yields null, parsing is skipped and the response is built with no fields
        // set.
        response.body.readAll()?.let { deserializeSendEmailOperationBody(builder, it) }
        return builder.build()
    }
}

/**
 * Every path ends in a throw, either the parse-failure exception or the exception mapped from the
 * error code.
 */
internal suspend fun throwSendEmailError(context: ExecutionContext, response: HttpResponse): Nothing  {
    val payload = response.body.readAll()
    // The body is read once above, and the wrapped response carries those bytes so the later
    // deserializers and the metadata step see the same payload.
    val wrappedResponse = response.withPayload(payload)
    val errorDetails: ErrorDetails = try {
        // A null payload makes checkNotNull throw, and the catch below turns that into an
        // SesException like any other parse failure.
        checkNotNull(payload) { "unable to parse error from empty response"}
        parseRestXmlErrorResponse(payload)
    } catch (ex: Exception) {
        val err = SesException("Failed to parse response as 'awsQuery' error", ex)
        // No error details exist on this path, so null is passed in their place.
        err.setAseErrorMetadata(wrappedResponse, null)
        throw err
    }

    // An error code that matches none of the five listed strings falls back to a plain
    // SesException carrying only the parsed message.
    val e = when (errorDetails.code) {
        "AccountSendingPausedException" -> AccountSendingPausedExceptionDeserializer().deserialize(context, wrappedResponse)
        "MailFromDomainNotVerifiedException" -> MailFromDomainNotVerifiedExceptionDeserializer().deserialize(context, wrappedResponse)
        "MessageRejected" -> MessageRejectedDeserializer().deserialize(context, wrappedResponse)
        "ConfigurationSetSendingPausedException" -> ConfigurationSetSendingPausedExceptionDeserializer().deserialize(context, wrappedResponse)
        "ConfigurationSetDoesNotExist" -> ConfigurationSetDoesNotExistExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> SesException(errorDetails.message)
    }

    e.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw e
}

internal fun deserializeSendEmailOperationBody(builder: SendEmailResponse.Builder, payload: ByteArray) {
    val deserializer = XmlDeserializer(payload)
    val RESULT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, XmlSerialName("SendEmailResult"))
    val WRAPPER_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(XmlSerialName("SendEmailResponse"))
        field(RESULT_DESCRIPTOR)
    }

    // The result element must be the first field inside the response wrapper
    val wrapper = deserializer.deserializeStruct(WRAPPER_DESCRIPTOR)
    // If the first child of the wrapper is not SendEmailResult, or there is no child at all, the
    // index differs and parsing stops here.
    if (wrapper.findNextFieldIndex() != RESULT_DESCRIPTOR.index) {
        throw DeserializationException("failed to unwrap SendEmail response")
    }

    val MESSAGEID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("MessageId"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(XmlNamespace("http://ses.amazonaws.com/doc/2010-12-01/"))
        trait(XmlSerialName("SendEmailResult"))

        field(MESSAGEID_DESCRIPTOR)
    }

    // The same deserializer continues from inside the wrapper, so this struct reads the children
    // of SendEmailResult.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR).apply {
        // Reads fields until findNextFieldIndex yields null. Unknown elements are skipped, and a
        // repeated MessageId overwrites the earlier value in the builder.
        loop@ while(true) {
            when (findNextFieldIndex()) {
                MESSAGEID_DESCRIPTOR.index -> builder.messageId = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
