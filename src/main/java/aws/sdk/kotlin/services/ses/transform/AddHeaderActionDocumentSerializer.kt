/*
 * Writes an AddHeaderAction as a form-url struct named AddHeaderAction with HeaderName and
 * HeaderValue members.
 */
package aws.sdk.kotlin.services.ses.transform

import aws.sdk.kotlin.services.ses.model.AddHeaderAction
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.formurl.FormUrlSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeAddHeaderActionDocument(serializer: Serializer, input: AddHeaderAction) {
    val HEADERNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("HeaderName"))
    val HEADERVALUE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("HeaderValue"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(FormUrlSerialName("AddHeaderAction"))
        field(HEADERNAME_DESCRIPTOR)
        field(HEADERVALUE_DESCRIPTOR)
    }
    // serializeStruct wraps the block in the struct, and members are written in the order the
    // block calls field.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Null properties are skipped entirely rather than written as empty values, so a builder
        // with only headerName set yields just that one member.
        input.headerName?.let { field(HEADERNAME_DESCRIPTOR, it) }
        input.headerValue?.let { field(HEADERVALUE_DESCRIPTOR, it) }
    }
}
