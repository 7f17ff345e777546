/*
 * Writes a BounceAction as a form-url struct named BounceAction, emitting its five optional string
 * properties in a fixed order and leaving out any that are null.
 */
package aws.sdk.kotlin.services.ses.transform

import aws.sdk.kotlin.services.ses.model.BounceAction
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.formurl.FormUrlSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeBounceActionDocument(serializer: Serializer, input: BounceAction) {
    val TOPICARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("TopicArn"))
    val SMTPREPLYCODE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("SmtpReplyCode"))
    val STATUSCODE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("StatusCode"))
    val MESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("Message"))
    val SENDER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("Sender"))
    // The object descriptor names the struct; a member it lists is written only if its field call
    // below runs.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(FormUrlSerialName("BounceAction"))
        field(TOPICARN_DESCRIPTOR)
        field(SMTPREPLYCODE_DESCRIPTOR)
        field(STATUSCODE_DESCRIPTOR)
        field(MESSAGE_DESCRIPTOR)
        field(SENDER_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Each property is written only when non-null; a bounce with topicArn and sender set and
        // the rest null produces just TopicArn and Sender members.
        input.topicArn?.let { field(TOPICARN_DESCRIPTOR, it) }
        input.smtpReplyCode?.let { field(SMTPREPLYCODE_DESCRIPTOR, it) }
        input.statusCode?.let { field(STATUSCODE_DESCRIPTOR, it) }
        input.message?.let { field(MESSAGE_DESCRIPTOR, it) }
        input.sender?.let { field(SENDER_DESCRIPTOR, it) }
    }
}
