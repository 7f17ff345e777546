/*
 * Writes a Message as a form-url struct whose Subject and Body are nested structs, each written by
 * its own document serializer on the same serializer.
 */
package aws.sdk.kotlin.services.ses.transform

import aws.sdk.kotlin.services.ses.model.Message
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.formurl.FormUrlSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeMessageDocument(serializer: Serializer, input: Message) {
    val SUBJECT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, FormUrlSerialName("Subject"))
    val BODY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, FormUrlSerialName("Body"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(FormUrlSerialName("Message"))
        field(SUBJECT_DESCRIPTOR)
        field(BODY_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null subject or body is skipped, so its key never appears; non-null parts go to
        // serializeContentDocument and serializeBodyDocument respectively.
        input.subject?.let { field(SUBJECT_DESCRIPTOR, it, ::serializeContentDocument) }
        input.body?.let { field(BODY_DESCRIPTOR, it, ::serializeBodyDocument) }
    }
}
