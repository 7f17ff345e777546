/*
 * Builds the HTTP request for the create-configuration-set call. It is a POST to the root path,
 * and its body is the form-url-encoded bytes from serializeCreateConfigurationSetOperationBody.
 * The body is assigned before the Content-Type check, so the check sees the final body.
 */
package aws.sdk.kotlin.services.ses.transform

import aws.sdk.kotlin.services.ses.model.CreateConfigurationSetRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url

public class CreateConfigurationSetOperationSerializer : HttpSerialize<CreateConfigurationSetRequest> {
    override suspend fun serialize(context: ExecutionContext, input: CreateConfigurationSetRequest) = HttpRequestBuilder().apply {
        method = HttpMethod.POST
        url {
            path = "/"
        }

        // The Action, Version and configuration set all travel in this body rather than in the
        // URL, so the path stays "/".
        val payload = serializeCreateConfigurationSetOperationBody(context, input)
        body = ByteArrayContent(payload)

        if (body !is HttpBody.Empty) {
            headers.setMissing("Content-Type", "application/x-www-form-urlencoded")
        }
    }
}
