/*
 * Builds the HTTP request for the operation: a POST to the root path whose body holds the
 * form-URL-encoded bytes from serializeGetIdentityNotificationAttributesOperationBody.
 */
package aws.sdk.kotlin.services.ses.transform

import aws.sdk.kotlin.services.ses.model.GetIdentityNotificationAttributesRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url

class GetIdentityNotificationAttributesOperationSerializer : HttpSerialize<GetIdentityNotificationAttributesRequest> {
    override suspend fun serialize(context: ExecutionContext, input: GetIdentityNotificationAttributesRequest): HttpRequestBuilder = HttpRequestBuilder().apply {
        method = HttpMethod.POST
        url { path = "/" }
        body = ByteArrayContent(serializeGetIdentityNotificationAttributesOperationBody(context, input))
        // setMissing adds the form-URL Content-Type only when no Content-Type header has been set
        // already.
        if (body !is HttpBody.Empty) {
            headers.setMissing("Content-Type", "application/x-www-form-urlencoded")
        }
    }

}
