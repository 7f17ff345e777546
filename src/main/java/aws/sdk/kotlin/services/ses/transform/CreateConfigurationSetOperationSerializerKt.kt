/*
 * Encodes a create-configuration-set request as a form-url-encoded query body. The descriptors are
 * built on every call. The object descriptor carries the Action and Version literals and one
 * struct field for the configuration set, which serializeStruct fills from the input. The
 * serializer's output is then returned as bytes.
 */
@file:JvmName("CreateConfigurationSetOperationSerializerKt")

package aws.sdk.kotlin.services.ses.transform

import aws.sdk.kotlin.services.ses.model.CreateConfigurationSetRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.formurl.FormUrlSerialName
import aws.smithy.kotlin.runtime.serde.formurl.FormUrlSerializer
import aws.smithy.kotlin.runtime.serde.formurl.QueryLiteral
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeCreateConfigurationSetOperationBody(context: ExecutionContext, input: CreateConfigurationSetRequest): ByteArray {
    val serializer = FormUrlSerializer()
    // The same descriptor instance is registered on objDescriptor and passed to field() below,
    // which lets the serializer match the value to its declared field.
    val configurationSetDescriptor = SdkFieldDescriptor(SerialKind.Struct, FormUrlSerialName("ConfigurationSet"))
    val objDescriptor = SdkObjectDescriptor.build {
        trait(FormUrlSerialName("CreateConfigurationSetRequest"))
        // These literals are written as fixed Action and Version parameters whatever the input
        // holds.
        trait(QueryLiteral("Action", "CreateConfigurationSet"))
        trait(QueryLiteral("Version", "2010-12-01"))
        field(configurationSetDescriptor)
    }
    serializer.serializeStruct(objDescriptor) {
        // A null configurationSet writes no field, leaving only the literal parameters. Otherwise
        // serializeConfigurationSetDocument writes the nested struct.
        input.configurationSet?.let { field(configurationSetDescriptor, it, ::serializeConfigurationSetDocument) }
    }
    return serializer.toByteArray()
}
