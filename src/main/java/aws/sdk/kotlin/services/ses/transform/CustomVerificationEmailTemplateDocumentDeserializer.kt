/*
 * Parses a CustomVerificationEmailTemplate from XML, mapping five string children to builder
 * properties by name and ignoring any others.
 */
package aws.sdk.kotlin.services.ses.transform

import aws.sdk.kotlin.services.ses.model.CustomVerificationEmailTemplate
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.xml.XmlNamespace
import aws.smithy.kotlin.runtime.serde.xml.XmlSerialName

internal fun deserializeCustomVerificationEmailTemplateDocument(deserializer: Deserializer): CustomVerificationEmailTemplate {
    val builder = CustomVerificationEmailTemplate.Builder()
    val TEMPLATENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("TemplateName"))
    val FROMEMAILADDRESS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("FromEmailAddress"))
    val TEMPLATESUBJECT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("TemplateSubject"))
    // The XML names end in URL while the builder properties are spelled successRedirectionUrl and
    // failureRedirectionUrl; the descriptors must keep the XML spelling to match.
    val SUCCESSREDIRECTIONURL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("SuccessRedirectionURL"))
    val FAILUREREDIRECTIONURL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("FailureRedirectionURL"))
    // The object descriptor combines the element name, the namespace trait and the five fields the
    // loop can recognise.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(XmlSerialName("CustomVerificationEmailTemplate"))
        trait(XmlNamespace("http://ses.amazonaws.com/doc/2010-12-01/"))
        field(TEMPLATENAME_DESCRIPTOR)
        field(FROMEMAILADDRESS_DESCRIPTOR)
        field(TEMPLATESUBJECT_DESCRIPTOR)
        field(SUCCESSREDIRECTIONURL_DESCRIPTOR)
        field(FAILUREREDIRECTIONURL_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            // Each loop pass consumes one child: null ends the struct and unknown children are
            // skipped. For example, children TemplateName, Extra and TemplateSubject set two
            // properties and discard Extra.
            when (findNextFieldIndex()) {
                TEMPLATENAME_DESCRIPTOR.index -> builder.templateName = deserializeString()
                FROMEMAILADDRESS_DESCRIPTOR.index -> builder.fromEmailAddress = deserializeString()
                TEMPLATESUBJECT_DESCRIPTOR.index -> builder.templateSubject = deserializeString()
                SUCCESSREDIRECTIONURL_DESCRIPTOR.index -> builder.successRedirectionUrl = deserializeString()
                FAILUREREDIRECTIONURL_DESCRIPTOR.index -> builder.failureRedirectionUrl = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Properties for missing children stay null, so any of the five may be absent in the result.
    return builder.build()
}
