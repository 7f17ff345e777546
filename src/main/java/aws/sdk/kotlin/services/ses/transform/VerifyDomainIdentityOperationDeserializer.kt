/*
 * Turns a VerifyDomainIdentity HTTP response into a VerifyDomainIdentityResponse. Non-success
 * statuses are handed to throwVerifyDomainIdentityError, and successful bodies are parsed into the
 * builder.
 */
package aws.sdk.kotlin.services.ses.transform

import aws.sdk.kotlin.services.ses.model.VerifyDomainIdentityResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

internal class VerifyDomainIdentityOperationDeserializer : HttpDeserialize<VerifyDomainIdentityResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): VerifyDomainIdentityResponse {
        if (!response.status.isSuccess()) {
            throwVerifyDomainIdentityError(context, response)
        }

        val builder = VerifyDomainIdentityResponse.Builder()
        // If readAll yields null, no parsing happens and build() runs on an untouched builder.
        response.body.readAll()?.let { deserializeVerifyDomainIdentityOperationBody(builder, it) }
        return builder.build()
    }
}
