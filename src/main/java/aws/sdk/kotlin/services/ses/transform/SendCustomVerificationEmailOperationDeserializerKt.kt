/*
 * Reads SendCustomVerificationEmail replies in their XML form, covering both failures and
 * successes. On failure, the body is read once and parsed for an error code and message. That
 * becomes either a typed exception or a generic SesException, and each is tagged with error
 * metadata before it is thrown. On success, the body must be wrapped in a
 * SendCustomVerificationEmailResponse element that leads to the result element, and only MessageId
 * is copied into the builder.
 */
package aws.sdk.kotlin.services.ses.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.xml.parseRestXmlErrorResponse
import aws.sdk.kotlin.services.ses.model.SendCustomVerificationEmailResponse
import aws.sdk.kotlin.services.ses.model.SesException
import aws.smithy.kotlin.runtime.client.ExecutionContext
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

/**
 * The return type is Nothing because every path ends in a throw, so callers never get a value
 * back.
 */
internal suspend fun throwSendCustomVerificationEmailError(context: ExecutionContext, response: HttpResponse): Nothing {
    val payload = response.body.readAll()
    // readAll above has already drained the body stream, so later readers get the bytes through
    // this wrapped response.
    val wrappedResponse = response.withPayload(payload)
    // An empty payload and unparsable XML both land in the catch and become a SesException that
    // carries the cause but no parsed details.
    val errorDetails = try {
        payload?.let { parseRestXmlErrorResponse(it) }
            ?: error("unable to parse error from empty response")
    } catch (ex: Exception) {
        val e = SesException("Failed to parse response as 'awsQuery' error", ex)
        setAseErrorMetadata(e, wrappedResponse, null)
        throw e
    }

    // Codes not listed here fall to null and become a generic SesException built from the parsed
    // message.
    val deserializer = when (errorDetails.code) {
        "CustomVerificationEmailTemplateDoesNotExist" -> CustomVerificationEmailTemplateDoesNotExistExceptionDeserializer()
        "MessageRejected" -> MessageRejectedDeserializer()
        "FromEmailAddressNotVerified" -> FromEmailAddressNotVerifiedExceptionDeserializer()
        "ProductionAccessNotGranted" -> ProductionAccessNotGrantedExceptionDeserializer()
        "ConfigurationSetDoesNotExist" -> ConfigurationSetDoesNotExistExceptionDeserializer()
        else -> null
    }

    val e = if (deserializer != null) {
        deserializer.deserialize(context, wrappedResponse)
    } else {
        SesException(errorDetails.message)
    }

    setAseErrorMetadata(e, wrappedResponse, errorDetails)
    throw e
}

internal fun deserializeSendCustomVerificationEmailOperationBody(builder: SendCustomVerificationEmailResponse.Builder, payload: ByteArray) {
    val deserializer = XmlDeserializer(payload)
    val MESSAGEID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("MessageId"))
    val RESULT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, XmlSerialName("SendCustomVerificationEmailResult"))

    // unwrap response root
    val WRAPPER_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(XmlSerialName("SendCustomVerificationEmailResponse"))
        field(RESULT_DESCRIPTOR)
    }
    val rootObj = deserializer.deserializeStruct(WRAPPER_DESCRIPTOR)
    // If the next field found is not the result element, parsing stops with a
    // DeserializationException.
    if (rootObj.findNextFieldIndex() != RESULT_DESCRIPTOR.index) {
        throw DeserializationException("failed to unwrap SendCustomVerificationEmail response")
    }

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(XmlNamespace("http://ses.amazonaws.com/doc/2010-12-01/"))
        trait(XmlSerialName("SendCustomVerificationEmailResult"))
        field(MESSAGEID_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // Unknown elements are skipped. A repeated MessageId overwrites the earlier value, so
            // the last one wins.
            when (findNextFieldIndex()) {
                MESSAGEID_DESCRIPTOR.index -> builder.messageId = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
