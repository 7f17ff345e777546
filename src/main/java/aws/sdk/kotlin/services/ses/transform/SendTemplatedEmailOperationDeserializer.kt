package aws.sdk.kotlin.services.ses.transform

import aws.sdk.kotlin.services.ses.model.SendTemplatedEmailResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.http.isSuccess

class SendTemplatedEmailOperationDeserializer : HttpDeserialize<SendTemplatedEmailResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): SendTemplatedEmailResponse {
        // A non-success status goes to the error parser before any body parsing.
        if (!response.status.isSuccess()) {
            throwSendTemplatedEmailError(context, response)
        }

        val builder = SendTemplatedEmailResponse.Builder()
        // If readAll returns null, nothing is parsed and a builder with no fields set is still
        // built and returned.
        response.body.readAll()?.let { deserializeSendTemplatedEmailOperationBody(builder, it) }
        return builder.build()
    }
}
