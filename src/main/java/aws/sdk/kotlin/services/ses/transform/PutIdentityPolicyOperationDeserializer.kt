/*
 * Turns a PutIdentityPolicy HTTP response into a PutIdentityPolicyResponse. A non-success status
 * goes to throwPutIdentityPolicyError, which never returns.
 */
package aws.sdk.kotlin.services.ses.transform

import aws.sdk.kotlin.services.ses.model.PutIdentityPolicyResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.response.HttpResponse

internal class PutIdentityPolicyOperationDeserializer : HttpDeserialize<PutIdentityPolicyResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): PutIdentityPolicyResponse {
        if (!response.status.isSuccess()) throwPutIdentityPolicyError(context, response)

        // A success response carries no fields, so the body is never read and an empty response is
        // built.
        val builder = PutIdentityPolicyResponse.Builder()

        return builder.build()
    }
}
