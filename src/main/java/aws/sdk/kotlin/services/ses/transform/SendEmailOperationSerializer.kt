package aws.sdk.kotlin.services.ses.transform

import aws.sdk.kotlin.services.ses.model.SendEmailRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url

/**
 * Serializer for SendEmail operation
 */

public class SendEmailOperationSerializer() : HttpSerialize<SendEmailRequest> {
    override suspend fun serialize(context: ExecutionContext, input: SendEmailRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()

        builder.method = HttpMethod.POST

        builder.url {
            path = "/"
        }
        // Every request goes to path "/", and the operation's input is sent only in the body.
        builder.body = ByteArrayContent(serializeSendEmailOperationBody(context, input))
        if (builder.body !is HttpBody.Empty) {
            // setMissing keeps any Content-Type already set on the builder and adds the
            // form-encoded type only when none is present.
            builder.headers.setMissing("Content-Type", "application/x-www-form-urlencoded")
        }


        return builder
    }
}
