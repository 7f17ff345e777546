/*
 * Builds an EventDestinationAlreadyExistsException from an error response by reading the body and
 * taking its Message through deserializeErrorMessage.
 */
package aws.sdk.kotlin.services.ses.transform

import aws.sdk.kotlin.services.ses.model.EventDestinationAlreadyExistsException
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

internal class EventDestinationAlreadyExistsExceptionDeserializer : HttpDeserialize<EventDestinationAlreadyExistsException> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): EventDestinationAlreadyExistsException {
        val builder = EventDestinationAlreadyExistsException.Builder()
        // A null body leaves message unset. The exception is built and returned rather than
        // thrown, so the caller throws it.
        response.body.readAll()?.let { builder.message = deserializeErrorMessage(it) }
        return builder.build()
    }
}
