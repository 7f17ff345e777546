/*
 * Turns the XML reply of the ListCustomVerificationEmailTemplates call into a response object. The
 * HttpDeserialize class checks the status and reads the whole body. It hands the bytes and a fresh
 * builder to the body function, which fills the builder in place, and then builds the result. The
 * body function first steps from the outer response element into the result element. It then reads
 * the template list and the paging token on that same deserializer, so the unwrap step must come
 * first.
 */
package aws.sdk.kotlin.services.ses.transform

import aws.sdk.kotlin.services.ses.model.CustomVerificationEmailTemplate
import aws.sdk.kotlin.services.ses.model.ListCustomVerificationEmailTemplatesResponse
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

internal class ListCustomVerificationEmailTemplatesOperationDeserializer : HttpDeserialize<ListCustomVerificationEmailTemplatesResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): ListCustomVerificationEmailTemplatesResponse {
        // Non-success statuses are handed to throwSesError before the body is read or parsed.
        if (!response.status.isSuccess()) throwSesError(context, response)
        val builder = ListCustomVerificationEmailTemplatesResponse.Builder()
        // When readAll yields null, nothing is parsed and build() runs on an untouched builder, so
        // both the template list and the token stay unset.
        response.body.readAll()?.let { deserializeListCustomVerificationEmailTemplatesOperationBody(builder, it) }
        return builder.build()
    }
}

internal fun deserializeListCustomVerificationEmailTemplatesOperationBody(builder: ListCustomVerificationEmailTemplatesResponse.Builder, payload: ByteArray) {
    val deserializer = XmlDeserializer(payload)
    val RESULT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, XmlSerialName("ListCustomVerificationEmailTemplatesResult"))
    val WRAPPER_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(XmlSerialName("ListCustomVerificationEmailTemplatesResponse"))
        field(RESULT_DESCRIPTOR)
    }
    // The first field found inside the outer response element must be the result element; any
    // other element, or none, raises DeserializationException instead of reading a wrongly shaped
    // reply.
    if (deserializer.deserializeStruct(WRAPPER_DESCRIPTOR).findNextFieldIndex() != RESULT_DESCRIPTOR.index) {
        throw DeserializationException("failed to unwrap ListCustomVerificationEmailTemplates response")
    }
    val CUSTOMVERIFICATIONEMAILTEMPLATES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, XmlSerialName("CustomVerificationEmailTemplates"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("NextToken"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(XmlNamespace("http://ses.amazonaws.com/doc/2010-12-01/"))
        trait(XmlSerialName("ListCustomVerificationEmailTemplatesResult"))
        field(CUSTOMVERIFICATIONEMAILTEMPLATES_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            // findNextFieldIndex returns null once the result element is used up, which ends the
            // loop; elements with no matching descriptor go to skipValue and are ignored.
            when (findNextFieldIndex()) {
                CUSTOMVERIFICATIONEMAILTEMPLATES_DESCRIPTOR.index -> builder.customVerificationEmailTemplates = deserializer.deserializeList(CUSTOMVERIFICATIONEMAILTEMPLATES_DESCRIPTOR) {
                    val col0 = mutableListOf<CustomVerificationEmailTemplate>()
                    while (hasNextElement()) {
                        // Each template is read by
                        // deserializeCustomVerificationEmailTemplateDocument on the shared
                        // deserializer. Entries without a value are consumed by deserializeNull
                        // and dropped, so three entries with an empty middle one give a list of
                        // two templates.
                        if (nextHasValue()) col0.add(deserializeCustomVerificationEmailTemplateDocument(deserializer)) else deserializeNull()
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
