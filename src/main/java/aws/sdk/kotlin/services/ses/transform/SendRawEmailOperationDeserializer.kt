/*
 * Turns a SendRawEmail HTTP response into a SendRawEmailResponse. A non-success status goes to the
 * error handler before any body parsing. On success the whole body is read, unwrapped from its
 * response envelope, and the MessageId is read from the result element into the builder.
 */
package aws.sdk.kotlin.services.ses.transform

import aws.sdk.kotlin.services.ses.model.SendRawEmailResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.xml.XmlDeserializer
import aws.smithy.kotlin.runtime.serde.xml.XmlNamespace
import aws.smithy.kotlin.runtime.serde.xml.XmlSerialName

internal class SendRawEmailOperationDeserializer : HttpDeserialize<SendRawEmailResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): SendRawEmailResponse {
        // The status is checked first so that the error handler sees a failed response before the
        // success path parses anything.
        if (!response.status.isSuccess()) throwSendEmailError(context, response)
        val builder = SendRawEmailResponse.Builder()
        // A null body skips parsing, so build() yields a response whose messageId is null.
        response.body.readAll()?.let { deserializeSendRawEmailOperationBody(builder, it) }
        return builder.build()
    }
}

internal fun deserializeSendRawEmailOperationBody(builder: SendRawEmailResponse.Builder, payload: ByteArray) {
    val deserializer = XmlDeserializer(payload)
    val RESULT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, XmlSerialName("SendRawEmailResult"))
    val WRAPPER_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(XmlSerialName("SendRawEmailResponse"))
        field(RESULT_DESCRIPTOR)
    }
    // Opening the wrapper and asking for its first field puts the reader on the result element. If
    // the first element is anything other than SendRawEmailResult, or there is none, this throws
    // DeserializationException instead of parsing on.
    if (deserializer.deserializeStruct(WRAPPER_DESCRIPTOR).findNextFieldIndex() != RESULT_DESCRIPTOR.index) {
        throw DeserializationException("failed to unwrap SendRawEmail response")
    }
    val MESSAGEID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("MessageId"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(XmlNamespace("http://ses.amazonaws.com/doc/2010-12-01/"))
        trait(XmlSerialName("SendRawEmailResult"))
        field(MESSAGEID_DESCRIPTOR)
    }
    // Reading continues on the same deserializer inside the result element, so this must run after
    // the unwrap above. For a result holding <MessageId>abc</MessageId>, the loop sets messageId
    // to abc and ends on null, and any other element is skipped.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                MESSAGEID_DESCRIPTOR.index -> builder.messageId = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
