/*
 * Builds the HTTP request for PutIdentityPolicy. It is a POST to the root path, and its body is
 * the form-encoded bytes from serializePutIdentityPolicyOperationBody.
 */
package aws.sdk.kotlin.services.ses.transform

import aws.sdk.kotlin.services.ses.model.PutIdentityPolicyRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url

internal class PutIdentityPolicyOperationSerializer : HttpSerialize<PutIdentityPolicyRequest> {
    override suspend fun serialize(context: ExecutionContext, input: PutIdentityPolicyRequest): HttpRequestBuilder = HttpRequestBuilder().apply {
        method = HttpMethod.POST
        url {
            path = "/"
        }
        body = ByteArrayContent(serializePutIdentityPolicyOperationBody(context, input))
        // setMissing adds the form-url Content-Type only when no Content-Type header is already
        // set. A value the caller chose stays in place.
        if (body !is HttpBody.Empty) {
            headers.setMissing("Content-Type", "application/x-www-form-urlencoded")
        }
    }
}
