/*
 * Reads a ReputationOptions XML element into two boolean flags, one for sending and one for
 * reputation metrics, skipping any child element it has no descriptor for.
 */
package aws.sdk.kotlin.services.ses.transform

import aws.sdk.kotlin.services.ses.model.ReputationOptions
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.xml.XmlNamespace
import aws.smithy.kotlin.runtime.serde.xml.XmlSerialName

internal fun deserializeReputationOptionsDocument(deserializer: Deserializer): ReputationOptions {
    val builder = ReputationOptions.Builder()
    val SENDINGENABLED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, XmlSerialName("SendingEnabled"))
    val REPUTATIONMETRICSENABLED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, XmlSerialName("ReputationMetricsEnabled"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(XmlSerialName("ReputationOptions"))
        trait(XmlNamespace("http://ses.amazonaws.com/doc/2010-12-01/"))
        field(SENDINGENABLED_DESCRIPTOR)
        field(REPUTATIONMETRICSENABLED_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            // A flag missing from the reply leaves its builder property unset rather than false.
            when (findNextFieldIndex()) {
                SENDINGENABLED_DESCRIPTOR.index -> builder.sendingEnabled = deserializeBoolean()
                REPUTATIONMETRICSENABLED_DESCRIPTOR.index -> builder.reputationMetricsEnabled = deserializeBoolean()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // The object is built after the loop ends on a null field index.
    return builder.build()
}
