package aws.sdk.kotlin.services.ses.transform

import aws.sdk.kotlin.services.ses.model.SendCustomVerificationEmailRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url

class SendCustomVerificationEmailOperationSerializer : HttpSerialize<SendCustomVerificationEmailRequest> {
    override suspend fun serialize(context: ExecutionContext, input: SendCustomVerificationEmailRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        // All input travels as a form-encoded POST body to "/", never in the URL query.
        builder.method = HttpMethod.POST
        builder.url {
            path = "/"
        }
        builder.body = ByteArrayContent(serializeSendCustomVerificationEmailOperationBody(context, input))
        if (builder.body !is HttpBody.Empty) {
            // setMissing keeps any Content-Type already set, adding the form type only when none
            // exists.
            builder.headers.setMissing("Content-Type", "application/x-www-form-urlencoded")
        }
        return builder
    }
}
