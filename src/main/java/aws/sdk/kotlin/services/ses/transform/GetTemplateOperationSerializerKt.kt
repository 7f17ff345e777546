/*
 * Encodes a GetTemplateRequest as a form-URL body. The fixed Action and Version literals from the
 * object descriptor are written alongside the request's own fields.
 */
@file:JvmName("GetTemplateOperationSerializerKt")

package aws.sdk.kotlin.services.ses.transform

import aws.sdk.kotlin.services.ses.model.GetTemplateRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.formurl.FormUrlSerialName
import aws.smithy.kotlin.runtime.serde.formurl.FormUrlSerializer
import aws.smithy.kotlin.runtime.serde.formurl.QueryLiteral
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeGetTemplateOperationBody(context: ExecutionContext, input: GetTemplateRequest): ByteArray {
    val serializer = FormUrlSerializer()

    run {
        val TEMPLATENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("TemplateName"))

        val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
            trait(FormUrlSerialName("GetTemplateRequest"))
            // These literals come from the descriptor rather than the input, so every body
            // produced here names the GetTemplate action and the same version.
            trait(QueryLiteral("Action", "GetTemplate"))
            trait(QueryLiteral("Version", "2010-12-01"))
            field(TEMPLATENAME_DESCRIPTOR)
        }

        serializer.serializeStruct(OBJ_DESCRIPTOR) {
            // A null templateName is left out entirely, so the body then carries only the Action
            // and Version pairs.
            input.templateName?.let { field(TEMPLATENAME_DESCRIPTOR, it) }
        }
    }

    return serializer.toByteArray()
}
