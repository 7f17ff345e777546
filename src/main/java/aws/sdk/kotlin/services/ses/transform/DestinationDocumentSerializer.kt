/*
 * Writes a Destination's three address lists as a struct into a Serializer that the caller
 * supplies. The output is added to whatever that serializer is already building instead of
 * producing bytes of its own.
 */
package aws.sdk.kotlin.services.ses.transform

import aws.sdk.kotlin.services.ses.model.Destination
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.formurl.FormUrlSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeDestinationDocument(serializer: Serializer, input: Destination) {
    val TOADDRESSES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, FormUrlSerialName("ToAddresses"))
    val CCADDRESSES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, FormUrlSerialName("CcAddresses"))
    val BCCADDRESSES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, FormUrlSerialName("BccAddresses"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(FormUrlSerialName("Destination"))
        field(TOADDRESSES_DESCRIPTOR)
        field(CCADDRESSES_DESCRIPTOR)
        field(BCCADDRESSES_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A list is written only when it is non-null, with one string element per address in list
        // order. An empty but non-null list still opens a list field that has no elements.
        input.toAddresses?.let { listField(TOADDRESSES_DESCRIPTOR) { for (el0 in it) serializeString(el0) } }
        input.ccAddresses?.let { listField(CCADDRESSES_DESCRIPTOR) { for (el0 in it) serializeString(el0) } }
        input.bccAddresses?.let { listField(BCCADDRESSES_DESCRIPTOR) { for (el0 in it) serializeString(el0) } }
    }
}
