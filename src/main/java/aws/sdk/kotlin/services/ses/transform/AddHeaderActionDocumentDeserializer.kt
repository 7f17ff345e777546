/*
 * Reads an AddHeaderAction from an XML element named AddHeaderAction. Field descriptors pair each
 * child element name with a builder property, and the reader steps through the children until none
 * remain, setting the matching property for each one.
 */
package aws.sdk.kotlin.services.ses.transform

import aws.sdk.kotlin.services.ses.model.AddHeaderAction
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.xml.XmlNamespace
import aws.smithy.kotlin.runtime.serde.xml.XmlSerialName

internal fun deserializeAddHeaderActionDocument(deserializer: Deserializer): AddHeaderAction {
    val builder = AddHeaderAction.Builder()
    val HEADERNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("HeaderName"))
    val HEADERVALUE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("HeaderValue"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(XmlSerialName("AddHeaderAction"))
        trait(XmlNamespace("http://ses.amazonaws.com/doc/2010-12-01/"))
        field(HEADERNAME_DESCRIPTOR)
        field(HEADERVALUE_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            // findNextFieldIndex returns a known descriptor's index, or null once the element has
            // no more children, or some other value for an unrecognised child; skipValue discards
            // unrecognised children so they don't fail parsing.
            when (findNextFieldIndex()) {
                // A repeated HeaderName overwrites the earlier value, so the last one wins.
                HEADERNAME_DESCRIPTOR.index -> builder.headerName = deserializeString()
                HEADERVALUE_DESCRIPTOR.index -> builder.headerValue = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
