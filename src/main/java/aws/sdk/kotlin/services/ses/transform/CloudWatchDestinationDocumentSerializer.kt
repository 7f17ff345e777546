/*
 * Writes a CloudWatchDestination as a form-url struct whose DimensionConfigurations member is a
 * list, with each element serialized by serializeCloudWatchDimensionConfigurationDocument.
 */
package aws.sdk.kotlin.services.ses.transform

import aws.sdk.kotlin.services.ses.model.CloudWatchDestination
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.formurl.FormUrlSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeCloudWatchDestinationDocument(serializer: Serializer, input: CloudWatchDestination) {
    val DIMENSIONCONFIGURATIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, FormUrlSerialName("DimensionConfigurations"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(FormUrlSerialName("CloudWatchDestination"))
        field(DIMENSIONCONFIGURATIONS_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null list is left out entirely, while an empty list still opens the list field with no
        // elements.
        if (input.dimensionConfigurations != null) {
            listField(DIMENSIONCONFIGURATIONS_DESCRIPTOR) {
                // asSdkSerializable pairs each element with its serializer function so the list
                // writer can call it; elements are written in list order.
                for (el0 in input.dimensionConfigurations) serializeSdkSerializable(el0.asSdkSerializable(::serializeCloudWatchDimensionConfigurationDocument))
            }
        }
    }
}
