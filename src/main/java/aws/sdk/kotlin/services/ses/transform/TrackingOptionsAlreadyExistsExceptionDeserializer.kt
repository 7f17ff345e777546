/*
 * Turns an HTTP error response into a TrackingOptionsAlreadyExistsException. It reads the whole
 * body and passes the bytes to the XML error parser, which fills a builder before the exception is
 * built.
 */
package aws.sdk.kotlin.services.ses.transform

import aws.sdk.kotlin.services.ses.model.TrackingOptionsAlreadyExistsException
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

internal class TrackingOptionsAlreadyExistsExceptionDeserializer : HttpDeserialize<TrackingOptionsAlreadyExistsException> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): TrackingOptionsAlreadyExistsException {
        val builder = TrackingOptionsAlreadyExistsException.Builder()

        // When readAll yields null, the parser is never called and the exception is built with no
        // fields set.
        response.body.readAll()?.let { deserializeTrackingOptionsAlreadyExistsExceptionError(builder, it) }
        return builder.build()
    }
}
