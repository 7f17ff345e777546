/*
 * Handles both outcomes of a DescribeReceiptRule call. The error path reads the body, parses it as
 * an XML error and maps its code to a typed SesException before throwing. The success path first
 * checks that the envelope's first field is the DescribeReceiptRuleResult element. It then reads
 * the Rule field into the builder.
 */
package aws.sdk.kotlin.services.ses.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.xml.parseRestXmlErrorResponse
import aws.sdk.kotlin.services.ses.model.DescribeReceiptRuleResponse
import aws.sdk.kotlin.services.ses.model.SesException
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.xml.XmlDeserializer
import aws.smithy.kotlin.runtime.serde.xml.XmlNamespace
import aws.smithy.kotlin.runtime.serde.xml.XmlSerialName

internal suspend fun throwDescribeReceiptRuleError(context: ExecutionContext, response: HttpResponse): Nothing {
    val payload = response.body.readAll()
    // readAll consumes the body, so the bytes already read are attached again for the exception
    // deserializers and error metadata below.
    val wrappedResponse = response.withPayload(payload)
    val errorDetails = try {
        // A missing body raises an error inside the try, so it ends up as the same SesException as
        // a malformed one.
        val payload = payload ?: error("unable to parse error from empty response")
        parseRestXmlErrorResponse(payload)
    } catch (ex: Exception) {
        // The parse failure is kept as the cause, and metadata is set with null details because no
        // error code could be read.
        val ex = SesException("Failed to parse response as 'awsQuery' error", ex)
        ex.setAseErrorMetadata(wrappedResponse, null)
        throw ex
    }

    // For example, code "RuleSetDoesNotExist" builds a RuleSetDoesNotExistException from the
    // response. An unknown code becomes a plain SesException carrying only the parsed message.
    val ex: SesException = when (errorDetails.code) {
        "RuleDoesNotExist" -> RuleDoesNotExistExceptionDeserializer().deserialize(context, wrappedResponse)
        "RuleSetDoesNotExist" -> RuleSetDoesNotExistExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> SesException(errorDetails.message)
    }
    ex.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializeDescribeReceiptRuleOperationBody(builder: DescribeReceiptRuleResponse.Builder, payload: ByteArray) {
    val deserializer = XmlDeserializer(payload)

    // unwrap the result element from the response envelope
    val resultDescriptor = SdkFieldDescriptor(SerialKind.Struct, XmlSerialName("DescribeReceiptRuleResult"))
    val wrapperDescriptor = SdkObjectDescriptor.build {
        trait(XmlSerialName("DescribeReceiptRuleResponse"))
        field(resultDescriptor)
    }
    val wrapper = deserializer.deserializeStruct(wrapperDescriptor)
    // If the envelope's first field is not the result element, parsing stops with a
    // DeserializationException.
    if (wrapper.findNextFieldIndex() != resultDescriptor.index) {
        throw DeserializationException("failed to unwrap DescribeReceiptRule response")
    }

    val RULE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, XmlSerialName("Rule"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(XmlNamespace("http://ses.amazonaws.com/doc/2010-12-01/"))
        trait(XmlSerialName("DescribeReceiptRuleResult"))
        field(RULE_DESCRIPTOR)
    }

    // The loop runs until findNextFieldIndex returns null, and unrecognised elements are skipped.
    // If Rule appears twice, the later value replaces the earlier one.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        build@ while (true) {
            when (findNextFieldIndex()) {
                RULE_DESCRIPTOR.index -> builder.rule = deserializeReceiptRuleDocument(deserializer)
                null -> break@build
                else -> skipValue()
            }
        }
    }
}
