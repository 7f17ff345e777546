/*
 * Turns the HTTP response of the CreateConfigurationSetEventDestination operation into its
 * response object, or into a thrown error when the status is not a success.
 */
package aws.sdk.kotlin.services.ses.transform

import aws.sdk.kotlin.services.ses.model.CreateConfigurationSetEventDestinationResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.response.HttpResponse

internal class CreateConfigurationSetEventDestinationOperationDeserializer : HttpDeserialize<CreateConfigurationSetEventDestinationResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): CreateConfigurationSetEventDestinationResponse {
      // The error helper returns Nothing, so only successful responses reach the builder, whose
      // result takes no values from the body.
      if (!response.status.isSuccess()) throwCreateConfigurationSetEventDestinationError(context, response)
        val builder = CreateConfigurationSetEventDestinationResponse.Builder()
        return builder.build()
    }
}
