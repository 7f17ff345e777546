/*
 * Parses a BounceAction from XML. Five string descriptors are registered on an object descriptor
 * that carries the element name and namespace, and the struct loop then assigns each recognised
 * child to the builder.
 */
package aws.sdk.kotlin.services.ses.transform

import aws.sdk.kotlin.services.ses.model.BounceAction
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.xml.XmlNamespace
import aws.smithy.kotlin.runtime.serde.xml.XmlSerialName

internal fun deserializeBounceActionDocument(deserializer: Deserializer): BounceAction {
    val builder = BounceAction.Builder()
    val TOPICARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("TopicArn"))
    val SMTPREPLYCODE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("SmtpReplyCode"))
    val STATUSCODE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("StatusCode"))
    val MESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("Message"))
    val SENDER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("Sender"))
    // The object descriptor ties the element name and namespace traits to the set of fields the
    // loop can match.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(XmlSerialName("BounceAction"))
        trait(XmlNamespace("http://ses.amazonaws.com/doc/2010-12-01/"))
        field(TOPICARN_DESCRIPTOR)
        field(SMTPREPLYCODE_DESCRIPTOR)
        field(STATUSCODE_DESCRIPTOR)
        field(MESSAGE_DESCRIPTOR)
        field(SENDER_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            // Each pass handles one child element: a null index ends the loop, and any
            // unrecognised child is skipped so that extra elements don't break parsing.
            when (findNextFieldIndex()) {
                TOPICARN_DESCRIPTOR.index -> builder.topicArn = deserializeString()
                SMTPREPLYCODE_DESCRIPTOR.index -> builder.smtpReplyCode = deserializeString()
                STATUSCODE_DESCRIPTOR.index -> builder.statusCode = deserializeString()
                MESSAGE_DESCRIPTOR.index -> builder.message = deserializeString()
                SENDER_DESCRIPTOR.index -> builder.sender = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Children that never appeared leave their builder properties null; an element with only
    // TopicArn yields a BounceAction whose other four fields are null.
    return builder.build()
}
