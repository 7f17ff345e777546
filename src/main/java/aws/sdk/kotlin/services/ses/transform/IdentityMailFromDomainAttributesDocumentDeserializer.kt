/*
 * Reads one IdentityMailFromDomainAttributes element from an XML deserializer, as used for each
 * map value of the mail-from-domain response. The domain stays a string, while the status and
 * MX-failure behaviour become enum values.
 */
package aws.sdk.kotlin.services.ses.transform

import aws.sdk.kotlin.services.ses.model.BehaviorOnMxFailure
import aws.sdk.kotlin.services.ses.model.CustomMailFromStatus
import aws.sdk.kotlin.services.ses.model.IdentityMailFromDomainAttributes
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.xml.XmlNamespace
import aws.smithy.kotlin.runtime.serde.xml.XmlSerialName

internal fun deserializeIdentityMailFromDomainAttributesDocument(deserializer: Deserializer): IdentityMailFromDomainAttributes {
    val builder = IdentityMailFromDomainAttributes.Builder()
    val MAILFROMDOMAIN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("MailFromDomain"))
    val MAILFROMDOMAINSTATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("MailFromDomainStatus"))
    // The wire name is BehaviorOnMXFailure, with a capital MX, unlike the Kotlin property.
    // Matching uses this name, so a different spelling would fall to skipValue.
    val BEHAVIORONMXFAILURE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("BehaviorOnMXFailure"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(XmlSerialName("IdentityMailFromDomainAttributes"))
        trait(XmlNamespace("http://ses.amazonaws.com/doc/2010-12-01/"))
        field(MAILFROMDOMAIN_DESCRIPTOR)
        field(MAILFROMDOMAINSTATUS_DESCRIPTOR)
        field(BEHAVIORONMXFAILURE_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                MAILFROMDOMAIN_DESCRIPTOR.index -> builder.mailFromDomain = deserializeString()
                // Status strings pass through fromValue instead of being stored raw, so the
                // builder holds enum values.
                MAILFROMDOMAINSTATUS_DESCRIPTOR.index -> builder.mailFromDomainStatus = CustomMailFromStatus.fromValue(deserializeString())
                BEHAVIORONMXFAILURE_DESCRIPTOR.index -> builder.behaviorOnMxFailure = BehaviorOnMxFailure.fromValue(deserializeString())
                // The loop ends when no further field is found, and unknown elements are skipped.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
