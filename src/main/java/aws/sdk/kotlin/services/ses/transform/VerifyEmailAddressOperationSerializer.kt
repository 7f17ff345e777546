/*
 * Builds the VerifyEmailAddress request as a form-url POST to the root path. The body carries the
 * fixed Action and Version literals and the EmailAddress field.
 */
package aws.sdk.kotlin.services.ses.transform

import aws.sdk.kotlin.services.ses.model.VerifyEmailAddressRequest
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

internal class VerifyEmailAddressOperationSerializer : HttpSerialize<VerifyEmailAddressRequest> {
    override suspend fun serialize(context: ExecutionContext, input: VerifyEmailAddressRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url { path = "/" }
        builder.body = ByteArrayContent(serializeVerifyEmailAddressOperationBody(context, input))
        // setMissing leaves untouched any Content-Type that was set earlier on the builder.
        if (builder.body !is HttpBody.Empty) builder.headers.setMissing("Content-Type", "application/x-www-form-urlencoded")
        return builder
    }
}

/**
 * Returns the encoded form body. The serializer is local to each call, so no serializer state
 * carries over between requests.
 */
internal fun serializeVerifyEmailAddressOperationBody(context: ExecutionContext, input: VerifyEmailAddressRequest): ByteArray {
    val serializer = FormUrlSerializer()
    val EMAILADDRESS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("EmailAddress"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(FormUrlSerialName("VerifyEmailAddressRequest"))
        trait(QueryLiteral("Action", "VerifyEmailAddress"))
        trait(QueryLiteral("Version", "2010-12-01"))
        field(EMAILADDRESS_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null emailAddress writes no EmailAddress key, which leaves only the Action and Version
        // literals in the body.
        input.emailAddress?.let { field(EMAILADDRESS_DESCRIPTOR, it) }
    }
    return serializer.toByteArray()
}
