/*
 * Builds a TemplateDoesNotExistException from an error response, taking its message from the body
 * through deserializeErrorMessage.
 */
package aws.sdk.kotlin.services.ses.transform

import aws.sdk.kotlin.services.ses.model.TemplateDoesNotExistException
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

internal class TemplateDoesNotExistExceptionDeserializer : HttpDeserialize<TemplateDoesNotExistException> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): TemplateDoesNotExistException {
        val builder = TemplateDoesNotExistException.Builder()
        // If there is no body, the exception is built with a null message.
        response.body.readAll()?.let { builder.message = deserializeErrorMessage(it) }
        return builder.build()
    }
}
