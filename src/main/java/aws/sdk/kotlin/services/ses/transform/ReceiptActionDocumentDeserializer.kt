/*
 * Reads one ReceiptAction XML element into a ReceiptAction object. The function passes each
 * recognised child element to the document function for that action kind. All seven described
 * children are nested structs read on the shared deserializer, so each call consumes its whole
 * child before the loop asks for the next field. Children that are absent leave their builder
 * property null.
 */
package aws.sdk.kotlin.services.ses.transform

import aws.sdk.kotlin.services.ses.model.ReceiptAction
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.xml.XmlNamespace
import aws.smithy.kotlin.runtime.serde.xml.XmlSerialName

internal fun deserializeReceiptActionDocument(deserializer: Deserializer): ReceiptAction {
    val builder = ReceiptAction.Builder()
    val S3ACTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, XmlSerialName("S3Action"))
    val BOUNCEACTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, XmlSerialName("BounceAction"))
    val WORKMAILACTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, XmlSerialName("WorkmailAction"))
    val LAMBDAACTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, XmlSerialName("LambdaAction"))
    val STOPACTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, XmlSerialName("StopAction"))
    val ADDHEADERACTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, XmlSerialName("AddHeaderAction"))
    val SNSACTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, XmlSerialName("SNSAction"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(XmlSerialName("ReceiptAction"))
        trait(XmlNamespace("http://ses.amazonaws.com/doc/2010-12-01/"))
        field(S3ACTION_DESCRIPTOR)
        field(BOUNCEACTION_DESCRIPTOR)
        field(WORKMAILACTION_DESCRIPTOR)
        field(LAMBDAACTION_DESCRIPTOR)
        field(STOPACTION_DESCRIPTOR)
        field(ADDHEADERACTION_DESCRIPTOR)
        field(SNSACTION_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            // Dispatch goes by descriptor index, not by element order. If the same child appears
            // twice, the later read overwrites the earlier one, and unknown children are skipped.
            when (findNextFieldIndex()) {
                // Each delegate receives the outer deserializer rather than the struct scope, so
                // it reads the child from the current position.
                S3ACTION_DESCRIPTOR.index -> builder.s3Action = deserializeS3ActionDocument(deserializer)
                BOUNCEACTION_DESCRIPTOR.index -> builder.bounceAction = deserializeBounceActionDocument(deserializer)
                WORKMAILACTION_DESCRIPTOR.index -> builder.workmailAction = deserializeWorkmailActionDocument(deserializer)
                LAMBDAACTION_DESCRIPTOR.index -> builder.lambdaAction = deserializeLambdaActionDocument(deserializer)
                STOPACTION_DESCRIPTOR.index -> builder.stopAction = deserializeStopActionDocument(deserializer)
                ADDHEADERACTION_DESCRIPTOR.index -> builder.addHeaderAction = deserializeAddHeaderActionDocument(deserializer)
                SNSACTION_DESCRIPTOR.index -> builder.snsAction = deserializeSnsActionDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // The builder is built only after findNextFieldIndex reports no more fields.
    return builder.build()
}
