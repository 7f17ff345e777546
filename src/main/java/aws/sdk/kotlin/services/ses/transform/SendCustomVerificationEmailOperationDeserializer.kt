/*
 * Turns the HTTP response from the SendCustomVerificationEmail call into a
 * SendCustomVerificationEmailResponse. A non-success status goes to
 * throwSendCustomVerificationEmailError, which always throws, and a success body is parsed into a
 * response builder.
 */
package aws.sdk.kotlin.services.ses.transform

import aws.sdk.kotlin.services.ses.model.SendCustomVerificationEmailResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

class SendCustomVerificationEmailOperationDeserializer : HttpDeserialize<SendCustomVerificationEmailResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): SendCustomVerificationEmailResponse {
        if (!response.status.isSuccess()) {
            throwSendCustomVerificationEmailError(context, response)
        }

        val builder = SendCustomVerificationEmailResponse.Builder()
        // A null body skips parsing, so build() returns a response with no fields filled in.
        response.body.readAll()?.let { deserializeSendCustomVerificationEmailOperationBody(builder, it) }
        return builder.build()
    }
}
