/*
 * Reads an IdentityNotificationAttributes element from an XML deserializer into its builder: three
 * topic strings and four boolean flags. Elements are matched by name in any order, and the loop
 * ends when no further field is found.
 */
package aws.sdk.kotlin.services.ses.transform

import aws.sdk.kotlin.services.ses.model.IdentityNotificationAttributes
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.xml.XmlNamespace
import aws.smithy.kotlin.runtime.serde.xml.XmlSerialName

internal fun deserializeIdentityNotificationAttributesDocument(deserializer: Deserializer): IdentityNotificationAttributes {
    val builder = IdentityNotificationAttributes.Builder()
    // These names must match the response elements exactly. A misspelt name leaves its field unset
    // without any error, because unmatched elements fall to skipValue.
    val BOUNCETOPIC_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("BounceTopic"))
    val COMPLAINTTOPIC_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("ComplaintTopic"))
    val DELIVERYTOPIC_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("DeliveryTopic"))
    val FORWARDINGENABLED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, XmlSerialName("ForwardingEnabled"))
    val HEADERSINBOUNCENOTIFICATIONSENABLED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, XmlSerialName("HeadersInBounceNotificationsEnabled"))
    val HEADERSINCOMPLAINTNOTIFICATIONSENABLED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, XmlSerialName("HeadersInComplaintNotificationsEnabled"))
    val HEADERSINDELIVERYNOTIFICATIONSENABLED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, XmlSerialName("HeadersInDeliveryNotificationsEnabled"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(XmlSerialName("IdentityNotificationAttributes"))
        trait(XmlNamespace("http://ses.amazonaws.com/doc/2010-12-01/"))
        field(BOUNCETOPIC_DESCRIPTOR)
        field(COMPLAINTTOPIC_DESCRIPTOR)
        field(DELIVERYTOPIC_DESCRIPTOR)
        field(FORWARDINGENABLED_DESCRIPTOR)
        field(HEADERSINBOUNCENOTIFICATIONSENABLED_DESCRIPTOR)
        field(HEADERSINCOMPLAINTNOTIFICATIONSENABLED_DESCRIPTOR)
        field(HEADERSINDELIVERYNOTIFICATIONSENABLED_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                // The topics are read with deserializeString and can hold any text, while the four
                // flags below are read with deserializeBoolean and must parse as booleans.
                BOUNCETOPIC_DESCRIPTOR.index -> builder.bounceTopic = deserializeString()
                COMPLAINTTOPIC_DESCRIPTOR.index -> builder.complaintTopic = deserializeString()
                DELIVERYTOPIC_DESCRIPTOR.index -> builder.deliveryTopic = deserializeString()
                FORWARDINGENABLED_DESCRIPTOR.index -> builder.forwardingEnabled = deserializeBoolean()
                HEADERSINBOUNCENOTIFICATIONSENABLED_DESCRIPTOR.index -> builder.headersInBounceNotificationsEnabled = deserializeBoolean()
                HEADERSINCOMPLAINTNOTIFICATIONSENABLED_DESCRIPTOR.index -> builder.headersInComplaintNotificationsEnabled = deserializeBoolean()
                HEADERSINDELIVERYNOTIFICATIONSENABLED_DESCRIPTOR.index -> builder.headersInDeliveryNotificationsEnabled = deserializeBoolean()
                // A null index marks the end of the element, and any other index is skipped, so
                // extra elements in the response do not fail the read.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // A flag absent from the XML stays unset in the builder rather than being read as false, and
    // the same holds for a missing topic.
    return builder.build()
}
