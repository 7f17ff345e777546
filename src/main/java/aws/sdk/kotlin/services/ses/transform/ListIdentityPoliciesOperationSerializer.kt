/*
 * Builds the HTTP request for the SES ListIdentityPolicies call as a form-urlencoded POST to the
 * root path. The object descriptor pairs fixed Action and Version literals with a single string
 * field named Identity. The body function runs the request through FormUrlSerializer using those
 * descriptors. The serializer class then wraps the resulting bytes as the request body and sets
 * the content type.
 */
package aws.sdk.kotlin.services.ses.transform

import aws.sdk.kotlin.services.ses.model.ListIdentityPoliciesRequest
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

private val LIST_IDENTITY_POLICIES_REQUEST_IDENTITY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("Identity"))
/**
 * The two QueryLiteral traits are written along with the struct, so the body names the operation
 * and API version even when no field is written.
 */
private val LIST_IDENTITY_POLICIES_REQUEST_OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
    trait(FormUrlSerialName("ListIdentityPoliciesRequest"))
    trait(QueryLiteral("Action", "ListIdentityPolicies"))
    trait(QueryLiteral("Version", "2010-12-01"))
    field(LIST_IDENTITY_POLICIES_REQUEST_IDENTITY_DESCRIPTOR)
}
internal fun serializeListIdentityPoliciesOperationBody(context: ExecutionContext, input: ListIdentityPoliciesRequest): ByteArray {
    val serializer = FormUrlSerializer()
    serializer.serializeStruct(LIST_IDENTITY_POLICIES_REQUEST_OBJ_DESCRIPTOR) {
        // A null identity writes no Identity pair at all, leaving only the literal Action and
        // Version pairs in the body.
        input.identity?.let { field(LIST_IDENTITY_POLICIES_REQUEST_IDENTITY_DESCRIPTOR, it) }
    }
    return serializer.toByteArray()
}

internal class ListIdentityPoliciesOperationSerializer : HttpSerialize<ListIdentityPoliciesRequest> {
    override suspend fun serialize(context: ExecutionContext, input: ListIdentityPoliciesRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url { path = "/" }
        builder.body = ByteArrayContent(serializeListIdentityPoliciesOperationBody(context, input))
        // setMissing leaves a Content-Type already on the builder unchanged and only fills it in
        // when absent.
        if (builder.body !is HttpBody.Empty) builder.headers.setMissing("Content-Type", "application/x-www-form-urlencoded")
        return builder
    }
}
