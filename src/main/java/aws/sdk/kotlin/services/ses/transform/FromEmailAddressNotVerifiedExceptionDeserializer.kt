/*
 * Builds a FromEmailAddressNotVerifiedException from an error response, taking the message from
 * the XML Message element through deserializeErrorMessage.
 */
package aws.sdk.kotlin.services.ses.transform

import aws.sdk.kotlin.services.ses.model.FromEmailAddressNotVerifiedException
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

internal class FromEmailAddressNotVerifiedExceptionDeserializer : HttpDeserialize<FromEmailAddressNotVerifiedException> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): FromEmailAddressNotVerifiedException {
        val builder = FromEmailAddressNotVerifiedException.Builder()
        // A null body skips parsing and leaves message unset. The result is returned, not thrown.
        response.body.readAll()?.let { builder.message = deserializeErrorMessage(it) }
        return builder.build()
    }
}
