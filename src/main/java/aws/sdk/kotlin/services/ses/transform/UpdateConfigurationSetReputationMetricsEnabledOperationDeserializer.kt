/*
 * Handles the response of UpdateConfigurationSetReputationMetricsEnabled. A success status yields
 * an empty response object. Any other status goes to the shared throwSesError, which is given a
 * lambda that picks an exception deserializer from the error code.
 */
package aws.sdk.kotlin.services.ses.transform

import aws.sdk.kotlin.services.ses.model.UpdateConfigurationSetReputationMetricsEnabledResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

class UpdateConfigurationSetReputationMetricsEnabledOperationDeserializer : HttpDeserialize<UpdateConfigurationSetReputationMetricsEnabledResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): UpdateConfigurationSetReputationMetricsEnabledResponse {
        if (!response.status.isSuccess()) {
            // This call returns Nothing, so the builder below is used only on success.
            throwUpdateConfigurationSetReputationMetricsEnabledError(context, response)
        }

        val builder = UpdateConfigurationSetReputationMetricsEnabledResponse.Builder()
        return builder.build()
    }
}

internal suspend fun throwUpdateConfigurationSetReputationMetricsEnabledError(context: ExecutionContext, response: HttpResponse): Nothing = throwSesError(context, response) {
    // Only "ConfigurationSetDoesNotExist" has a dedicated deserializer. Every other code yields
    // null, which leaves the choice of exception to throwSesError.
    when (it) {
        "ConfigurationSetDoesNotExist" -> ConfigurationSetDoesNotExistExceptionDeserializer()
        else -> null
    }
}
