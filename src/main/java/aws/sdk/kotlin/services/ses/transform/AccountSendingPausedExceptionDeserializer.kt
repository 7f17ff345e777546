/*
 * Builds an AccountSendingPausedException from an error response by reading the whole body and
 * setting its message from deserializeErrorMessage.
 */
package aws.sdk.kotlin.services.ses.transform

import aws.sdk.kotlin.services.ses.model.AccountSendingPausedException
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

internal class AccountSendingPausedExceptionDeserializer : HttpDeserialize<AccountSendingPausedException> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): AccountSendingPausedException {
        val builder = AccountSendingPausedException.Builder()
        // A null body leaves message null; the exception is still built and returned.
        response.body.readAll()?.let { builder.message = deserializeErrorMessage(it) }
        return builder.build()
    }
}
