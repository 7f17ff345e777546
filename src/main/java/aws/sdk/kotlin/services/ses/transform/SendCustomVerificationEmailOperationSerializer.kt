/*
 * Builds the HTTP request for the SendCustomVerificationEmail call: a POST to path "/" whose body
 * is the request encoded as form-url fields. The serializer class calls
 * serializeSendCustomVerificationEmailOperationBody for the bytes and labels them with a
 * form-urlencoded Content-Type.
 */
package aws.sdk.kotlin.services.ses.transform

import aws.sdk.kotlin.services.ses.model.SendCustomVerificationEmailRequest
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

class SendCustomVerificationEmailOperationSerializer : HttpSerialize<SendCustomVerificationEmailRequest> {
    override suspend fun serialize(context: ExecutionContext, input: SendCustomVerificationEmailRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path = "/"
        }
        builder.body = ByteArrayContent(serializeSendCustomVerificationEmailOperationBody(context, input))
        if (builder.body !is HttpBody.Empty) {
            // setMissing keeps any Content-Type already present rather than replacing it.
            builder.headers.setMissing("Content-Type", "application/x-www-form-urlencoded")
        }
        return builder
    }
}

internal fun serializeSendCustomVerificationEmailOperationBody(context: ExecutionContext, input: SendCustomVerificationEmailRequest): ByteArray {
    val serializer = FormUrlSerializer()
    val EMAILADDRESS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("EmailAddress"))
    val TEMPLATENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("TemplateName"))
    val CONFIGURATIONSETNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("ConfigurationSetName"))
    // The two QueryLiteral traits add fixed Action and Version pairs to every body, whatever the
    // input holds.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(FormUrlSerialName("SendCustomVerificationEmailRequest"))
        trait(QueryLiteral("Action", "SendCustomVerificationEmail"))
        trait(QueryLiteral("Version", "2010-12-01"))
        field(EMAILADDRESS_DESCRIPTOR)
        field(TEMPLATENAME_DESCRIPTOR)
        field(CONFIGURATIONSETNAME_DESCRIPTOR)
    }
    // Null inputs are left out entirely. For example, an emailAddress and a templateName with no
    // configurationSetName give Action, Version, EmailAddress and TemplateName pairs, and no
    // ConfigurationSetName pair.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.emailAddress?.let { field(EMAILADDRESS_DESCRIPTOR, it) }
        input.templateName?.let { field(TEMPLATENAME_DESCRIPTOR, it) }
        input.configurationSetName?.let { field(CONFIGURATIONSETNAME_DESCRIPTOR, it) }
    }
    // Returns the encoded form as bytes. If every input is null, only the Action and Version pairs
    // remain.
    return serializer.toByteArray()
}
