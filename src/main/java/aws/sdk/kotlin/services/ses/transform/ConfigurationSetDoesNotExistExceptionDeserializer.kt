/*
 * Builds a ConfigurationSetDoesNotExistException from an error response, taking its message from
 * deserializeErrorMessage applied to the full body bytes.
 */
package aws.sdk.kotlin.services.ses.transform

import aws.sdk.kotlin.services.ses.model.ConfigurationSetDoesNotExistException
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

internal class ConfigurationSetDoesNotExistExceptionDeserializer : HttpDeserialize<ConfigurationSetDoesNotExistException> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): ConfigurationSetDoesNotExistException {
        val builder = ConfigurationSetDoesNotExistException.Builder()
        // readAll is called once and its bytes are not kept; when it yields null the message is
        // left null.
        response.body.readAll()?.let { builder.message = deserializeErrorMessage(it) }
        return builder.build()
    }
}
