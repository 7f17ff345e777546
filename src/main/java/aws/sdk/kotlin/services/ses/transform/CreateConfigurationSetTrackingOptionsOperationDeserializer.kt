/*
 * Turns an HTTP response for the create-tracking-options call into a result. A non-success status
 * goes to throwCreateConfigurationSetTrackingOptionsError, which returns Nothing and so always
 * throws.
 */
package aws.sdk.kotlin.services.ses.transform

import aws.sdk.kotlin.services.ses.model.CreateConfigurationSetTrackingOptionsResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.response.HttpResponse

public class CreateConfigurationSetTrackingOptionsOperationDeserializer : HttpDeserialize<CreateConfigurationSetTrackingOptionsResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): CreateConfigurationSetTrackingOptionsResponse {
        if (!response.status.isSuccess()) {
            throwCreateConfigurationSetTrackingOptionsError(context, response)
        }
        // No fields are filled here, because the body of a successful reply is never read.
        val builder = CreateConfigurationSetTrackingOptionsResponse.Builder()
        return builder.build()
    }
}
