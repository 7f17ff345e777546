/*
 * Builds the form-urlencoded request body for the CreateConfigurationSetTrackingOptions action. It
 * declares one descriptor per request member and groups them, with fixed Action and Version
 * literals, into an object descriptor. It then writes only the members that are set and returns
 * the encoded bytes.
 */
package aws.sdk.kotlin.services.ses.transform

import aws.sdk.kotlin.services.ses.model.CreateConfigurationSetTrackingOptionsRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.serde.FieldTrait
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.serializeStruct
import aws.smithy.kotlin.runtime.serde.formurl.FormUrlSerialName
import aws.smithy.kotlin.runtime.serde.formurl.FormUrlSerializer
import aws.smithy.kotlin.runtime.serde.formurl.QueryLiteral

internal fun serializeCreateConfigurationSetTrackingOptionsOperationBody(context: ExecutionContext, input: CreateConfigurationSetTrackingOptionsRequest): ByteArray {
    val serializer = FormUrlSerializer()
    val CONFIGURATIONSETNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("ConfigurationSetName"))
    val TRACKINGOPTIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, FormUrlSerialName("TrackingOptions"))

    // The QueryLiteral traits belong to the object descriptor, not to any field, so the Action and
    // Version pairs travel with the struct whatever the input holds.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
            trait(FormUrlSerialName("CreateConfigurationSetTrackingOptionsRequest"))
            trait(QueryLiteral("Action", "CreateConfigurationSetTrackingOptions"))
            trait(QueryLiteral("Version", "2010-12-01"))

                field(CONFIGURATIONSETNAME_DESCRIPTOR)
                field(TRACKINGOPTIONS_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.configurationSetName?.let { field(CONFIGURATIONSETNAME_DESCRIPTOR, it) }
            // A null member is skipped rather than written empty. The nested tracking-options
            // struct is passed to serializeTrackingOptionsDocument, which writes its inner fields.
            input.trackingOptions?.let { field(TRACKINGOPTIONS_DESCRIPTOR, it, ::serializeTrackingOptionsDocument) }
    }
    return serializer.toByteArray()
}
