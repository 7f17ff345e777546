/*
 * Turns a SendRawEmailRequest into an HTTP POST to the root path with a form-url-encoded body. The
 * class sets the method, path and body, and gets the body bytes from
 * serializeSendRawEmailOperationBody. That function builds field descriptors and registers them on
 * an object descriptor that carries the Action and Version query literals. It then writes each
 * non-null member through a FormUrlSerializer. Raw message and tag elements are written by
 * separate document serializers passed as function references, so those functions decide their
 * inner layout.
 */
package aws.sdk.kotlin.services.ses.transform

import aws.sdk.kotlin.services.ses.model.SendRawEmailRequest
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
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.serializeStruct
import aws.smithy.kotlin.runtime.serde.formurl.FormUrlSerialName
import aws.smithy.kotlin.runtime.serde.formurl.FormUrlSerializer
import aws.smithy.kotlin.runtime.serde.formurl.QueryLiteral

/**
 * Holds no state; every call to serialize starts from a new HttpRequestBuilder.
 */
internal class SendRawEmailOperationSerializer : HttpSerialize<SendRawEmailRequest> {
    override suspend fun serialize(context: ExecutionContext, input: SendRawEmailRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url { path = "/" }
        builder.body = ByteArrayContent(serializeSendRawEmailOperationBody(context, input))
        // setMissing keeps any Content-Type already in the headers, and the check skips the header
        // only when the body is the empty body object.
        if (builder.body !is HttpBody.Empty) builder.headers.setMissing("Content-Type", "application/x-www-form-urlencoded")
        return builder
    }
}

internal fun serializeSendRawEmailOperationBody(context: ExecutionContext, input: SendRawEmailRequest): ByteArray {
    val serializer = FormUrlSerializer()
    // Descriptors are rebuilt on every call, and each pairs a serial kind with the form key under
    // which that member's value is written.
    val CONFIGURATIONSETNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("ConfigurationSetName"))
    val DESTINATIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, FormUrlSerialName("Destinations"))
    val FROMARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("FromArn"))
    val RAWMESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, FormUrlSerialName("RawMessage"))
    val RETURNPATHARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("ReturnPathArn"))
    val SOURCE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("Source"))
    val SOURCEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("SourceArn"))
    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, FormUrlSerialName("Tags"))
    // Fields are added to the builder in the same order as the descriptors above. The two
    // QueryLiteral traits make the serializer write fixed Action and Version pairs alongside the
    // members.
    val OBJ_DESCRIPTOR = run {
        val builder = SdkObjectDescriptor.Builder()
        builder.trait(FormUrlSerialName("SendRawEmailRequest"))
        builder.trait(QueryLiteral("Action", "SendRawEmail"))
        builder.trait(QueryLiteral("Version", "2010-12-01"))
        CONFIGURATIONSETNAME_DESCRIPTOR.also { builder.field(it) }
        DESTINATIONS_DESCRIPTOR.also { builder.field(it) }
        FROMARN_DESCRIPTOR.also { builder.field(it) }
        RAWMESSAGE_DESCRIPTOR.also { builder.field(it) }
        RETURNPATHARN_DESCRIPTOR.also { builder.field(it) }
        SOURCE_DESCRIPTOR.also { builder.field(it) }
        SOURCEARN_DESCRIPTOR.also { builder.field(it) }
        TAGS_DESCRIPTOR.also { builder.field(it) }
        builder.build()
    }
    input.let {
        serializer.serializeStruct(OBJ_DESCRIPTOR) {
            // Each member is checked for null first; an empty string is still written.
            if (input.configurationSetName != null) {
                field(CONFIGURATIONSETNAME_DESCRIPTOR, input.configurationSetName)
            }
            if (input.destinations != null) {
                // Strings are written one per element in iteration order, and a non-null but empty
                // list still reaches listField.
                listField(DESTINATIONS_DESCRIPTOR) {
                    for (el0 in input.destinations) {
                        serializeString(el0)
                    }
                }
            }
            if (input.fromArn != null) {
                field(FROMARN_DESCRIPTOR, input.fromArn)
            }
            if (input.rawMessage != null) {
                // serializeRawMessageDocument is passed as a reference, so the serializer calls it
                // to write the nested keys of this struct field.
                field(RAWMESSAGE_DESCRIPTOR, input.rawMessage, ::serializeRawMessageDocument)
            }
            if (input.returnPathArn != null) {
                field(RETURNPATHARN_DESCRIPTOR, input.returnPathArn)
            }
            if (input.source != null) {
                field(SOURCE_DESCRIPTOR, input.source)
            }
            if (input.sourceArn != null) {
                field(SOURCEARN_DESCRIPTOR, input.sourceArn)
            }
            if (input.tags != null) {
                listField(TAGS_DESCRIPTOR) {
                    for (el0 in input.tags) {
                        // Each tag is wrapped by asSdkSerializable with
                        // serializeMessageTagDocument, which writes that tag's own members as one
                        // list element.
                        serializeSdkSerializable(el0.asSdkSerializable(::serializeMessageTagDocument))
                    }
                }
            }
        }
    }
    // toByteArray runs only after the struct block has finished, so the returned bytes hold the
    // whole form body.
    return serializer.toByteArray()
}
