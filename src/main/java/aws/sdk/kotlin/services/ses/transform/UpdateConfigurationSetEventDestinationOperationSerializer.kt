/*
 * Builds the HTTP request for UpdateConfigurationSetEventDestination as a POST to "/" with a
 * form-urlencoded body. The class sets the method, URL and body. The private helper produces the
 * body bytes with FormUrlSerializer, using descriptors that are rebuilt on each call and that name
 * the form keys for the request's two fields plus fixed Action and Version pairs.
 */
package aws.sdk.kotlin.services.ses.transform

import aws.sdk.kotlin.services.ses.model.UpdateConfigurationSetEventDestinationRequest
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
import aws.smithy.kotlin.runtime.serde.serializeStruct
import aws.smithy.kotlin.runtime.serde.formurl.FormUrlSerialName
import aws.smithy.kotlin.runtime.serde.formurl.FormUrlSerializer
import aws.smithy.kotlin.runtime.serde.formurl.QueryLiteral

class UpdateConfigurationSetEventDestinationOperationSerializer : HttpSerialize<UpdateConfigurationSetEventDestinationRequest> {
    override suspend fun serialize(context: ExecutionContext, input: UpdateConfigurationSetEventDestinationRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path = "/"
        }
        val payload = serializeUpdateConfigurationSetEventDestinationOperationBody(context, input)
        builder.body = ByteArrayContent(payload)

        // The body is set just above from the serialized payload.
        if (builder.body !is HttpBody.Empty) {
            // setMissing keeps any Content-Type that was already set on the builder.
            builder.headers.setMissing("Content-Type", "application/x-www-form-urlencoded")
        }
        return builder
    }

}

private fun serializeUpdateConfigurationSetEventDestinationOperationBody(context: ExecutionContext, input: UpdateConfigurationSetEventDestinationRequest): ByteArray {
    val serializer = FormUrlSerializer()
    // The serial names become form keys, so a configuration set name of cs1 contributes the pair
    // ConfigurationSetName=cs1.
    val CONFIGURATIONSETNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String,  FormUrlSerialName("ConfigurationSetName"))
    val EVENTDESTINATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct,  FormUrlSerialName("EventDestination"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(FormUrlSerialName("UpdateConfigurationSetEventDestinationRequest"))
        // QueryLiteral traits add the Action and Version pairs to every body, whatever the input
        // holds.
        trait(QueryLiteral("Action", "UpdateConfigurationSetEventDestination"))
        trait(QueryLiteral("Version", "2010-12-01"))
        field(CONFIGURATIONSETNAME_DESCRIPTOR)
        field(EVENTDESTINATION_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null field is skipped entirely rather than written as an empty value.
        input.configurationSetName?.let { field(CONFIGURATIONSETNAME_DESCRIPTOR, it) }
        // The nested event destination structure is written by serializeEventDestinationDocument.
        input.eventDestination?.let { field(EVENTDESTINATION_DESCRIPTOR, it, ::serializeEventDestinationDocument) }
    }
    return serializer.toByteArray()
}
