/*
 * Reads a ReceiptIpFilter XML element into a policy and a CIDR string, looping over its child
 * fields until none remain and ignoring elements it has no descriptor for.
 */
package aws.sdk.kotlin.services.ses.transform

import aws.sdk.kotlin.services.ses.model.ReceiptFilterPolicy
import aws.sdk.kotlin.services.ses.model.ReceiptIpFilter
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.xml.XmlNamespace
import aws.smithy.kotlin.runtime.serde.xml.XmlSerialName

internal fun deserializeReceiptIpFilterDocument(deserializer: Deserializer): ReceiptIpFilter {
    val builder = ReceiptIpFilter.Builder()
    val POLICY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("Policy"))
    val CIDR_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("Cidr"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(XmlSerialName("ReceiptIpFilter"))
        trait(XmlNamespace("http://ses.amazonaws.com/doc/2010-12-01/"))
        field(POLICY_DESCRIPTOR)
        field(CIDR_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                // The policy text is converted with ReceiptFilterPolicy.fromValue, while the CIDR
                // is kept as a raw string with no parsing here.
                POLICY_DESCRIPTOR.index -> builder.policy = ReceiptFilterPolicy.fromValue(deserializeString())
                CIDR_DESCRIPTOR.index -> builder.cidr = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Missing Policy or Cidr elements leave those builder properties unset.
    return builder.build()
}
