/*
 * Turns an HTTP response for the SES ListReceiptFilters call into a ListReceiptFiltersResponse.
 * deserialize hands non-success statuses to throwListReceiptFiltersError, which always throws an
 * SesException. Otherwise it reads the whole body and, if there is one, parses the XML into the
 * builder. The body parser first steps into the ListReceiptFiltersResponse wrapper and checks that
 * its first child is the result element. It then reads the Filters list and passes each filter
 * element to deserializeReceiptFilterDocument.
 */
package aws.sdk.kotlin.services.ses.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.xml.parseRestXmlErrorResponse
import aws.sdk.kotlin.services.ses.model.ListReceiptFiltersResponse
import aws.sdk.kotlin.services.ses.model.ReceiptFilter
import aws.sdk.kotlin.services.ses.model.SesException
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

class ListReceiptFiltersOperationDeserializer : HttpDeserialize<ListReceiptFiltersResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): ListReceiptFiltersResponse {
        if (!response.status.isSuccess()) throwListReceiptFiltersError(context, response)

        val builder = ListReceiptFiltersResponse.Builder()

        // A null body skips parsing, so the built response has filters left unset.
        response.body.readAll()?.let { payload ->
            deserializeListReceiptFiltersOperationBody(builder, payload)
        }

        return builder.build()
    }
}

/**
 * Returns Nothing because every path throws. An empty payload fails the check, and that failure or
 * any parse exception is rethrown as an SesException carrying the cause and no error details. A
 * parsed error becomes an SesException with its message and details.
 */
private suspend fun throwListReceiptFiltersError(context: ExecutionContext, response: HttpResponse): Nothing {
    val payload = response.body.readAll()
    // The body was consumed by readAll, so the response is rewrapped around those bytes before the
    // error metadata is attached from it.
    val wrappedResponse = response.withPayload(payload)
    val errorDetails = try {
        check(payload != null) { "unable to parse error from empty response" }
        parseRestXmlErrorResponse(payload)
    } catch (ex: Exception) {
        throw SesException("Failed to parse response as 'awsQuery' error", ex)
            .apply { setAseErrorMetadata(wrappedResponse, null) }
    }

    val exception = SesException(errorDetails.message).apply { setAseErrorMetadata(wrappedResponse, errorDetails) }
    throw exception
}

private val LIST_RECEIPT_FILTERS_OPERATION_BODY_FILTERS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, XmlSerialName("Filters"))

private val LIST_RECEIPT_FILTERS_OPERATION_BODY_OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
    trait(XmlNamespace("http://ses.amazonaws.com/doc/2010-12-01/"))
    trait(XmlSerialName("ListReceiptFiltersResult"))
    field(LIST_RECEIPT_FILTERS_OPERATION_BODY_FILTERS_DESCRIPTOR)
}
private fun deserializeListReceiptFiltersOperationBody(builder: ListReceiptFiltersResponse.Builder, payload: ByteArray) {
    val deserializer = XmlDeserializer(payload)

    // the result members are wrapped in a ListReceiptFiltersResult element inside the response element
    val resultDescriptor = SdkFieldDescriptor(SerialKind.Struct, XmlSerialName("ListReceiptFiltersResult"))
    val wrapperDescriptor = SdkObjectDescriptor.build {
        trait(XmlSerialName("ListReceiptFiltersResponse"))
        field(resultDescriptor)
    }
    val wrapper = deserializer.deserializeStruct(wrapperDescriptor)
    // If the wrapper's first child is not ListReceiptFiltersResult, parsing stops here instead of
    // reading members from the wrong element.
    if (wrapper.findNextFieldIndex() != resultDescriptor.index) {
        throw DeserializationException("failed to unwrap ListReceiptFilters response")
    }

    // After the wrapper check the same deserializer sits inside the result element, so this struct
    // reads that element's children.
    deserializer.deserializeStruct(LIST_RECEIPT_FILTERS_OPERATION_BODY_OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                LIST_RECEIPT_FILTERS_OPERATION_BODY_FILTERS_DESCRIPTOR.index -> {
                    builder.filters = deserializer.deserializeList(LIST_RECEIPT_FILTERS_OPERATION_BODY_FILTERS_DESCRIPTOR) {
                        val col0 = mutableListOf<ReceiptFilter>()
                        while (hasNextElement()) {
                            // Elements with no value are consumed by deserializeNull and not
                            // added, so three Filter entries with one empty gives a list of two.
                            if (nextHasValue()) {
                                val el0 = deserializeReceiptFilterDocument(deserializer)
                                col0.add(el0)
                            } else {
                                deserializeNull()
                            }
                        }
                        col0
                    }
                }
                // null means the result element has no more children. Any other unknown field is
                // skipped, so extra members do not stop the Filters list from being read.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
