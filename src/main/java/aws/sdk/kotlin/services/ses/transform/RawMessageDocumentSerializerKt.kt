/*
 * Writes a RawMessage as a form-url struct into a serializer the caller supplies, so it can be
 * embedded in a larger request body.
 */
package aws.sdk.kotlin.services.ses.transform

import aws.sdk.kotlin.services.ses.model.RawMessage
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.formurl.FormUrlSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct
import aws.smithy.kotlin.runtime.util.encodeBase64String

internal fun serializeRawMessageDocument(serializer: Serializer, input: RawMessage) {
    val DATA_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Blob, FormUrlSerialName("Data"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(FormUrlSerialName("RawMessage"))
        field(DATA_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // The blob is sent as Base64 text under the Data key. When data is null, nothing is
        // written for it.
        input.data?.let { field(DATA_DESCRIPTOR, it.encodeBase64String()) }
    }
}
