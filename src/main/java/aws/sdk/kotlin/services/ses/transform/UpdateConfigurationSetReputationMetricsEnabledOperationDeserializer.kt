package aws.sdk.kotlin.services.ses.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.xml.parseRestXmlErrorResponse
import aws.sdk.kotlin.services.ses.model.SesException
import aws.sdk.kotlin.services.ses.model.UpdateConfigurationSetReputationMetricsEnabledResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

class UpdateConfigurationSetReputationMetricsEnabledOperationDeserializer : HttpDeserialize<UpdateConfigurationSetReputationMetricsEnabledResponse> {
    /**
     * A successful response has no fields, so the body is never read and an empty response is
     * built.
     */
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): UpdateConfigurationSetReputationMetricsEnabledResponse {
        if (!response.status.isSuccess()) {
            // This helper returns Nothing, so non-2xx statuses never reach the builder.
            throwUpdateConfigurationSetReputationMetricsEnabledError(context, response)
        }

        val builder = UpdateConfigurationSetReputationMetricsEnabledResponse.Builder()
        return builder.build()
    }
}

internal suspend fun throwUpdateConfigurationSetReputationMetricsEnabledError(context: ExecutionContext, response: HttpResponse): Nothing {
    val payload = response.body.readAll()
    val wrappedResponse = response.withPayload(payload)
    val errorDetails = try {
        parseRestXmlErrorResponse(checkNotNull(payload) { "unable to parse error from empty response" })
    } catch (ex: Exception) {
        val err = SesException("Failed to parse response as 'awsQuery' error", ex)
        setAseErrorMetadata(err, wrappedResponse, null)
        throw err
    }
    val err: SesException = when (errorDetails.code) {
        "ConfigurationSetDoesNotExist" -> ConfigurationSetDoesNotExistExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> SesException(errorDetails.message)
    }
    setAseErrorMetadata(err, wrappedResponse, errorDetails)
    throw err
}
