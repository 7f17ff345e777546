/*
 * Turns a ReceiptAction into a form-url-encoded struct whose members are nested structs, one for
 * each kind of action. The function first makes one field descriptor per action kind and registers
 * them all in an object descriptor named ReceiptAction. It then opens that struct and passes each
 * non-null action to its own document serializer.
 */
package aws.sdk.kotlin.services.ses.transform

import aws.sdk.kotlin.services.ses.model.ReceiptAction
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.formurl.FormUrlSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * The descriptors are rebuilt on every call and live only for this one serialization.
 */
internal fun serializeReceiptActionDocument(serializer: Serializer, input: ReceiptAction) {
    // Each FormUrlSerialName sets the key prefix that the nested action's members are written
    // under, such as S3Action.
    val addHeaderActionDescriptor = SdkFieldDescriptor(SerialKind.Struct, FormUrlSerialName("AddHeaderAction"))
    val bounceActionDescriptor = SdkFieldDescriptor(SerialKind.Struct, FormUrlSerialName("BounceAction"))
    val lambdaActionDescriptor = SdkFieldDescriptor(SerialKind.Struct, FormUrlSerialName("LambdaAction"))
    val s3ActionDescriptor = SdkFieldDescriptor(SerialKind.Struct, FormUrlSerialName("S3Action"))
    val snsActionDescriptor = SdkFieldDescriptor(SerialKind.Struct, FormUrlSerialName("SNSAction"))
    val stopActionDescriptor = SdkFieldDescriptor(SerialKind.Struct, FormUrlSerialName("StopAction"))
    val workmailActionDescriptor = SdkFieldDescriptor(SerialKind.Struct, FormUrlSerialName("WorkmailAction"))
    // Every descriptor used in a field call below is registered here, so the serializer can match
    // each field to this struct.
    val objDescriptor = SdkObjectDescriptor.build {
        trait(FormUrlSerialName("ReceiptAction"))
        field(addHeaderActionDescriptor)
        field(bounceActionDescriptor)
        field(lambdaActionDescriptor)
        field(s3ActionDescriptor)
        field(snsActionDescriptor)
        field(stopActionDescriptor)
        field(workmailActionDescriptor)
    }
    // A null action is skipped, so an input with every action null produces a struct with no
    // members.
    serializer.serializeStruct(objDescriptor) {
        input.s3Action?.let { field(s3ActionDescriptor, it, ::serializeS3ActionDocument) }
        input.bounceAction?.let { field(bounceActionDescriptor, it, ::serializeBounceActionDocument) }
        input.workmailAction?.let { field(workmailActionDescriptor, it, ::serializeWorkmailActionDocument) }
        input.lambdaAction?.let { field(lambdaActionDescriptor, it, ::serializeLambdaActionDocument) }
        input.stopAction?.let { field(stopActionDescriptor, it, ::serializeStopActionDocument) }
        input.addHeaderAction?.let { field(addHeaderActionDescriptor, it, ::serializeAddHeaderActionDocument) }
        input.snsAction?.let { field(snsActionDescriptor, it, ::serializeSnsActionDocument) }
    }
}
