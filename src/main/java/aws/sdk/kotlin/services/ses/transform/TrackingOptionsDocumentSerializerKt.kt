/*
 * Writes a TrackingOptions value as a nested struct into a form-URL serializer owned by the
 * caller. It neither creates the serializer nor produces bytes, so the caller must handle the
 * enclosing struct and the final output.
 */
package aws.sdk.kotlin.services.ses.transform

import aws.sdk.kotlin.services.ses.model.TrackingOptions
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.formurl.FormUrlSerialName

internal fun serializeTrackingOptionsDocument(serializer: Serializer, input: TrackingOptions) {
    val CUSTOMREDIRECTDOMAIN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("CustomRedirectDomain"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(FormUrlSerialName("TrackingOptions"))
        field(CUSTOMREDIRECTDOMAIN_DESCRIPTOR)
    }

    serializer.beginStruct(OBJ_DESCRIPTOR)
        .apply {
            // A null customRedirectDomain writes no key, leaving an empty struct.
            input.customRedirectDomain?.let { field(CUSTOMREDIRECTDOMAIN_DESCRIPTOR, it) }
        }
        .endStruct()
}
