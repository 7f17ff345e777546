/*
 * Builds a ConfigurationSetSendingPausedException from an error response by passing the full body
 * bytes and the builder to deserializeConfigurationSetSendingPausedExceptionError, which fills the
 * builder.
 */
package aws.sdk.kotlin.services.ses.transform

import aws.sdk.kotlin.services.ses.model.ConfigurationSetSendingPausedException
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

internal class ConfigurationSetSendingPausedExceptionDeserializer : HttpDeserialize<ConfigurationSetSendingPausedException> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): ConfigurationSetSendingPausedException {
        val builder = ConfigurationSetSendingPausedException.Builder()
        // build runs only after that call returns, so anything it sets ends up in the exception; a
        // null body skips the call.
        response.body.readAll()?.let { deserializeConfigurationSetSendingPausedExceptionError(builder, it) }
        return builder.build()
    }
}
