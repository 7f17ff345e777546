/*
 * Writes a CloudWatchDimensionConfiguration as a form-url struct with three optional members, each
 * omitted when null.
 */
package aws.sdk.kotlin.services.ses.transform

import aws.sdk.kotlin.services.ses.model.CloudWatchDimensionConfiguration
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.formurl.FormUrlSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeCloudWatchDimensionConfigurationDocument(serializer: Serializer, input: CloudWatchDimensionConfiguration) {
    val DIMENSIONNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("DimensionName"))
    val DIMENSIONVALUESOURCE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("DimensionValueSource"))
    val DEFAULTDIMENSIONVALUE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("DefaultDimensionValue"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(FormUrlSerialName("CloudWatchDimensionConfiguration"))
        field(DIMENSIONNAME_DESCRIPTOR)
        field(DIMENSIONVALUESOURCE_DESCRIPTOR)
        field(DEFAULTDIMENSIONVALUE_DESCRIPTOR)
    }
    // Members are written in the order DimensionName, DimensionValueSource, DefaultDimensionValue;
    // with only a default value set, only DefaultDimensionValue is written.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.dimensionName?.let { field(DIMENSIONNAME_DESCRIPTOR, it) }
        // The source is written as its value string, the same form the deserializer passes back to
        // DimensionValueSource.fromValue.
        input.dimensionValueSource?.let { field(DIMENSIONVALUESOURCE_DESCRIPTOR, it.value) }
        input.defaultDimensionValue?.let { field(DEFAULTDIMENSIONVALUE_DESCRIPTOR, it) }
    }
}
