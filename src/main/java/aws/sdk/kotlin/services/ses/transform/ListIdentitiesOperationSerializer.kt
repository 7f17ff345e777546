/*
 * Builds the ListIdentities request as a form-encoded POST to the root path. The HttpSerialize
 * class sets the method and path, then uses the body function's bytes as the content. The body
 * function writes one struct carrying the fixed Action and Version literals plus three optional
 * fields: identity type, page size and paging token. This operation names its page size MaxItems,
 * while the template listing uses MaxResults.
 */
package aws.sdk.kotlin.services.ses.transform

import aws.sdk.kotlin.services.ses.model.ListIdentitiesRequest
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

internal class ListIdentitiesOperationSerializer : HttpSerialize<ListIdentitiesRequest> {
    override suspend fun serialize(context: ExecutionContext, input: ListIdentitiesRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url { path = "/" }
        // The form bytes are produced in full here, before the Content-Type decision below.
        builder.body = ByteArrayContent(serializeListIdentitiesOperationBody(context, input))
        // An existing Content-Type header is left untouched, because setMissing only adds the
        // header when it is absent.
        if (builder.body !is HttpBody.Empty) builder.headers.setMissing("Content-Type", "application/x-www-form-urlencoded")
        return builder
    }
}

internal fun serializeListIdentitiesOperationBody(context: ExecutionContext, input: ListIdentitiesRequest): ByteArray {
    val serializer = FormUrlSerializer()
    val IDENTITYTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("IdentityType"))
    val MAXITEMS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, FormUrlSerialName("MaxItems"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("NextToken"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(FormUrlSerialName("ListIdentitiesRequest"))
        trait(QueryLiteral("Action", "ListIdentities"))
        trait(QueryLiteral("Version", "2010-12-01"))
        field(IDENTITYTYPE_DESCRIPTOR)
        field(MAXITEMS_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // The identity type is an enum, so its value string is written rather than the enum object
        // itself.
        input.identityType?.let { field(IDENTITYTYPE_DESCRIPTOR, it.value) }
        // Null fields are omitted, so an empty request carries only the descriptor's literals.
        input.maxItems?.let { field(MAXITEMS_DESCRIPTOR, it) }
        input.nextToken?.let { field(NEXTTOKEN_DESCRIPTOR, it) }
    }
    return serializer.toByteArray()
}
