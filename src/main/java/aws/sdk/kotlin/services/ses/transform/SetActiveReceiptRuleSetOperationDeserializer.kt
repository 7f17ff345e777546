/*
 * Turns the HTTP response of SetActiveReceiptRuleSet into a result. A non-success status goes to
 * the error mapper, which throws. On success an empty response object is built without reading the
 * body.
 */
package aws.sdk.kotlin.services.ses.transform

import aws.sdk.kotlin.services.ses.model.SetActiveReceiptRuleSetResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

internal class SetActiveReceiptRuleSetOperationDeserializer : HttpDeserialize<SetActiveReceiptRuleSetResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): SetActiveReceiptRuleSetResponse {
        if (!response.status.isSuccess()) {
            // The thrower returns Nothing, so the builder below runs only on a successful status.
            throwSetActiveReceiptRuleSetError(context, response)
        }

        val builder = SetActiveReceiptRuleSetResponse.Builder()
        return builder.build()
    }
}

/**
 * Maps the error code RuleSetDoesNotExist to its deserializer; any other code yields null, and
 * throwSesError picks the outcome.
 */
internal suspend fun throwSetActiveReceiptRuleSetError(context: ExecutionContext, response: HttpResponse): Nothing = throwSesError(context, response) {
    when (it) {
        "RuleSetDoesNotExist" -> RuleSetDoesNotExistExceptionDeserializer()
        else -> null
    }
}
