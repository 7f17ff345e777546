/*
 * Parses a GetIdentityMailFromDomainAttributes response. deserialize sends any non-success status
 * to throwSesError, which never returns, and otherwise passes the body bytes to the body function.
 * That function enters the response wrapper and checks that the result element comes next. It then
 * reads the result's map of identity to attributes, building each value with
 * deserializeIdentityMailFromDomainAttributesDocument.
 */
package aws.sdk.kotlin.services.ses.transform

import aws.sdk.kotlin.services.ses.model.GetIdentityMailFromDomainAttributesResponse
import aws.sdk.kotlin.services.ses.model.IdentityMailFromDomainAttributes
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeMap
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.xml.XmlDeserializer
import aws.smithy.kotlin.runtime.serde.xml.XmlNamespace
import aws.smithy.kotlin.runtime.serde.xml.XmlSerialName

internal class GetIdentityMailFromDomainAttributesOperationDeserializer : HttpDeserialize<GetIdentityMailFromDomainAttributesResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): GetIdentityMailFromDomainAttributesResponse {
        // No lookup is passed, so every error status here becomes a plain SesException that
        // carries the parsed message.
        if (!response.status.isSuccess()) throwSesError(context, response)
        val builder = GetIdentityMailFromDomainAttributesResponse.Builder()
        // A null body leaves the builder empty, so mailFromDomainAttributes is unset rather than
        // an empty map.
        response.body.readAll()?.let { deserializeGetIdentityMailFromDomainAttributesOperationBody(builder, it) }
        return builder.build()
    }
}

internal fun deserializeGetIdentityMailFromDomainAttributesOperationBody(builder: GetIdentityMailFromDomainAttributesResponse.Builder, payload: ByteArray) {
    val deserializer = XmlDeserializer(payload)
    val RESULT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, XmlSerialName("GetIdentityMailFromDomainAttributesResult"))
    val WRAPPER_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(XmlSerialName("GetIdentityMailFromDomainAttributesResponse"))
        field(RESULT_DESCRIPTOR)
    }
    // The wrapper is entered but not looped over: the next field found must be the result, or
    // parsing stops with DeserializationException.
    if (deserializer.deserializeStruct(WRAPPER_DESCRIPTOR).findNextFieldIndex() != RESULT_DESCRIPTOR.index) {
        throw DeserializationException("failed to unwrap GetIdentityMailFromDomainAttributes response")
    }
    val MAILFROMDOMAINATTRIBUTES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, XmlSerialName("MailFromDomainAttributes"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(XmlSerialName("GetIdentityMailFromDomainAttributesResult"))
        trait(XmlNamespace("http://ses.amazonaws.com/doc/2010-12-01/"))
        field(MAILFROMDOMAINATTRIBUTES_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                MAILFROMDOMAINATTRIBUTES_DESCRIPTOR.index -> deserializer.deserializeMap(MAILFROMDOMAINATTRIBUTES_DESCRIPTOR) {
                    val col0 = mutableMapOf<String, IdentityMailFromDomainAttributes>()
                    while (hasNextEntry()) {
                        val k0 = key()
                        // A key whose value is empty is consumed with deserializeNull and not
                        // stored. A repeated key keeps its last value.
                        if (nextHasValue()) col0[k0] = deserializeIdentityMailFromDomainAttributesDocument(deserializer) else deserializeNull()
                    }
                    // The map is built locally and assigned once, after all entries have been
                    // read.
                    builder.mailFromDomainAttributes = col0
                }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
