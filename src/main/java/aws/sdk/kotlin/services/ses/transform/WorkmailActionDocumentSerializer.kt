/*
 * Writes a WorkmailAction as a form-url struct named WorkmailAction with TopicArn and
 * OrganizationArn keys.
 */
package aws.sdk.kotlin.services.ses.transform

import aws.sdk.kotlin.services.ses.model.WorkmailAction
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.formurl.FormUrlSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeWorkmailActionDocument(serializer: Serializer, input: WorkmailAction) {
    val TOPICARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("TopicArn"))
    val ORGANIZATIONARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("OrganizationArn"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(FormUrlSerialName("WorkmailAction"))
        field(TOPICARN_DESCRIPTOR)
        field(ORGANIZATIONARN_DESCRIPTOR)
    }
    // Keys are written in property order, and a null property produces no key. An action with only
    // organizationArn set therefore yields just an OrganizationArn key.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.topicArn?.let { field(TOPICARN_DESCRIPTOR, it) }
        input.organizationArn?.let { field(ORGANIZATIONARN_DESCRIPTOR, it) }
    }
}
