/*
 * Builds the HTTP request for the VerifyDomainDkim action as a POST to "/" with a form-url-encoded
 * body. The serialize method sets the method and path, then takes its payload from
 * serializeVerifyDomainDkimOperationBody, which writes the fixed Action and Version pairs plus the
 * optional Domain.
 */
package aws.sdk.kotlin.services.ses.transform

import aws.sdk.kotlin.services.ses.model.VerifyDomainDkimRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.formurl.FormUrlSerialName
import aws.smithy.kotlin.runtime.serde.formurl.FormUrlSerializer
import aws.smithy.kotlin.runtime.serde.formurl.QueryLiteral
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal class VerifyDomainDkimOperationSerializer : HttpSerialize<VerifyDomainDkimRequest> {
    override suspend fun serialize(context: ExecutionContext, input: VerifyDomainDkimRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path = "/"
        }
        val payload = serializeVerifyDomainDkimOperationBody(context, input)
        builder.body = ByteArrayContent(payload)

        // The body here is always ByteArrayContent, even for an empty payload. setMissing keeps
        // any Content-Type a caller already put on the builder.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/x-www-form-urlencoded")
        }

        return builder
    }
}

internal fun serializeVerifyDomainDkimOperationBody(context: ExecutionContext, input: VerifyDomainDkimRequest): ByteArray {
    val serializer = FormUrlSerializer()
    val DOMAIN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("Domain"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(FormUrlSerialName("VerifyDomainDkimRequest"))
        // These literals go into every request body regardless of input, giving
        // "Action=VerifyDomainDkim" and "Version=2010-12-01".
        trait(QueryLiteral("Action", "VerifyDomainDkim"))
        trait(QueryLiteral("Version", "2010-12-01"))
        field(DOMAIN_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null domain writes no Domain pair, so the body then holds only the two literal pairs.
        input.domain?.let { field(DOMAIN_DESCRIPTOR, it) }
    }

    return serializer.toByteArray()
}
