/*
 * Builds an InvalidConfigurationSetException from an error response, setting its message from the
 * XML Message element read by deserializeErrorMessage.
 */
package aws.sdk.kotlin.services.ses.transform

import aws.sdk.kotlin.services.ses.model.InvalidConfigurationSetException
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

internal class InvalidConfigurationSetExceptionDeserializer : HttpDeserialize<InvalidConfigurationSetException> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): InvalidConfigurationSetException {
        val builder = InvalidConfigurationSetException.Builder()
        // A null body leaves message unset. The built exception is handed back for the caller to
        // throw.
        response.body.readAll()?.let { builder.message = deserializeErrorMessage(it) }
        return builder.build()
    }
}
