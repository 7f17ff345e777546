/*
 * Turns the XML reply of the ListIdentities call into a response holding a list of identity
 * strings and an optional paging token. The HttpDeserialize class checks the status, reads the
 * body and passes the bytes to the body function, which fills the builder it is given. The body
 * function first confirms that the outer response element holds the result element. It then reads
 * the result's fields in a loop on the same deserializer until none remain.
 */
package aws.sdk.kotlin.services.ses.transform

import aws.sdk.kotlin.services.ses.model.ListIdentitiesResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.xml.XmlDeserializer
import aws.smithy.kotlin.runtime.serde.xml.XmlNamespace
import aws.smithy.kotlin.runtime.serde.xml.XmlSerialName

internal class ListIdentitiesOperationDeserializer : HttpDeserialize<ListIdentitiesResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): ListIdentitiesResponse {
        // Non-success statuses are routed to throwSesError before any body bytes are read.
        if (!response.status.isSuccess()) throwSesError(context, response)
        val builder = ListIdentitiesResponse.Builder()
        // A null body skips parsing, so the built response has neither identities nor a token.
        response.body.readAll()?.let { deserializeListIdentitiesOperationBody(builder, it) }
        return builder.build()
    }
}

internal fun deserializeListIdentitiesOperationBody(builder: ListIdentitiesResponse.Builder, payload: ByteArray) {
    val deserializer = XmlDeserializer(payload)
    val RESULT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, XmlSerialName("ListIdentitiesResult"))
    val WRAPPER_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(XmlSerialName("ListIdentitiesResponse"))
        field(RESULT_DESCRIPTOR)
    }
    // The unwrap must see the result element as the first field of the outer element, or
    // DeserializationException is thrown.
    if (deserializer.deserializeStruct(WRAPPER_DESCRIPTOR).findNextFieldIndex() != RESULT_DESCRIPTOR.index) {
        throw DeserializationException("failed to unwrap ListIdentities response")
    }
    val IDENTITIES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, XmlSerialName("Identities"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("NextToken"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(XmlSerialName("ListIdentitiesResult"))
        trait(XmlNamespace("http://ses.amazonaws.com/doc/2010-12-01/"))
        field(IDENTITIES_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            // Fields are matched by descriptor index, not by position. A null index ends the loop,
            // and any unmatched element is skipped.
            when (findNextFieldIndex()) {
                IDENTITIES_DESCRIPTOR.index -> builder.identities = deserializer.deserializeList(IDENTITIES_DESCRIPTOR) {
                    val col0 = mutableListOf<String>()
                    while (hasNextElement()) {
                        // Empty entries are consumed by deserializeNull but not added, so the list
                        // can be shorter than the number of entries in the reply.
                        if (nextHasValue()) col0.add(deserializeString()) else deserializeNull()
                    }
                    col0
                }
                NEXTTOKEN_DESCRIPTOR.index -> builder.nextToken = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
