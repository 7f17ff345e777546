/*
 * Turns the XML reply of ListIdentityPolicies into a response holding only a list of policy names.
 * The HttpDeserialize class checks the status, reads the body and passes the bytes to the body
 * function along with a new builder. The body function first checks that the outer response
 * element wraps the result element. It then reads the result struct's single list field on the
 * same deserializer, ignoring any other elements.
 */
package aws.sdk.kotlin.services.ses.transform

import aws.sdk.kotlin.services.ses.model.ListIdentityPoliciesResponse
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

internal class ListIdentityPoliciesOperationDeserializer : HttpDeserialize<ListIdentityPoliciesResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): ListIdentityPoliciesResponse {
        // Non-success statuses are handed to throwSesError before the body is touched.
        if (!response.status.isSuccess()) throwSesError(context, response)
        val builder = ListIdentityPoliciesResponse.Builder()
        // A null body leaves policyNames unset in the built response.
        response.body.readAll()?.let { deserializeListIdentityPoliciesOperationBody(builder, it) }
        return builder.build()
    }
}

internal fun deserializeListIdentityPoliciesOperationBody(builder: ListIdentityPoliciesResponse.Builder, payload: ByteArray) {
    val deserializer = XmlDeserializer(payload)
    val RESULT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, XmlSerialName("ListIdentityPoliciesResult"))
    val WRAPPER_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(XmlSerialName("ListIdentityPoliciesResponse"))
        field(RESULT_DESCRIPTOR)
    }
    // Anything other than the result element as the first field of the wrapper raises
    // DeserializationException.
    if (deserializer.deserializeStruct(WRAPPER_DESCRIPTOR).findNextFieldIndex() != RESULT_DESCRIPTOR.index) {
        throw DeserializationException("failed to unwrap ListIdentityPolicies response")
    }
    val POLICYNAMES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, XmlSerialName("PolicyNames"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(XmlSerialName("ListIdentityPoliciesResult"))
        trait(XmlNamespace("http://ses.amazonaws.com/doc/2010-12-01/"))
        field(POLICYNAMES_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                // If PolicyNames appears more than once, each occurrence replaces the list read
                // before it, because the builder property is reassigned.
                POLICYNAMES_DESCRIPTOR.index -> builder.policyNames = deserializer.deserializeList(POLICYNAMES_DESCRIPTOR) {
                    val col0 = mutableListOf<String>()
                    while (hasNextElement()) {
                        // Entries without a value are consumed and dropped, so two names plus one
                        // empty entry give a list of two.
                        if (nextHasValue()) col0.add(deserializeString()) else deserializeNull()
                    }
                    col0
                }
                // The loop ends when findNextFieldIndex reports no further fields; unmatched
                // elements are skipped.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
