/*
 * Writes an SnsAction as a form-url struct named SNSAction with TopicArn and Encoding keys,
 * leaving out each key whose property is null.
 */
package aws.sdk.kotlin.services.ses.transform

import aws.sdk.kotlin.services.ses.model.SnsAction
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.formurl.FormUrlSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeSnsActionDocument(serializer: Serializer, input: SnsAction) {
    val TOPICARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("TopicArn"))
    val ENCODING_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("Encoding"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(FormUrlSerialName("SNSAction"))
        field(TOPICARN_DESCRIPTOR)
        field(ENCODING_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.topicArn?.let { field(TOPICARN_DESCRIPTOR, it) }
        // The enum is written as its value string, which is the text the deserializer turns back
        // into an enum with fromValue.
        input.encoding?.let { field(ENCODING_DESCRIPTOR, it.value) }
    }
}
