/*
 * Turns an HTTP response for GetTemplate into a GetTemplateResponse. A failed status goes to
 * throwGetTemplateError, while a successful body goes to deserializeGetTemplateOperationBody,
 * which fills a builder.
 */
package aws.sdk.kotlin.services.ses.transform

import aws.sdk.kotlin.services.ses.model.GetTemplateResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

internal class GetTemplateOperationDeserializer : HttpDeserialize<GetTemplateResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): GetTemplateResponse {
        // throwGetTemplateError returns Nothing, so a non-success status never reaches the builder
        // below.
        if (!response.status.isSuccess()) throwGetTemplateError(context, response)

        val builder = GetTemplateResponse.Builder()
        // A null body leaves the builder untouched, so build() yields a response with no template
        // set.
        response.body.readAll()?.let { deserializeGetTemplateOperationBody(builder, it) }
        return builder.build()
    }
}
