/*
 * Reads a StopAction from XML. Scope is turned into a StopScope with fromValue, and TopicArn is
 * kept as text. The loop dispatches on field index, skips unknown elements and returns the built
 * action when the struct closes.
 */
package aws.sdk.kotlin.services.ses.transform

import aws.sdk.kotlin.services.ses.model.StopAction
import aws.sdk.kotlin.services.ses.model.StopScope
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.xml.XmlNamespace
import aws.smithy.kotlin.runtime.serde.xml.XmlSerialName

internal fun deserializeStopActionDocument(deserializer: Deserializer): StopAction {
    val builder = StopAction.Builder()
    val SCOPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("Scope"))
    val TOPICARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("TopicArn"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(XmlSerialName("StopAction"))
        trait(XmlNamespace("http://ses.amazonaws.com/doc/2010-12-01/"))
        field(SCOPE_DESCRIPTOR)
        field(TOPICARN_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                // Scope is listed first in the descriptor, but either field may come first in the
                // XML because each element is matched by its index.
                SCOPE_DESCRIPTOR.index -> builder.scope = StopScope.fromValue(deserializeString())
                TOPICARN_DESCRIPTOR.index -> builder.topicArn = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
