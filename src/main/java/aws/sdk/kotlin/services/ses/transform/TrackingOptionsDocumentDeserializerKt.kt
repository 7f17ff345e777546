/*
 * Reads a TrackingOptions structure from a deserializer that the caller supplies and has
 * positioned at it. CustomRedirectDomain is the only element mapped; other elements are skipped.
 * Elements that are absent leave their builder field unset.
 */
package aws.sdk.kotlin.services.ses.transform

import aws.sdk.kotlin.services.ses.model.TrackingOptions
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.xml.XmlNamespace
import aws.smithy.kotlin.runtime.serde.xml.XmlSerialName

internal fun deserializeTrackingOptionsDocument(deserializer: Deserializer): TrackingOptions {
    val builder = TrackingOptions.Builder()

    val CUSTOMREDIRECTDOMAIN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("CustomRedirectDomain"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(XmlSerialName("TrackingOptions"))
        trait(XmlNamespace("http://ses.amazonaws.com/doc/2010-12-01/"))
        field(CUSTOMREDIRECTDOMAIN_DESCRIPTOR)
    }

    // The loop ends only when findNextFieldIndex returns null, which marks the end of this struct.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                CUSTOMREDIRECTDOMAIN_DESCRIPTOR.index -> builder.customRedirectDomain = deserializeString()

                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // An empty TrackingOptions element produces an object whose customRedirectDomain is null.
    return builder.build()
}
