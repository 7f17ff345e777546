/*
 * Reads a Template from XML into a builder. The four string parts (name, subject, text and HTML)
 * are each matched by descriptor index and copied as text. Elements the descriptor doesn't list
 * are skipped, a part that is absent stays null, and the loop stops when findNextFieldIndex
 * reports the end of the struct.
 */
package aws.sdk.kotlin.services.ses.transform

import aws.sdk.kotlin.services.ses.model.Template
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.xml.XmlNamespace
import aws.smithy.kotlin.runtime.serde.xml.XmlSerialName

internal fun deserializeTemplateDocument(deserializer: Deserializer): Template {
    val builder = Template.Builder()
    val TEMPLATENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("TemplateName"))
    val SUBJECTPART_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("SubjectPart"))
    val TEXTPART_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("TextPart"))
    val HTMLPART_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("HtmlPart"))
    // Registering the fields here assigns the indexes that the when branches compare against. A
    // descriptor left out of this block would never match, and its element would be skipped.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(XmlSerialName("Template"))
        trait(XmlNamespace("http://ses.amazonaws.com/doc/2010-12-01/"))
        field(TEMPLATENAME_DESCRIPTOR)
        field(SUBJECTPART_DESCRIPTOR)
        field(TEXTPART_DESCRIPTOR)
        field(HTMLPART_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                TEMPLATENAME_DESCRIPTOR.index -> builder.templateName = deserializeString()
                SUBJECTPART_DESCRIPTOR.index -> builder.subjectPart = deserializeString()
                TEXTPART_DESCRIPTOR.index -> builder.textPart = deserializeString()
                HTMLPART_DESCRIPTOR.index -> builder.htmlPart = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
