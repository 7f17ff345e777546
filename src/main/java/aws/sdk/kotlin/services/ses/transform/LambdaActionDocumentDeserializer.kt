/*
 * Reads a LambdaAction from XML. It walks the struct's child elements and copies FunctionArn,
 * InvocationType and TopicArn into a builder, which is built once no fields remain. Each element
 * is matched to a field descriptor by index within the object descriptor, and that descriptor also
 * carries the element name and the SES namespace.
 */
package aws.sdk.kotlin.services.ses.transform

import aws.sdk.kotlin.services.ses.model.InvocationType
import aws.sdk.kotlin.services.ses.model.LambdaAction
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.xml.XmlNamespace
import aws.smithy.kotlin.runtime.serde.xml.XmlSerialName

public fun deserializeLambdaActionDocument(deserializer: Deserializer): LambdaAction {
    // Fields missing from the payload are never assigned, so they reach build() in whatever state
    // the Builder starts with.
    val builder = LambdaAction.Builder()
    val functionArnDescriptor = SdkFieldDescriptor(SerialKind.String, XmlSerialName("FunctionArn"))
    val invocationTypeDescriptor = SdkFieldDescriptor(SerialKind.String, XmlSerialName("InvocationType"))
    val topicArnDescriptor = SdkFieldDescriptor(SerialKind.String, XmlSerialName("TopicArn"))
    //todo why does lambdaAction (and others) have the namespace trait here?
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(XmlSerialName("LambdaAction"))
        trait(XmlNamespace("http://ses.amazonaws.com/doc/2010-12-01/"))
        field(functionArnDescriptor)
        field(invocationTypeDescriptor)
        field(topicArnDescriptor)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
            loop@while(true) {
                // findNextFieldIndex gives the index of the next field. Null means the struct is
                // exhausted and ends the loop. Any other unmatched index is skipped, so unexpected
                // elements are consumed rather than stalling the loop.
                when (findNextFieldIndex()) {
                    functionArnDescriptor.index -> builder.functionArn = deserializeString()
                    // The raw string is turned into an InvocationType by fromValue. This mirrors
                    // the serializer, which writes the type's value string.
                    invocationTypeDescriptor.index -> builder.invocationType = InvocationType.fromValue(deserializeString())
                    topicArnDescriptor.index -> builder.topicArn = deserializeString()
                    null -> break@loop
                    else -> skipValue()
                }
            }
    }
    return builder.build()
}
