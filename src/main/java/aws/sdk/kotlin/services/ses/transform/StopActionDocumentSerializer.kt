/*
 * Writes a StopAction as a form-url struct named StopAction, with Scope sent as its enum value
 * string and TopicArn as given.
 */
package aws.sdk.kotlin.services.ses.transform

import aws.sdk.kotlin.services.ses.model.StopAction
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.formurl.FormUrlSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeStopActionDocument(serializer: Serializer, input: StopAction) {
    val SCOPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("Scope"))
    val TOPICARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("TopicArn"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(FormUrlSerialName("StopAction"))
        field(SCOPE_DESCRIPTOR)
        field(TOPICARN_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Each field is written only when it is non-null. A StopAction with only scope set yields
        // a Scope key and no TopicArn key.
        input.scope?.let { field(SCOPE_DESCRIPTOR, it.value) }
        input.topicArn?.let { field(TOPICARN_DESCRIPTOR, it) }
    }
}
