package aws.sdk.kotlin.services.ses.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.xml.parseRestXmlErrorResponse
import aws.sdk.kotlin.services.ses.model.SesException
import aws.sdk.kotlin.services.ses.model.SetActiveReceiptRuleSetResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

internal class SetActiveReceiptRuleSetOperationDeserializer : HttpDeserialize<SetActiveReceiptRuleSetResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): SetActiveReceiptRuleSetResponse {
        // Non-success statuses go to throwSetActiveReceiptRuleSetError instead of being read as a
        // response.
        if (!response.status.isSuccess()) {
            throwSetActiveReceiptRuleSetError(context, response)
        }

        // The response has no members, so the body is never read and an empty response is built.
        val builder = SetActiveReceiptRuleSetResponse.Builder()
        return builder.build()
    }
}

internal suspend fun throwSetActiveReceiptRuleSetError(context: ExecutionContext, response: HttpResponse): Nothing {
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
        "RuleSetDoesNotExist" -> RuleSetDoesNotExistExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> SesException(errorDetails.message)
    }
    setAseErrorMetadata(err, wrappedResponse, errorDetails)
    throw err
}
