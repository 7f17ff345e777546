/*
 * Builds the HTTP request for a SendEmail call as a form-url-encoded POST to the root path. The
 * serialize method sets the method and path, then asks serializeSendEmailOperationBody for the
 * body bytes. That function gives each request property a descriptor naming its form key and adds
 * the Action and Version literals as object traits. It then writes only the properties of the
 * input that are non-null. Destination, Message and each tag are handed to their own document
 * serializers.
 */
package aws.sdk.kotlin.services.ses.transform

import aws.sdk.kotlin.services.ses.model.SendEmailRequest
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
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Serializer for SendEmail operation
 */

public class SendEmailOperationSerializer() : HttpSerialize<SendEmailRequest> {
    /**
     * A fresh request builder is created on every call, and the context is passed on only to body
     * serialization.
     */
    override suspend fun serialize(context: ExecutionContext, input: SendEmailRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()

        builder.method = HttpMethod.POST

        builder.url {
            path = "/"
        }
        // The whole form body is encoded into memory before the request is returned.
        builder.body = ByteArrayContent(serializeSendEmailOperationBody(context, input))
        if (builder.body !is HttpBody.Empty) {
            // setMissing keeps any Content-Type value already present and only adds this one when
            // none is set.
            builder.headers.setMissing("Content-Type", "application/x-www-form-urlencoded")
        }


        return builder
    }
}

/**
 * Returns the encoded form body. Each descriptor pairs one request property with the key it is
 * written under.
 */
internal fun serializeSendEmailOperationBody(context: ExecutionContext, input: SendEmailRequest): ByteArray {
    val serializer = FormUrlSerializer()
    val SOURCE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("Source"))
    val DESTINATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, FormUrlSerialName("Destination"))
    val MESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, FormUrlSerialName("Message"))
    val REPLYTOADDRESSES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, FormUrlSerialName("ReplyToAddresses"))
    val RETURNPATH_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("ReturnPath"))
    val SOURCEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("SourceArn"))
    val RETURNPATHARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("ReturnPathArn"))
    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, FormUrlSerialName("Tags"))
    val CONFIGURATIONSETNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("ConfigurationSetName"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(FormUrlSerialName("SendEmailRequest"))
        // These literals are traits of the object itself, so the Action and Version pairs are part
        // of the struct no matter which properties are set.
        trait(QueryLiteral("Action", "SendEmail"))
        trait(QueryLiteral("Version", "2010-12-01"))
        field(SOURCE_DESCRIPTOR)
        field(DESTINATION_DESCRIPTOR)
        field(MESSAGE_DESCRIPTOR)
        field(REPLYTOADDRESSES_DESCRIPTOR)
        field(RETURNPATH_DESCRIPTOR)
        field(SOURCEARN_DESCRIPTOR)
        field(RETURNPATHARN_DESCRIPTOR)
        field(TAGS_DESCRIPTOR)
        field(CONFIGURATIONSETNAME_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null property is left out entirely rather than written empty. For example, a request
        // with only source set produces just the two literals plus Source.
        input.source?.let { field(SOURCE_DESCRIPTOR, it) }
        input.destination?.let { field(DESTINATION_DESCRIPTOR, it, ::serializeDestinationDocument) }
        input.message?.let { field(MESSAGE_DESCRIPTOR, it, ::serializeMessageDocument) }
        // Addresses are written in list order. An empty but non-null list still opens the
        // ReplyToAddresses list field, with no elements inside it.
        input.replyToAddresses?.let { listField(REPLYTOADDRESSES_DESCRIPTOR) { for (el0 in it) serializeString(el0) } }
        input.returnPath?.let { field(RETURNPATH_DESCRIPTOR, it) }
        input.sourceArn?.let { field(SOURCEARN_DESCRIPTOR, it) }
        input.returnPathArn?.let { field(RETURNPATHARN_DESCRIPTOR, it) }
        // Each tag is wrapped so that serializeMessageTagDocument writes its members as one list
        // entry, in list order.
        input.tags?.let { listField(TAGS_DESCRIPTOR) { for (el0 in it) serializeSdkSerializable(el0.asSdkSerializable(::serializeMessageTagDocument)) } }
        input.configurationSetName?.let { field(CONFIGURATIONSETNAME_DESCRIPTOR, it) }
    }
    return serializer.toByteArray()
}
