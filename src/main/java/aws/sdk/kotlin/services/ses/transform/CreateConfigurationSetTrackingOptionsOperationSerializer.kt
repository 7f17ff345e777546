/*
 * Builds the POST request for the create-tracking-options call. The URL path is fixed at "/", and
 * the body is the byte array produced by
 * serializeCreateConfigurationSetTrackingOptionsOperationBody.
 */
package aws.sdk.kotlin.services.ses.transform

import aws.sdk.kotlin.services.ses.model.CreateConfigurationSetTrackingOptionsRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url

public class CreateConfigurationSetTrackingOptionsOperationSerializer : HttpSerialize<CreateConfigurationSetTrackingOptionsRequest> {
    override suspend fun serialize(context: ExecutionContext, input: CreateConfigurationSetTrackingOptionsRequest) = HttpRequestBuilder().apply {
        method = HttpMethod.POST
        url {
            path = "/"
        }

        val payload = serializeCreateConfigurationSetTrackingOptionsOperationBody(context, input)
        body = ByteArrayContent(payload)

        // The check comes after the body is assigned, so an empty body gets no Content-Type
        // header.
        if (body !is HttpBody.Empty) {
            headers.setMissing("Content-Type", "application/x-www-form-urlencoded")
        }
    }
}
