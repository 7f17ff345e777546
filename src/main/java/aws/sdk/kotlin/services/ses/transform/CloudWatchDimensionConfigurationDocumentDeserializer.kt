/*
 * Parses a CloudWatchDimensionConfiguration from XML, reading the name and the default value as
 * plain strings and converting the value-source string into the DimensionValueSource type.
 */
package aws.sdk.kotlin.services.ses.transform

import aws.sdk.kotlin.services.ses.model.CloudWatchDimensionConfiguration
import aws.sdk.kotlin.services.ses.model.DimensionValueSource
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.xml.XmlNamespace
import aws.smithy.kotlin.runtime.serde.xml.XmlSerialName

internal fun deserializeCloudWatchDimensionConfigurationDocument(deserializer: Deserializer): CloudWatchDimensionConfiguration {
    val builder = CloudWatchDimensionConfiguration.Builder()
    val DIMENSIONNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("DimensionName"))
    val DIMENSIONVALUESOURCE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("DimensionValueSource"))
    val DEFAULTDIMENSIONVALUE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("DefaultDimensionValue"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(XmlSerialName("CloudWatchDimensionConfiguration"))
        trait(XmlNamespace("http://ses.amazonaws.com/doc/2010-12-01/"))
        field(DIMENSIONNAME_DESCRIPTOR)
        field(DIMENSIONVALUESOURCE_DESCRIPTOR)
        field(DEFAULTDIMENSIONVALUE_DESCRIPTOR)
    }
    // The loop reads one child per pass, ends when findNextFieldIndex returns null, and skips
    // unknown children with skipValue.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                DIMENSIONNAME_DESCRIPTOR.index -> builder.dimensionName = deserializeString()
                // The XML carries the source as a string, and DimensionValueSource.fromValue maps
                // it to the model type before it is stored; the serializer writes it back out
                // through its value property.
                DIMENSIONVALUESOURCE_DESCRIPTOR.index -> builder.dimensionValueSource = DimensionValueSource.fromValue(deserializeString())
                DEFAULTDIMENSIONVALUE_DESCRIPTOR.index -> builder.defaultDimensionValue = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Absent children leave their builder properties null, so the result may have any combination
    // of the three fields unset.
    return builder.build()
}
