/*
 * Parses the XML error payload for TrackingOptionsAlreadyExistsException into a caller-supplied
 * builder. Descriptors for ConfigurationSetName and Message are matched against elements inside an
 * Error element in the SES namespace. A field-index loop copies known strings into the builder and
 * skips everything else. Nothing is returned, because the caller builds the exception afterwards.
 */
package aws.sdk.kotlin.services.ses.transform

import aws.sdk.kotlin.services.ses.model.TrackingOptionsAlreadyExistsException
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.xml.XmlDeserializer
import aws.smithy.kotlin.runtime.serde.xml.XmlError
import aws.smithy.kotlin.runtime.serde.xml.XmlNamespace
import aws.smithy.kotlin.runtime.serde.xml.XmlSerialName

/**
 * Payload deserializer for TrackingOptionsAlreadyExistsException
 */
internal fun deserializeTrackingOptionsAlreadyExistsExceptionError(builder: TrackingOptionsAlreadyExistsException.Builder, payload: ByteArray) {
    val deserializer = XmlDeserializer(payload)

    val CONFIGURATIONSETNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("ConfigurationSetName"))
    // The wire element is "Message", and any other casing falls through to skipValue.
    val MESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("Message"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        // The Error root name and the XmlError trait tell the XML deserializer where the error
        // fields sit within the payload.
        trait(XmlSerialName("Error"))
        trait(XmlError)
        trait(XmlNamespace("http://ses.amazonaws.com/doc/2010-12-01/"))
        field(CONFIGURATIONSETNAME_DESCRIPTOR)
        field(MESSAGE_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // findNextFieldIndex gives a known descriptor's index or null at the end of the struct;
        // any other result is skipped so unknown elements do not stop parsing.
        loop@while (true) {
            when (findNextFieldIndex()) {
                // If an element repeats, the later value overwrites the earlier one in the
                // builder.
                CONFIGURATIONSETNAME_DESCRIPTOR.index -> builder.configurationSetName = deserializeString()

                MESSAGE_DESCRIPTOR.index -> builder.message = deserializeString()

                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
