/*
 * Builds the form-URL-encoded body for the TestRenderTemplate action from a
 * TestRenderTemplateRequest. The field descriptors are created on each call and registered on an
 * object descriptor, which also carries the Action and Version literal traits. The struct is then
 * written through a fresh FormUrlSerializer and returned as bytes.
 */
package aws.sdk.kotlin.services.ses.transform

import aws.sdk.kotlin.services.ses.model.TestRenderTemplateRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.formurl.FormUrlSerialName
import aws.smithy.kotlin.runtime.serde.formurl.FormUrlSerializer
import aws.smithy.kotlin.runtime.serde.formurl.QueryLiteral

/**
 * Serializes TestRenderTemplateRequest to a `UrlFormEncoded` body
 */
internal fun serializeTestRenderTemplateOperationBody(context: ExecutionContext, input: TestRenderTemplateRequest): ByteArray {
    val serializer = FormUrlSerializer()

    val TEMPLATEDATA_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("TemplateData"))
    val TEMPLATENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("TemplateName"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(FormUrlSerialName("TestRenderTemplateRequest"))
        // Action and Version come from descriptor traits rather than from the input, so they do
        // not depend on which request fields are set.
        trait(QueryLiteral("Action", "TestRenderTemplate"))
        trait(QueryLiteral("Version", "2010-12-01"))
        field(TEMPLATEDATA_DESCRIPTOR)
        field(TEMPLATENAME_DESCRIPTOR)
    }

    serializer.beginStruct(OBJ_DESCRIPTOR)
        .apply {
            // A null field is skipped entirely, so no key is written for it.
            input.templateData?.let { field(TEMPLATEDATA_DESCRIPTOR, it) }
            input.templateName?.let { field(TEMPLATENAME_DESCRIPTOR, it) }
        }
        .endStruct()

    return serializer.toByteArray()
}
