/*
 * Writes a Body as a form-url struct whose optional Text and Html members are nested structs, each
 * produced by serializeContentDocument.
 */
package aws.sdk.kotlin.services.ses.transform

import aws.sdk.kotlin.services.ses.model.Body
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.formurl.FormUrlSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeBodyDocument(serializer: Serializer, input: Body) {
    val TEXT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, FormUrlSerialName("Text"))
    val HTML_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, FormUrlSerialName("Html"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(FormUrlSerialName("Body"))
        field(TEXT_DESCRIPTOR)
        field(HTML_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Each part is passed with serializeContentDocument as its nested serializer; a null part
        // is omitted, so a body with only html set writes just the Html member.
        input.text?.let { field(TEXT_DESCRIPTOR, it, ::serializeContentDocument) }
        input.html?.let { field(HTML_DESCRIPTOR, it, ::serializeContentDocument) }
    }
}
