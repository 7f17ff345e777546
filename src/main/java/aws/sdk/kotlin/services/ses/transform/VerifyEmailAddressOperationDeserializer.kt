/*
 * Deserializes the VerifyEmailAddress response. Non-success statuses are sent to the shared SES
 * error handler, and success returns an empty response without reading the body.
 */
package aws.sdk.kotlin.services.ses.transform

import aws.sdk.kotlin.services.ses.model.VerifyEmailAddressResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.response.HttpResponse

internal class VerifyEmailAddressOperationDeserializer : HttpDeserialize<VerifyEmailAddressResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): VerifyEmailAddressResponse {
        // The throw function returns Nothing, so on a non-success status control never reaches the
        // builder.
        if (!response.status.isSuccess()) {
            throwVerifyEmailAddressError(context, response)
        }

        // The response has no fields to read, so the body is ignored on success.
        val builder = VerifyEmailAddressResponse.Builder()
        return builder.build()
    }
}

internal suspend fun throwVerifyEmailAddressError(context: ExecutionContext, response: HttpResponse): Nothing = throwSesError(context, response)
