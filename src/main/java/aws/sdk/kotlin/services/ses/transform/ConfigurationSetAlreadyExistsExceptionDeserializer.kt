/*
 * Turns an error response into a ConfigurationSetAlreadyExistsException. It reads the whole body
 * and parses its XML Error element for a Message child, which becomes the exception's message.
 */
package aws.sdk.kotlin.services.ses.transform

import aws.sdk.kotlin.services.ses.model.ConfigurationSetAlreadyExistsException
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

internal class ConfigurationSetAlreadyExistsExceptionDeserializer : HttpDeserialize<ConfigurationSetAlreadyExistsException> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): ConfigurationSetAlreadyExistsException {
        val builder = ConfigurationSetAlreadyExistsException.Builder()
        // A null body skips parsing, so the exception is returned with no message.
        response.body.readAll()?.let { deserializeConfigurationSetAlreadyExistsExceptionError(builder, it) }
        return builder.build()
    }
}

/**
 * Fills builder in place rather than returning a value; the caller builds afterwards, so the
 * message is set only if this runs first.
 */
internal fun deserializeConfigurationSetAlreadyExistsExceptionError(builder: ConfigurationSetAlreadyExistsException.Builder, payload: ByteArray) {
    // A new deserializer is created over the raw payload on each call, so parsing starts at the
    // beginning of the body.
    val deserializer = XmlDeserializer(payload)
    val MESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("Message"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(XmlSerialName("Error"))
        trait(XmlError)
        trait(XmlNamespace("http://ses.amazonaws.com/doc/2010-12-01/"))
        field(MESSAGE_DESCRIPTOR)
    }
    // Only Message is recognised: any other child of Error is skipped, and a repeated Message
    // leaves the last value.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                MESSAGE_DESCRIPTOR.index -> builder.message = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
