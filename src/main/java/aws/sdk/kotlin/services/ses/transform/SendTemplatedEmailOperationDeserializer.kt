/*
 * Reads the HTTP response of the SendTemplatedEmail operation into a SendTemplatedEmailResponse.
 * deserialize first sends any non-success status to throwSendTemplatedEmailError, which maps the
 * error code to an exception deserializer and never returns. Otherwise it reads the whole body and
 * passes it to deserializeSendTemplatedEmailOperationBody. That function unwraps the XML response
 * element and its result element, then fills the builder's message id.
 */
package aws.sdk.kotlin.services.ses.transform

import aws.sdk.kotlin.services.ses.model.SendTemplatedEmailResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.xml.XmlDeserializer
import aws.smithy.kotlin.runtime.serde.xml.XmlNamespace
import aws.smithy.kotlin.runtime.serde.xml.XmlSerialName

class SendTemplatedEmailOperationDeserializer : HttpDeserialize<SendTemplatedEmailResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): SendTemplatedEmailResponse {
        // throwSendTemplatedEmailError returns Nothing, so the builder code below runs only for
        // success statuses.
        if (!response.status.isSuccess()) {
            throwSendTemplatedEmailError(context, response)
        }

        val builder = SendTemplatedEmailResponse.Builder()
        // If reading the body yields null, parsing is skipped and build runs with messageId left
        // unset.
        response.body.readAll()?.let { deserializeSendTemplatedEmailOperationBody(builder, it) }
        return builder.build()
    }
}

internal suspend fun throwSendTemplatedEmailError(context: ExecutionContext, response: HttpResponse): Nothing = throwSesError(context, response) {
    // Maps the error code string to the matching exception deserializer; some codes, such as
    // ConfigurationSetDoesNotExist, differ from the deserializer's name. Any other code yields
    // null and is left to throwSesError.
    when (it) {
        "AccountSendingPausedException" -> AccountSendingPausedExceptionDeserializer()
        "MailFromDomainNotVerifiedException" -> MailFromDomainNotVerifiedExceptionDeserializer()
        "MessageRejected" -> MessageRejectedDeserializer()
        "ConfigurationSetSendingPausedException" -> ConfigurationSetSendingPausedExceptionDeserializer()
        "ConfigurationSetDoesNotExist" -> ConfigurationSetDoesNotExistExceptionDeserializer()
        "TemplateDoesNotExist" -> TemplateDoesNotExistExceptionDeserializer()
        else -> null
    }
}

internal fun deserializeSendTemplatedEmailOperationBody(builder: SendTemplatedEmailResponse.Builder, payload: ByteArray) {
    val deserializer = XmlDeserializer(payload)
    val RESULT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, XmlSerialName("SendTemplatedEmailResult"))
    val WRAPPER_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(XmlSerialName("SendTemplatedEmailResponse"))
        field(RESULT_DESCRIPTOR)
    }
    // Only the wrapper's first field is checked: if it is not SendTemplatedEmailResult, parsing
    // stops with an exception rather than reading the wrong element. The same deserializer then
    // continues inside that result element.
    if (deserializer.deserializeStruct(WRAPPER_DESCRIPTOR).findNextFieldIndex() != RESULT_DESCRIPTOR.index) {
        throw DeserializationException("failed to unwrap SendTemplatedEmail response")
    }
    val MESSAGEID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("MessageId"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(XmlNamespace("http://ses.amazonaws.com/doc/2010-12-01/"))
        trait(XmlSerialName("SendTemplatedEmailResult"))
        field(MESSAGEID_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Fields are read until findNextFieldIndex returns null at the end of the element. Unknown
        // elements are skipped, and a repeated MessageId overwrites the earlier value.
        loop@ while (true) {
            when (findNextFieldIndex()) {
                MESSAGEID_DESCRIPTOR.index -> builder.messageId = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
