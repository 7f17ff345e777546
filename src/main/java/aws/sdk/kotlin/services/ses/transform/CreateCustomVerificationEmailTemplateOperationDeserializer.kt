/*
 * Turns a CreateCustomVerificationEmailTemplate HTTP response into its response model. A
 * non-success status goes to throwCreateCustomVerificationEmailTemplateError, which returns
 * Nothing and so always throws. On success an empty response is built and the body is never read.
 */
package aws.sdk.kotlin.services.ses.transform

import aws.sdk.kotlin.services.ses.model.CreateCustomVerificationEmailTemplateResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.response.HttpResponse

internal class CreateCustomVerificationEmailTemplateOperationDeserializer : HttpDeserialize<CreateCustomVerificationEmailTemplateResponse>  {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): CreateCustomVerificationEmailTemplateResponse {
        if (!response.status.isSuccess()) {
            throwCreateCustomVerificationEmailTemplateError(context, response)
        }

        val builder = CreateCustomVerificationEmailTemplateResponse.Builder()
        return builder.build()
    }
}
