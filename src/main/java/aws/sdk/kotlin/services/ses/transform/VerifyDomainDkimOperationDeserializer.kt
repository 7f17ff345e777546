/*
 * Turns a VerifyDomainDkim HTTP response into either a VerifyDomainDkimResponse or a thrown
 * SesException. The deserializer class checks the status first and sends failures to
 * throwVerifyDomainDkimError. That function parses the XML error body and attaches error metadata
 * before throwing. Successful bodies go to deserializeVerifyDomainDkimOperationBody, which steps
 * into the VerifyDomainDkimResult element and fills the builder's DKIM token list.
 */
package aws.sdk.kotlin.services.ses.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.xml.parseRestXmlErrorResponse
import aws.sdk.kotlin.services.ses.model.SesException
import aws.sdk.kotlin.services.ses.model.VerifyDomainDkimResponse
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

/**
 * Never returns normally. The payload is read once, here, and the response is rebuilt around those
 * bytes so the error metadata can still reach the body.
 */
internal suspend fun throwVerifyDomainDkimError(context: ExecutionContext, response: HttpResponse): Nothing {
    val payload = response.body.readAll()
    val wrappedResponse = response.withPayload(payload)
    val errorDetails = try {
        // A null payload makes checkNotNull throw, and the catch below handles that too, so an
        // empty error body still ends as an SesException with null error details.
        parseRestXmlErrorResponse(checkNotNull(payload) { "unable to parse error from empty response" })
    } catch (ex: Exception) {
        val exception = SesException("Failed to parse response as 'awsQuery' error", ex)
        exception.setAseErrorMetadata(wrappedResponse, null)
        throw exception
    }
    // Parsing succeeded, so the service's error message becomes the exception message and the
    // parsed details fill its metadata.
    val exception = SesException(errorDetails.message)
    exception.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw exception
}

internal fun deserializeVerifyDomainDkimOperationBody(builder: VerifyDomainDkimResponse.Builder, payload: ByteArray) {
    val deserializer = XmlDeserializer(payload)
    val RESULT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, XmlSerialName("VerifyDomainDkimResult"))
    val WRAPPER_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(XmlSerialName("VerifyDomainDkimResponse"))
        field(RESULT_DESCRIPTOR)
    }
    // the first field of the response wrapper must be the result element
    val wrapperDeserializer = deserializer.deserializeStruct(WRAPPER_DESCRIPTOR)
    if (wrapperDeserializer.findNextFieldIndex() != RESULT_DESCRIPTOR.index) {
        throw DeserializationException("failed to unwrap VerifyDomainDkim response")
    }
    val DKIMTOKENS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, XmlSerialName("DkimTokens"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(XmlNamespace("http://ses.amazonaws.com/doc/2010-12-01/"))
        trait(XmlSerialName("VerifyDomainDkimResult"))
        field(DKIMTOKENS_DESCRIPTOR)
    }
    // This reads from the same deserializer, so it continues inside the result element that was
    // just found.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                DKIMTOKENS_DESCRIPTOR.index -> builder.dkimTokens =
                    deserializer.deserializeList(DKIMTOKENS_DESCRIPTOR) {
                        val col0 = mutableListOf<String>()
                        while (hasNextElement()) {
                            // Nil elements are consumed but not kept, so the list can be shorter
                            // than the XML. Three members with one nil give a list of two.
                            if (nextHasValue()) {
                                val el0 = deserializeString()
                                col0.add(el0)
                            } else {
                                deserializeNull()
                            }
                        }
                        col0
                    }
                // Null means the result element has no more fields. Unrecognized fields fall to
                // skipValue and are ignored.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}

internal class VerifyDomainDkimOperationDeserializer : HttpDeserialize<VerifyDomainDkimResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): VerifyDomainDkimResponse {
        if (!response.status.isSuccess()) throwVerifyDomainDkimError(context, response)
        val builder = VerifyDomainDkimResponse.Builder()
        // If readAll yields null, the body step is skipped and build() returns a response with
        // dkimTokens left unset.
        response.body.readAll()?.let { deserializeVerifyDomainDkimOperationBody(builder, it) }
        return builder.build()
    }
}
