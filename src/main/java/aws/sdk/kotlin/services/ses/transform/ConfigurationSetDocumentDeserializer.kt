/*
 * Parses a ConfigurationSet XML element, copying its single Name child into the builder and
 * skipping every other child.
 */
package aws.sdk.kotlin.services.ses.transform

import aws.sdk.kotlin.services.ses.model.ConfigurationSet
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.xml.XmlNamespace
import aws.smithy.kotlin.runtime.serde.xml.XmlSerialName

internal fun deserializeConfigurationSetDocument(deserializer: Deserializer): ConfigurationSet {
    val builder = ConfigurationSet.Builder()
    // The serial name must equal the XML child name exactly for the name to be picked up.
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("Name"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(XmlSerialName("ConfigurationSet"))
        trait(XmlNamespace("http://ses.amazonaws.com/doc/2010-12-01/"))
        field(NAME_DESCRIPTOR)
    }
    // The loop stops when findNextFieldIndex returns null; an element without a Name child yields
    // a ConfigurationSet whose name is null.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
