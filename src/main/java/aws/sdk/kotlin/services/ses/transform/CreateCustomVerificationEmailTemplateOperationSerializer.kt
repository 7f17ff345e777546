package aws.sdk.kotlin.services.ses.transform

import aws.sdk.kotlin.services.ses.model.CreateCustomVerificationEmailTemplateRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url

internal class CreateCustomVerificationEmailTemplateOperationSerializer : HttpSerialize<CreateCustomVerificationEmailTemplateRequest> {
    override suspend fun serialize(context: ExecutionContext, input: CreateCustomVerificationEmailTemplateRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            // Every request goes to the root path. The body's Action field selects the operation.
            path = "/"
        }

        builder.body = ByteArrayContent(serializeCreateCustomVerificationEmailTemplateOperationBody(context, input))
        if (builder.body !is HttpBody.Empty) {
            // setMissing keeps any Content-Type that is already set, so an earlier choice is not
            // overwritten.
            builder.headers.setMissing("Content-Type", "application/x-www-form-urlencoded")
        }
        return builder
    }
}
