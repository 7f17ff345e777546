/*
 * Reads an SnsDestination from XML by copying the TopicARN element into topicArn.
 */
package aws.sdk.kotlin.services.ses.transform

import aws.sdk.kotlin.services.ses.model.SnsDestination
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.xml.XmlNamespace
import aws.smithy.kotlin.runtime.serde.xml.XmlSerialName

internal fun deserializeSnsDestinationDocument(deserializer: Deserializer): SnsDestination {
    val builder = SnsDestination.Builder()
    // The element name is matched with this exact spelling, TopicARN, so an element spelled
    // TopicArn counts as unknown and is skipped.
    val TOPICARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("TopicARN"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(XmlSerialName("SnsDestination"))
        trait(XmlNamespace("http://ses.amazonaws.com/doc/2010-12-01/"))
        field(TOPICARN_DESCRIPTOR)
    }
    // Unknown elements are skipped, and the loop ends when findNextFieldIndex returns null. If
    // there is no TopicARN element, the built destination has a null topicArn.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                TOPICARN_DESCRIPTOR.index -> builder.topicArn = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
