/*
 * Builds a TrackingOptionsDoesNotExistException from an HTTP error response by reading the body in
 * full and extracting its message. Unlike the ConfigurationSetName-aware parser used for the
 * already-exists error, this one delegates to the deserializeErrorMessage helper.
 */
package aws.sdk.kotlin.services.ses.transform

import aws.sdk.kotlin.services.ses.model.TrackingOptionsDoesNotExistException
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

internal class TrackingOptionsDoesNotExistExceptionDeserializer : HttpDeserialize<TrackingOptionsDoesNotExistException> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): TrackingOptionsDoesNotExistException {
        val builder = TrackingOptionsDoesNotExistException.Builder()

        // A null body skips parsing, so the exception is built without a message.
        response.body.readAll()?.let { deserializeTrackingOptionsDoesNotExistExceptionError(builder, it) }
        return builder.build()
    }
}

internal fun deserializeTrackingOptionsDoesNotExistExceptionError(builder: TrackingOptionsDoesNotExistException.Builder, payload: ByteArray) {
    // Only the message is taken from the payload, and any other error fields are ignored.
    builder.message = deserializeErrorMessage(payload)
}
