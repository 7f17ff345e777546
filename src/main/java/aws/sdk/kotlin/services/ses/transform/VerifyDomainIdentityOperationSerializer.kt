/*
 * Builds the HTTP request for VerifyDomainIdentity as a POST to the root path. The form-encoded
 * body is taken from serializeVerifyDomainIdentityOperationBody, and a default Content-Type is
 * applied.
 */
package aws.sdk.kotlin.services.ses.transform

import aws.sdk.kotlin.services.ses.model.VerifyDomainIdentityRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url

internal class VerifyDomainIdentityOperationSerializer : HttpSerialize<VerifyDomainIdentityRequest> {
    override suspend fun serialize(context: ExecutionContext, input: VerifyDomainIdentityRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()

        builder.method = HttpMethod.POST
        builder.url {
            // All request details travel in the body, so the path stays "/".
            this.path = "/"
        }
        val serializedBody = serializeVerifyDomainIdentityOperationBody(context, input)
        builder.body = ByteArrayContent(serializedBody)
        // setMissing leaves any Content-Type that is already present unchanged and adds the form
        // type only when none is set.
        if (builder.body !is HttpBody.Empty) {
            // set default content-type header if one is not set
            builder.headers.setMissing("Content-Type", "application/x-www-form-urlencoded")
        }

        return builder
    }
}
