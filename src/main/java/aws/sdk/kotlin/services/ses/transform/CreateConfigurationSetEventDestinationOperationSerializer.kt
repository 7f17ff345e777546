/*
 * Builds the HTTP request for the SES CreateConfigurationSetEventDestination call. serialize fixes
 * the request as a POST to the root path. It then hands the input to the private body function,
 * which encodes it as a form-URL body through a new FormUrlSerializer and returns the bytes. Those
 * bytes become the request body, and a form-URL Content-Type is added only when none is already
 * set.
 */
package aws.sdk.kotlin.services.ses.transform

import aws.sdk.kotlin.services.ses.model.CreateConfigurationSetEventDestinationRequest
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
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.formurl.FormUrlSerialName
import aws.smithy.kotlin.runtime.serde.formurl.FormUrlSerializer
import aws.smithy.kotlin.runtime.serde.formurl.QueryLiteral
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal class CreateConfigurationSetEventDestinationOperationSerializer : HttpSerialize<CreateConfigurationSetEventDestinationRequest> {
    override suspend fun serialize(context: ExecutionContext, input: CreateConfigurationSetEventDestinationRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path = "/"
        }
        val payload = serializeCreateConfigurationSetEventDestinationOperationBody(context, input)
        builder.body = ByteArrayContent(payload)
        // setMissing leaves any Content-Type an earlier step already put on the builder untouched.
        if (builder.body !is HttpBody.Empty) builder.headers.setMissing("Content-Type", "application/x-www-form-urlencoded")
        return builder
    }
}

private fun serializeCreateConfigurationSetEventDestinationOperationBody(context: ExecutionContext, input: CreateConfigurationSetEventDestinationRequest): ByteArray {
    val serializer = FormUrlSerializer()

    // The descriptors are rebuilt on each call, so no state is shared between requests.
    val CONFIGURATIONSETNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("ConfigurationSetName"))

    val EVENTDESTINATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, FormUrlSerialName("EventDestination"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(FormUrlSerialName("CreateConfigurationSetEventDestinationRequest"))
        // The QueryLiteral traits put fixed Action and Version pairs into every body, whatever the
        // input holds.
        trait(QueryLiteral("Action", "CreateConfigurationSetEventDestination"))
        trait(QueryLiteral("Version", "2010-12-01"))
        field(CONFIGURATIONSETNAME_DESCRIPTOR)
        field(EVENTDESTINATION_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null field is left out of the body entirely rather than sent as an empty value.
        input.configurationSetName?.let { field(CONFIGURATIONSETNAME_DESCRIPTOR, it) }
        // The nested struct is written by serializeEventDestinationDocument under the
        // EventDestination name.
        input.eventDestination?.let { field(EVENTDESTINATION_DESCRIPTOR, it, ::serializeEventDestinationDocument) }
    }

    return serializer.toByteArray()
}
