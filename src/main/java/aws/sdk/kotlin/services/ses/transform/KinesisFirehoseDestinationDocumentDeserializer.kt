/*
 * Reads a KinesisFirehoseDestination element from an XML deserializer into its builder, taking the
 * IAM role and delivery stream ARNs as plain strings. The event-destination reader calls it for
 * its KinesisFirehoseDestination branch.
 */
package aws.sdk.kotlin.services.ses.transform

import aws.sdk.kotlin.services.ses.model.KinesisFirehoseDestination
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.xml.XmlNamespace
import aws.smithy.kotlin.runtime.serde.xml.XmlSerialName

internal fun deserializeKinesisFirehoseDestinationDocument(deserializer: Deserializer): KinesisFirehoseDestination {
    val builder = KinesisFirehoseDestination.Builder()
    // The wire names spell IAM and ARN in capitals, unlike the builder properties, and matching is
    // done by these names.
    val IAMROLEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("IAMRoleARN"))
    val DELIVERYSTREAMARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("DeliveryStreamARN"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(XmlSerialName("KinesisFirehoseDestination"))
        trait(XmlNamespace("http://ses.amazonaws.com/doc/2010-12-01/"))
        field(IAMROLEARN_DESCRIPTOR)
        field(DELIVERYSTREAMARN_DESCRIPTOR)
    }
    // Either ARN may be missing from the XML, so the built value can lack one or both, and unknown
    // elements are skipped.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                IAMROLEARN_DESCRIPTOR.index -> builder.iamRoleArn = deserializeString()
                DELIVERYSTREAMARN_DESCRIPTOR.index -> builder.deliveryStreamArn = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
