/*
 * Writes an EventDestination into a form-url Serializer that the caller owns. Scalars are written
 * as fields and event types as a list of their wire strings. Each destination struct is written by
 * passing its own serializer function to field, which places it under the matching descriptor
 * name.
 */
package aws.sdk.kotlin.services.ses.transform

import aws.sdk.kotlin.services.ses.model.EventDestination
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.formurl.FormUrlSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeEventDestinationDocument(serializer: Serializer, input: EventDestination) {
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("Name"))
    val ENABLED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, FormUrlSerialName("Enabled"))
    val MATCHINGEVENTTYPES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, FormUrlSerialName("MatchingEventTypes"))
    val KINESISFIREHOSEDESTINATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, FormUrlSerialName("KinesisFirehoseDestination"))
    val CLOUDWATCHDESTINATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, FormUrlSerialName("CloudWatchDestination"))
    val SNSDESTINATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, FormUrlSerialName("SNSDestination"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(FormUrlSerialName("EventDestination"))
        field(NAME_DESCRIPTOR)
        field(ENABLED_DESCRIPTOR)
        field(MATCHINGEVENTTYPES_DESCRIPTOR)
        field(KINESISFIREHOSEDESTINATION_DESCRIPTOR)
        field(CLOUDWATCHDESTINATION_DESCRIPTOR)
        field(SNSDESTINATION_DESCRIPTOR)
    }
    // Every member is optional here: a null property writes nothing, so only the members that are
    // set reach the body.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.name?.let { field(NAME_DESCRIPTOR, it) }
        input.enabled?.let { field(ENABLED_DESCRIPTOR, it) }
        // The null test lets the loop iterate input.matchingEventTypes directly through a smart
        // cast. Each EventType is written as its value string, so two types become two string
        // elements.
        if (input.matchingEventTypes != null) {
            listField(MATCHINGEVENTTYPES_DESCRIPTOR) {
                for (el0 in input.matchingEventTypes) serializeString(el0.value)
            }
        }
        // field writes the nested struct under this descriptor's name, and the referenced function
        // writes that struct's own members.
        input.kinesisFirehoseDestination?.let { field(KINESISFIREHOSEDESTINATION_DESCRIPTOR, it, ::serializeKinesisFirehoseDestinationDocument) }
        input.cloudWatchDestination?.let { field(CLOUDWATCHDESTINATION_DESCRIPTOR, it, ::serializeCloudWatchDestinationDocument) }
        input.snsDestination?.let { field(SNSDESTINATION_DESCRIPTOR, it, ::serializeSnsDestinationDocument) }
    }
}
