/*
 * Turns SES XML error responses into exceptions. throwSesError reads the body once, parses the
 * error code and message, and asks the supplied lookup for a deserializer that matches the code.
 * The typed exception deserializers in this package then call deserializeErrorMessage on that body
 * to fill their message.
 */
package aws.sdk.kotlin.services.ses.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.xml.parseRestXmlErrorResponse
import aws.sdk.kotlin.services.ses.model.SesException
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.xml.XmlDeserializer
import aws.smithy.kotlin.runtime.serde.xml.XmlError
import aws.smithy.kotlin.runtime.serde.xml.XmlNamespace
import aws.smithy.kotlin.runtime.serde.xml.XmlSerialName

/**
 * The Message of an error payload, for the exceptions that carry no other member.
 */
internal fun deserializeErrorMessage(payload: ByteArray): String? {
    val deserializer = XmlDeserializer(payload)
    val MESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("Message"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(XmlSerialName("Error"))
        trait(XmlError)
        trait(XmlNamespace("http://ses.amazonaws.com/doc/2010-12-01/"))
        field(MESSAGE_DESCRIPTOR)
    }
    var message: String? = null
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // findNextFieldIndex returns null at the end of the element, which ends the loop, and any
        // other field goes to skipValue. If Message appears more than once, the last one is kept.
        loop@ while (true) {
            when (findNextFieldIndex()) {
                MESSAGE_DESCRIPTOR.index -> message = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return message
}

/**
 * Always throws: a code that deserializerFor maps becomes its typed exception, any other code a
 * plain SesException.
 */
internal suspend fun throwSesError(
    context: ExecutionContext,
    response: HttpResponse,
    deserializerFor: (String?) -> HttpDeserialize<SesException>? = { null },
): Nothing {
    val payload = response.body.readAll()
    // The bytes are read once here and rewrapped with withPayload, so the typed deserializer
    // called below can read the body again from wrappedResponse.
    val wrappedResponse = response.withPayload(payload)
    val errorDetails = try {
        // A null payload fails checkNotNull. That failure, or any parse error, is caught below and
        // rethrown as a generic SesException that carries no error details.
        parseRestXmlErrorResponse(checkNotNull(payload) { "unable to parse error from empty response" })
    } catch (ex: Exception) {
        val err = SesException("Failed to parse response as 'awsQuery' error", ex)
        setAseErrorMetadata(err, wrappedResponse, null)
        throw err
    }
    // When the lookup returns null, which the default always does, the fallback SesException takes
    // the parsed message.
    val err = deserializerFor(errorDetails.code)?.deserialize(context, wrappedResponse) ?: SesException(errorDetails.message)
    setAseErrorMetadata(err, wrappedResponse, errorDetails)
    throw err
}
