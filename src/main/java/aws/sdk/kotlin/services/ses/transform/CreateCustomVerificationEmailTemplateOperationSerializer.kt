/*
 * Builds the HTTP request for CreateCustomVerificationEmailTemplate. serialize makes a POST to the
 * root path and fills its body with the bytes from
 * serializeCreateCustomVerificationEmailTemplateOperationBody. That function declares a descriptor
 * for each of the six string members and collects them, with the Action and Version literals, into
 * an object descriptor. It then writes the non-null members in declaration order and returns the
 * encoded form.
 */
package aws.sdk.kotlin.services.ses.transform

import aws.sdk.kotlin.services.ses.model.CreateCustomVerificationEmailTemplateRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.formurl.FormUrlSerialName
import aws.smithy.kotlin.runtime.serde.formurl.FormUrlSerializer
import aws.smithy.kotlin.runtime.serde.formurl.QueryLiteral
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal class CreateCustomVerificationEmailTemplateOperationSerializer : HttpSerialize<CreateCustomVerificationEmailTemplateRequest> {
    override suspend fun serialize(context: ExecutionContext, input: CreateCustomVerificationEmailTemplateRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            // The operation name and all members go into the form body, so the path stays at the
            // root.
            path = "/"
        }

        builder.body = ByteArrayContent(serializeCreateCustomVerificationEmailTemplateOperationBody(context, input))
        if (builder.body !is HttpBody.Empty) {
            // setMissing keeps any Content-Type that is already set and only adds the
            // form-urlencoded type when none is present.
            builder.headers.setMissing("Content-Type", "application/x-www-form-urlencoded")
        }
        return builder
    }
}

/**
 * Descriptors are built again on every call rather than shared, and FormUrlSerializer encodes them
 * into the returned bytes.
 */
internal fun serializeCreateCustomVerificationEmailTemplateOperationBody(context: ExecutionContext, input: CreateCustomVerificationEmailTemplateRequest): ByteArray {
    val serializer = FormUrlSerializer()
    val TEMPLATENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("TemplateName"))
    val FROMEMAILADDRESS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("FromEmailAddress"))
    val TEMPLATESUBJECT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("TemplateSubject"))
    val TEMPLATECONTENT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("TemplateContent"))
    val SUCCESSREDIRECTIONURL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("SuccessRedirectionURL"))
    val FAILUREREDIRECTIONURL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("FailureRedirectionURL"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(FormUrlSerialName("CreateCustomVerificationEmailTemplateRequest"))
        trait(QueryLiteral("Action", "CreateCustomVerificationEmailTemplate"))
        trait(QueryLiteral("Version", "2010-12-01"))
        field(TEMPLATENAME_DESCRIPTOR)
        field(FROMEMAILADDRESS_DESCRIPTOR)
        field(TEMPLATESUBJECT_DESCRIPTOR)
        field(TEMPLATECONTENT_DESCRIPTOR)
        field(SUCCESSREDIRECTIONURL_DESCRIPTOR)
        field(FAILUREREDIRECTIONURL_DESCRIPTOR)
    }
    // Each member is written only when it is non-null, so an input with every member unset
    // produces no member fields. For example, setting only templateName and templateSubject writes
    // those two fields. The redirection URLs go out under the wire names SuccessRedirectionURL and
    // FailureRedirectionURL, whose case differs from the Kotlin property names.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.templateName?.let { field(TEMPLATENAME_DESCRIPTOR, it) }
        input.fromEmailAddress?.let { field(FROMEMAILADDRESS_DESCRIPTOR, it) }
        input.templateSubject?.let { field(TEMPLATESUBJECT_DESCRIPTOR, it) }
        input.templateContent?.let { field(TEMPLATECONTENT_DESCRIPTOR, it) }
        input.successRedirectionUrl?.let { field(SUCCESSREDIRECTIONURL_DESCRIPTOR, it) }
        input.failureRedirectionUrl?.let { field(FAILUREREDIRECTIONURL_DESCRIPTOR, it) }
    }
    return serializer.toByteArray()
}
