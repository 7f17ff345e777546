/*
 * Builds the HTTP request for ListCustomVerificationEmailTemplates as a form-encoded POST to the
 * root path. The HttpSerialize class sets the method and path, then wraps the bytes made by the
 * body function as the request content. The body function writes one struct whose descriptor
 * carries the fixed Action and Version query literals, along with the two optional paging fields
 * NextToken and MaxResults.
 */
package aws.sdk.kotlin.services.ses.transform

import aws.sdk.kotlin.services.ses.model.ListCustomVerificationEmailTemplatesRequest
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

internal class ListCustomVerificationEmailTemplatesOperationSerializer : HttpSerialize<ListCustomVerificationEmailTemplatesRequest> {
    override suspend fun serialize(context: ExecutionContext, input: ListCustomVerificationEmailTemplatesRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url { path = "/" }
        // The whole form body is built eagerly into a byte array before it is wrapped as content.
        builder.body = ByteArrayContent(serializeListCustomVerificationEmailTemplatesOperationBody(context, input))
        // setMissing keeps any Content-Type already on the builder; the form type is added only
        // when the body is not HttpBody.Empty.
        if (builder.body !is HttpBody.Empty) builder.headers.setMissing("Content-Type", "application/x-www-form-urlencoded")
        return builder
    }
}

internal fun serializeListCustomVerificationEmailTemplatesOperationBody(context: ExecutionContext, input: ListCustomVerificationEmailTemplatesRequest): ByteArray {
    val serializer = FormUrlSerializer()
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("NextToken"))
    val MAXRESULTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, FormUrlSerialName("MaxResults"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(FormUrlSerialName("ListCustomVerificationEmailTemplatesRequest"))
        trait(QueryLiteral("Action", "ListCustomVerificationEmailTemplates"))
        trait(QueryLiteral("Version", "2010-12-01"))
        field(NEXTTOKEN_DESCRIPTOR)
        field(MAXRESULTS_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Each optional field is written only when non-null, so a request without a token or page
        // size leaves those keys out of the body.
        input.nextToken?.let { field(NEXTTOKEN_DESCRIPTOR, it) }
        input.maxResults?.let { field(MAXRESULTS_DESCRIPTOR, it) }
    }
    return serializer.toByteArray()
}
