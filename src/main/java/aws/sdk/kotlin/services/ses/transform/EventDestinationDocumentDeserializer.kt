/*
 * Reads an EventDestination element from an XML Deserializer into a builder. Scalars are read
 * inline and the event-type list is read element by element. The three destination structs are
 * delegated to their own document readers, which are handed the same deserializer, so all reading
 * moves through one stream.
 */
package aws.sdk.kotlin.services.ses.transform

import aws.sdk.kotlin.services.ses.model.EventDestination
import aws.sdk.kotlin.services.ses.model.EventType
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.xml.XmlNamespace
import aws.smithy.kotlin.runtime.serde.xml.XmlSerialName

internal fun deserializeEventDestinationDocument(deserializer: Deserializer): EventDestination {
    val builder = EventDestination.Builder()
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("Name"))
    val ENABLED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, XmlSerialName("Enabled"))
    val MATCHINGEVENTTYPES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, XmlSerialName("MatchingEventTypes"))
    val KINESISFIREHOSEDESTINATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, XmlSerialName("KinesisFirehoseDestination"))
    val CLOUDWATCHDESTINATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, XmlSerialName("CloudWatchDestination"))
    val SNSDESTINATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, XmlSerialName("SNSDestination"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(XmlSerialName("EventDestination"))
        trait(XmlNamespace("http://ses.amazonaws.com/doc/2010-12-01/"))
        field(NAME_DESCRIPTOR)
        field(ENABLED_DESCRIPTOR)
        field(MATCHINGEVENTTYPES_DESCRIPTOR)
        field(KINESISFIREHOSEDESTINATION_DESCRIPTOR)
        field(CLOUDWATCHDESTINATION_DESCRIPTOR)
        field(SNSDESTINATION_DESCRIPTOR)
    }
    // Fields may arrive in any order, and each index maps to one builder setter. A repeated
    // element overwrites the earlier value, and unknown elements are skipped instead of failing
    // the parse.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                ENABLED_DESCRIPTOR.index -> builder.enabled = deserializeBoolean()
                MATCHINGEVENTTYPES_DESCRIPTOR.index -> builder.matchingEventTypes = deserializer.deserializeList(MATCHINGEVENTTYPES_DESCRIPTOR) {
                    val col0 = mutableListOf<EventType>()
                    while (hasNextElement()) {
                        // Each value goes through EventType.fromValue. An entry with no value is
                        // consumed with deserializeNull and left out, so three entries with one
                        // empty yield a list of two.
                        if (nextHasValue()) col0.add(EventType.fromValue(deserializeString())) else deserializeNull()
                    }
                    col0
                }
                // The nested readers receive the outer deserializer and read from its current
                // position.
                KINESISFIREHOSEDESTINATION_DESCRIPTOR.index -> builder.kinesisFirehoseDestination = deserializeKinesisFirehoseDestinationDocument(deserializer)
                CLOUDWATCHDESTINATION_DESCRIPTOR.index -> builder.cloudWatchDestination = deserializeCloudWatchDestinationDocument(deserializer)
                SNSDESTINATION_DESCRIPTOR.index -> builder.snsDestination = deserializeSnsDestinationDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Elements absent from the XML leave their builder fields unset.
    return builder.build()
}
