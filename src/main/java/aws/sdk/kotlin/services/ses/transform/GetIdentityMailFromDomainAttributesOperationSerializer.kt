/*
 * Builds the HTTP request for GetIdentityMailFromDomainAttributes: a POST to the root path whose
 * body is the byte array from serializeGetIdentityMailFromDomainAttributesOperationBody, with a
 * form-urlencoded content type added when that body is not empty.
 */
package aws.sdk.kotlin.services.ses.transform

import aws.sdk.kotlin.services.ses.model.GetIdentityMailFromDomainAttributesRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url

internal class GetIdentityMailFromDomainAttributesOperationSerializer : HttpSerialize<GetIdentityMailFromDomainAttributesRequest> {
    override suspend fun serialize(context: ExecutionContext, input: GetIdentityMailFromDomainAttributesRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url { path = "/" }
        val payload = serializeGetIdentityMailFromDomainAttributesOperationBody(context, input)
        builder.body = ByteArrayContent(payload)
        // setMissing leaves any Content-Type already set on the builder as it is, and adds the
        // form-urlencoded type only when none is present.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/x-www-form-urlencoded")
        }
        return builder
    }
}
