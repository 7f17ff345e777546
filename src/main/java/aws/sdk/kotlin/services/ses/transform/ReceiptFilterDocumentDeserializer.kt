/*
 * Reads one ReceiptFilter XML element into a ReceiptFilter holding a name string and a nested IP
 * filter. The nested filter is read by deserializeReceiptIpFilterDocument on the same
 * deserializer.
 */
package aws.sdk.kotlin.services.ses.transform

import aws.sdk.kotlin.services.ses.model.ReceiptFilter
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.xml.XmlNamespace
import aws.smithy.kotlin.runtime.serde.xml.XmlSerialName

internal fun deserializeReceiptFilterDocument(deserializer: Deserializer): ReceiptFilter {
    val builder = ReceiptFilter.Builder()
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("Name"))
    val IPFILTER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, XmlSerialName("IpFilter"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(XmlSerialName("ReceiptFilter"))
        trait(XmlNamespace("http://ses.amazonaws.com/doc/2010-12-01/"))
        field(NAME_DESCRIPTOR)
        field(IPFILTER_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                // Fields may arrive in any order, and a repeated field overwrites the earlier
                // value; unmatched elements are skipped.
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                // An absent IpFilter element leaves ipFilter unset in the built filter.
                IPFILTER_DESCRIPTOR.index -> builder.ipFilter = deserializeReceiptIpFilterDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
