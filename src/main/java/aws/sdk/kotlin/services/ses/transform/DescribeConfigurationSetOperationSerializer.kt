/*
 * Turns a DescribeConfigurationSetRequest into an HTTP request builder. The request is a POST to
 * the root path, and its body is the form-encoded bytes returned by
 * serializeDescribeConfigurationSetOperationBody.
 */
package aws.sdk.kotlin.services.ses.transform

import aws.sdk.kotlin.services.ses.model.DescribeConfigurationSetRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url

internal class DescribeConfigurationSetOperationSerializer : HttpSerialize<DescribeConfigurationSetRequest> {
    override suspend fun serialize(context: ExecutionContext, input: DescribeConfigurationSetRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url { path = "/" }
        builder.body = ByteArrayContent(serializeDescribeConfigurationSetOperationBody(context, input))
        // setMissing leaves any Content-Type that is already present in place, so only an unset
        // header gets the form-url-encoded value.
        if (builder.body !is HttpBody.Empty) builder.headers.setMissing("Content-Type", "application/x-www-form-urlencoded")
        return builder
    }
}
