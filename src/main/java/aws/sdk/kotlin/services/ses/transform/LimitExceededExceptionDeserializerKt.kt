/*
 * The JvmName annotation fixes the JVM class name for this top-level function. The function parses
 * an SES XML error payload, described as an Error element with the XmlError trait and the SES
 * namespace, and copies its Message into a builder. The caller owns the builder and builds the
 * exception after this returns.
 */
@file:JvmName("LimitExceededExceptionDeserializerKt")

package aws.sdk.kotlin.services.ses.transform

import aws.sdk.kotlin.services.ses.model.LimitExceededException
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.xml.XmlDeserializer
import aws.smithy.kotlin.runtime.serde.xml.XmlError
import aws.smithy.kotlin.runtime.serde.xml.XmlNamespace
import aws.smithy.kotlin.runtime.serde.xml.XmlSerialName

public fun deserializeLimitExceededExceptionError(builder: LimitExceededException.Builder, payload: ByteArray) {
        // Each call parses only its own payload. The builder is the only state shared with the
        // caller, since the function returns nothing.
        val deserializer = XmlDeserializer(payload)
    val messageDescriptor = SdkFieldDescriptor(SerialKind.String, XmlSerialName("Message"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(XmlSerialName("Error"))
        // The XmlError trait marks this descriptor as an error document rather than an ordinary
        // struct.
        trait(XmlError)
        trait(XmlNamespace("http://ses.amazonaws.com/doc/2010-12-01/"))
        field(messageDescriptor)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
            loop@while(true) {
                when (findNextFieldIndex()) {
                    // Matches the "Message" element only; an element named otherwise is skipped
                    // and message stays unset.
                    messageDescriptor.index -> builder.message = deserializeString()
                    // Null ends the loop once the error element has no more fields, leaving
                    // whatever Message was found in the builder.
                    null -> break@loop
                    else -> skipValue()
                }
            }
    }
}
