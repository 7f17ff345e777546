/*
 * Writes a Content value as a form-url struct named Content, emitting its Data and Charset strings
 * as fields.
 */
package aws.sdk.kotlin.services.ses.transform

import aws.sdk.kotlin.services.ses.model.Content
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.formurl.FormUrlSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeContentDocument(serializer: Serializer, input: Content) {
        val CHARSET_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("Charset"))
        val DATA_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("Data"))
        val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
            trait(FormUrlSerialName("Content"))
            field(CHARSET_DESCRIPTOR)
            field(DATA_DESCRIPTOR)
        }
        serializer.serializeStruct(OBJ_DESCRIPTOR) {
            // Null properties are left out entirely rather than written empty; Data is written
            // before Charset, whatever order the descriptors were registered in.
            input.data?.let { field(DATA_DESCRIPTOR, it) }
            input.charset?.let { field(CHARSET_DESCRIPTOR, it) }
        }
}
