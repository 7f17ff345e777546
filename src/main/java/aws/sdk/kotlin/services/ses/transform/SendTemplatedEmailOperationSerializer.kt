/*
 * Builds the HTTP request for the SES SendTemplatedEmail call. The serializer class fixes the
 * method and path, then hands the whole request to a private function that form-URL encodes it
 * into the body. That function first describes every request member with a field descriptor and
 * groups them under one object descriptor that also carries the Action and Version literals. It
 * then writes only the non-null members inside a single struct. Destination and tag values are
 * passed on to their own document serializers.
 */
package aws.sdk.kotlin.services.ses.transform

import aws.sdk.kotlin.services.ses.model.SendTemplatedEmailRequest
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
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.formurl.FormUrlSerialName
import aws.smithy.kotlin.runtime.serde.formurl.FormUrlSerializer
import aws.smithy.kotlin.runtime.serde.formurl.QueryLiteral

internal class SendTemplatedEmailOperationSerializer : HttpSerialize<SendTemplatedEmailRequest> {
    override suspend fun serialize(context: ExecutionContext, input: SendTemplatedEmailRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        // The path stays at the root because the operation is named by the Action literal carried
        // in the encoded body.
        builder.url { path = "/" }
        builder.body = ByteArrayContent(serializeSendTemplatedEmailOperationBody(context, input))
        // setMissing leaves any Content-Type already on the builder untouched and only adds the
        // form-encoding type when none is present.
        if (builder.body !is HttpBody.Empty) builder.headers.setMissing("Content-Type", "application/x-www-form-urlencoded")
        return builder
    }
}

private fun serializeSendTemplatedEmailOperationBody(context: ExecutionContext, input: SendTemplatedEmailRequest): ByteArray {
    val serializer = FormUrlSerializer()
    val CONFIGURATIONSETNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("ConfigurationSetName"))
    val DESTINATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, FormUrlSerialName("Destination"))
    val REPLYTOADDRESSES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, FormUrlSerialName("ReplyToAddresses"))
    val RETURNPATH_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("ReturnPath"))
    val RETURNPATHARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("ReturnPathArn"))
    val SOURCE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("Source"))
    val SOURCEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("SourceArn"))
    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, FormUrlSerialName("Tags"))
    val TEMPLATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("Template"))
    val TEMPLATEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("TemplateArn"))
    val TEMPLATEDATA_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("TemplateData"))
    // The QueryLiteral traits make the form serializer emit fixed pairs, Action=SendTemplatedEmail
    // and Version=2010-12-01, next to the request members.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(FormUrlSerialName("SendTemplatedEmailRequest"))
        trait(QueryLiteral("Action", "SendTemplatedEmail"))
        trait(QueryLiteral("Version", "2010-12-01"))
        field(CONFIGURATIONSETNAME_DESCRIPTOR)
        field(DESTINATION_DESCRIPTOR)
        field(REPLYTOADDRESSES_DESCRIPTOR)
        field(RETURNPATH_DESCRIPTOR)
        field(RETURNPATHARN_DESCRIPTOR)
        field(SOURCE_DESCRIPTOR)
        field(SOURCEARN_DESCRIPTOR)
        field(TAGS_DESCRIPTOR)
        field(TEMPLATE_DESCRIPTOR)
        field(TEMPLATEARN_DESCRIPTOR)
        field(TEMPLATEDATA_DESCRIPTOR)
    }

    // Each member is written only when it is non-null, so a null member produces no key at all
    // rather than an empty value.
    serializer.beginStruct(OBJ_DESCRIPTOR).apply {
        input.configurationSetName?.let { field(CONFIGURATIONSETNAME_DESCRIPTOR, it) }
            // The nested Destination struct is written by serializeDestinationDocument under the
            // Destination name.
            input.destination?.let { field(DESTINATION_DESCRIPTOR, it, ::serializeDestinationDocument) }
            input.replyToAddresses?.let {
                // Each reply-to address becomes its own list entry, in list order; an empty list
                // still opens the list field.
                listField(REPLYTOADDRESSES_DESCRIPTOR) {
                    for (el0 in it) {
                        serializeString(el0)
                    }
                }
            }
            input.returnPath?.let { field(RETURNPATH_DESCRIPTOR, it) }
            input.returnPathArn?.let { field(RETURNPATHARN_DESCRIPTOR, it) }
            input.source?.let { field(SOURCE_DESCRIPTOR, it) }
            input.sourceArn?.let { field(SOURCEARN_DESCRIPTOR, it) }
            input.tags?.let {
                listField(TAGS_DESCRIPTOR) {
                    for (el0 in it) {
                        // Each tag is wrapped by asSdkSerializable so that
                        // serializeMessageTagDocument writes its nested members as one list
                        // element.
                        serializeSdkSerializable(el0.asSdkSerializable(::serializeMessageTagDocument))
                    }
                }
            }
            input.template?.let { field(TEMPLATE_DESCRIPTOR, it) }
            input.templateArn?.let { field(TEMPLATEARN_DESCRIPTOR, it) }
            input.templateData?.let { field(TEMPLATEDATA_DESCRIPTOR, it) }
    }.endStruct()

    // The struct must be closed by endStruct before the bytes are taken, so that every written
    // member is in the output.
    return serializer.toByteArray()
}
