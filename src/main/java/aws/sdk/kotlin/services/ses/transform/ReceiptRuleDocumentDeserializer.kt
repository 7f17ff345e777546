/*
 * Reads one ReceiptRule XML element into a ReceiptRule object. Scalar children become strings,
 * booleans or the TlsPolicy enum. Recipients is read as a list of strings, and Actions as a list
 * of ReceiptAction objects, each built by deserializeReceiptActionDocument on the shared
 * deserializer. The loop runs until findNextFieldIndex reports no more fields, skipping elements
 * with no descriptor.
 */
package aws.sdk.kotlin.services.ses.transform

import aws.sdk.kotlin.services.ses.model.ReceiptAction
import aws.sdk.kotlin.services.ses.model.ReceiptRule
import aws.sdk.kotlin.services.ses.model.TlsPolicy
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.xml.XmlNamespace
import aws.smithy.kotlin.runtime.serde.xml.XmlSerialName

internal fun deserializeReceiptRuleDocument(deserializer: Deserializer): ReceiptRule {
    val builder = ReceiptRule.Builder()
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("Name"))
    val ENABLED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, XmlSerialName("Enabled"))
    val TLSPOLICY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("TlsPolicy"))
    val RECIPIENTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, XmlSerialName("Recipients"))
    val ACTIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, XmlSerialName("Actions"))
    val SCANENABLED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, XmlSerialName("ScanEnabled"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(XmlSerialName("ReceiptRule"))
        trait(XmlNamespace("http://ses.amazonaws.com/doc/2010-12-01/"))
        field(NAME_DESCRIPTOR)
        field(ENABLED_DESCRIPTOR)
        field(TLSPOLICY_DESCRIPTOR)
        field(RECIPIENTS_DESCRIPTOR)
        field(ACTIONS_DESCRIPTOR)
        field(SCANENABLED_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                // Any field may come in any order; a repeated field replaces the value read
                // earlier.
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                ENABLED_DESCRIPTOR.index -> builder.enabled = deserializeBoolean()
                // The TLS policy string is mapped through TlsPolicy.fromValue rather than stored
                // raw.
                TLSPOLICY_DESCRIPTOR.index -> builder.tlsPolicy = TlsPolicy.fromValue(deserializeString())
                RECIPIENTS_DESCRIPTOR.index -> builder.recipients = deserializer.deserializeList(RECIPIENTS_DESCRIPTOR) {
                    val col0 = mutableListOf<String>()
                    while (hasNextElement()) {
                        // Recipient entries without a value are consumed by deserializeNull and
                        // left out of the list.
                        if (nextHasValue()) col0.add(deserializeString()) else deserializeNull()
                    }
                    col0
                }
                ACTIONS_DESCRIPTOR.index -> builder.actions = deserializer.deserializeList(ACTIONS_DESCRIPTOR) {
                    val col0 = mutableListOf<ReceiptAction>()
                    while (hasNextElement()) {
                        // Each action is read as a full nested struct, and empty entries are
                        // dropped, so the actions list can be shorter than the number of entries.
                        if (nextHasValue()) col0.add(deserializeReceiptActionDocument(deserializer)) else deserializeNull()
                    }
                    col0
                }
                SCANENABLED_DESCRIPTOR.index -> builder.scanEnabled = deserializeBoolean()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Fields that never appeared stay unset in the built rule.
    return builder.build()
}
