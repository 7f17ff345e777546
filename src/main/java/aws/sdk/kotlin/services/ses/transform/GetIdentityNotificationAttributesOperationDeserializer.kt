/*
 * Turns the HTTP response of GetIdentityNotificationAttributes into its response object. A
 * non-success status is handed to throwGetIdentityNotificationAttributesError. Otherwise the whole
 * body is read and passed to the body deserializer, which fills the builder before build.
 */
package aws.sdk.kotlin.services.ses.transform

import aws.sdk.kotlin.services.ses.model.GetIdentityNotificationAttributesResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

internal class GetIdentityNotificationAttributesOperationDeserializer : HttpDeserialize<GetIdentityNotificationAttributesResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): GetIdentityNotificationAttributesResponse {
        if (!response.status.isSuccess()) throwGetIdentityNotificationAttributesError(context, response)
        val builder = GetIdentityNotificationAttributesResponse.Builder()
        // A null body skips deserialization, so the built response keeps its fields unset.
        response.body.readAll()?.let { deserializeGetIdentityNotificationAttributesOperationBody(builder, it) }
        return builder.build()
    }
}
