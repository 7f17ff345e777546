/*
 * Reads an SnsAction from XML. TopicArn is kept as text, and Encoding is turned into an
 * SnsActionEncoding through fromValue. The loop matches field indexes, skips unknown elements and
 * stops when the struct ends.
 */
package aws.sdk.kotlin.services.ses.transform

import aws.sdk.kotlin.services.ses.model.SnsAction
import aws.sdk.kotlin.services.ses.model.SnsActionEncoding
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.xml.XmlNamespace
import aws.smithy.kotlin.runtime.serde.xml.XmlSerialName

internal fun deserializeSnsActionDocument(deserializer: Deserializer): SnsAction {
    val builder = SnsAction.Builder()
    val TOPICARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("TopicArn"))
    val ENCODING_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("Encoding"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(XmlSerialName("SNSAction"))
        trait(XmlNamespace("http://ses.amazonaws.com/doc/2010-12-01/"))
        field(TOPICARN_DESCRIPTOR)
        field(ENCODING_DESCRIPTOR)
    }
    // Fields may arrive in any order because each is matched by its index. A field that is absent
    // leaves its builder property null.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                TOPICARN_DESCRIPTOR.index -> builder.topicArn = deserializeString()
                // Encoding arrives as text and is converted with fromValue before it is stored,
                // unlike TopicArn, which is stored as the raw string.
                ENCODING_DESCRIPTOR.index -> builder.encoding = SnsActionEncoding.fromValue(deserializeString())
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
