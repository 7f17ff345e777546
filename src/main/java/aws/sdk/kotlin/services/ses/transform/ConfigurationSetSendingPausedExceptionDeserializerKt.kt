/*
 * Fills a ConfigurationSetSendingPausedException builder from an XML error payload, reading the
 * ConfigurationSetName and Message elements as strings and skipping anything else. The descriptors
 * are built on every call and drive a single pass over the struct, writing each matched value
 * straight into the caller's builder.
 */
package aws.sdk.kotlin.services.ses.transform

import aws.sdk.kotlin.services.ses.model.ConfigurationSetSendingPausedException
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.xml.XmlDeserializer
import aws.smithy.kotlin.runtime.serde.xml.XmlError
import aws.smithy.kotlin.runtime.serde.xml.XmlNamespace
import aws.smithy.kotlin.runtime.serde.xml.XmlSerialName

internal fun deserializeConfigurationSetSendingPausedExceptionError(builder: ConfigurationSetSendingPausedException.Builder, payload: ByteArray) {
    val deserializer = XmlDeserializer(payload)
    
        val CONFIGURATIONSETNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("ConfigurationSetName"))
        val MESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("Message"))
        // Only elements inside the namespaced "Error" element are matched, and only by their exact
        // names "ConfigurationSetName" and "Message".
        val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
            trait(XmlSerialName("Error"))
            trait(XmlError)
            trait(XmlNamespace("http://ses.amazonaws.com/doc/2010-12-01/"))
            field(CONFIGURATIONSETNAME_DESCRIPTOR)
            field(MESSAGE_DESCRIPTOR)
        }
        deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
            loop@while (true) {
                when (findNextFieldIndex()) {
                    // Each match overwrites the builder field, so if an element repeats, the last
                    // value wins; absent elements leave the field untouched.
                    CONFIGURATIONSETNAME_DESCRIPTOR.index -> builder.configurationSetName = deserializeString()
                    MESSAGE_DESCRIPTOR.index -> builder.message = deserializeString()
                    // When the struct has no further field the loop ends; unknown elements fall to
                    // skipValue so they don't stop the read.
                    null -> break@loop
                    else -> skipValue()
                }
            }
        }
}
