/*
 * Parses a CloudWatchDestination whose only member is a list of dimension configurations. Each
 * list element goes to deserializeCloudWatchDimensionConfigurationDocument, and the results are
 * collected in document order.
 */
package aws.sdk.kotlin.services.ses.transform

import aws.sdk.kotlin.services.ses.model.CloudWatchDestination
import aws.sdk.kotlin.services.ses.model.CloudWatchDimensionConfiguration
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.xml.XmlNamespace
import aws.smithy.kotlin.runtime.serde.xml.XmlSerialName

internal fun deserializeCloudWatchDestinationDocument(deserializer: Deserializer): CloudWatchDestination {
    val builder = CloudWatchDestination.Builder()
    val DIMENSIONCONFIGURATIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, XmlSerialName("DimensionConfigurations"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(XmlSerialName("CloudWatchDestination"))
        trait(XmlNamespace("http://ses.amazonaws.com/doc/2010-12-01/"))
        field(DIMENSIONCONFIGURATIONS_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                // The list is read with the same deserializer that the struct loop uses, so each
                // element is parsed in place before the loop moves on to the next child.
                DIMENSIONCONFIGURATIONS_DESCRIPTOR.index -> builder.dimensionConfigurations = deserializer.deserializeList(DIMENSIONCONFIGURATIONS_DESCRIPTOR) {
                    val col0 = mutableListOf<CloudWatchDimensionConfiguration>()
                    while (hasNextElement()) {
                        // Elements without a value are consumed by deserializeNull and not added,
                        // so a three-element list with a nil middle entry yields a two-item list.
                        if (nextHasValue()) col0.add(deserializeCloudWatchDimensionConfigurationDocument(deserializer)) else deserializeNull()
                    }
                    col0
                }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // If DimensionConfigurations never appears the property stays null, while a present element
    // with no entries yields an empty list.
    return builder.build()
}
