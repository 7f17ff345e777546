/*
 * Holds the two helpers the GetTemplate deserializer calls. One turns a failed response into a
 * thrown exception, and the other reads a successful XML body into a response builder. Both read
 * the whole body as bytes, and the error path rewraps those bytes so a later reader can read them
 * again.
 */
@file:JvmName("GetTemplateOperationDeserializerKt")

package aws.sdk.kotlin.services.ses.transform

import aws.sdk.kotlin.runtime.http.ErrorDetails
import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.xml.parseRestXmlErrorResponse
import aws.sdk.kotlin.services.ses.model.GetTemplateResponse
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

/**
 * Reads the body once and parses its XML error details, then throws. A TemplateDoesNotExist code
 * yields the modeled exception, and any other code yields a generic SesException carrying the
 * parsed message.
 */
internal suspend fun throwGetTemplateError(context: ExecutionContext, response: HttpResponse): Nothing {
    val payload = response.body.readAll()
    val wrappedResponse = response.withPayload(payload)

    // A null payload and any parse failure both end in the catch. It throws a SesException that
    // wraps the cause, with no error details attached.
    val errorDetails: ErrorDetails = try {
        payload?.let { parseRestXmlErrorResponse(it) }
            ?: error("unable to parse error from empty response")
    } catch (ex: Exception) {
        val exception = SesException("Failed to parse response as 'awsQuery' error", ex)
        setAseErrorMetadata(exception, wrappedResponse, null)
        throw exception
    }

    if (errorDetails.code == "TemplateDoesNotExist") {
        // wrappedResponse holds the payload already read above, so the modeled deserializer can
        // read the body again.
        val exception = TemplateDoesNotExistExceptionDeserializer().deserialize(context, wrappedResponse)
        setAseErrorMetadata(exception, wrappedResponse, errorDetails)
        throw exception
    }

    // Any other error code, including an unknown one, falls through to this generic exception with
    // the parsed message.
    val exception = SesException(errorDetails.message)
    setAseErrorMetadata(exception, wrappedResponse, errorDetails)
    throw exception
}

/**
 * Expects a GetTemplateResponse element that contains GetTemplateResult. If the first field found
 * inside the outer element is not that result, it throws DeserializationException.
 */
internal fun deserializeGetTemplateOperationBody(builder: GetTemplateResponse.Builder, payload: ByteArray) {
    val deserializer = XmlDeserializer(payload)

    // step into the GetTemplateResponse/GetTemplateResult wrapper before reading the result fields
    val resultDescriptor = SdkFieldDescriptor(SerialKind.Struct, XmlSerialName("GetTemplateResult"))
    val wrapperDescriptor = SdkObjectDescriptor.build {
        trait(XmlSerialName("GetTemplateResponse"))
        field(resultDescriptor)
    }

    val wrapper = deserializer.deserializeStruct(wrapperDescriptor)
    if (wrapper.findNextFieldIndex() != resultDescriptor.index) {
        throw DeserializationException("failed to unwrap GetTemplate response")
    }

    val TEMPLATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, XmlSerialName("Template"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(XmlNamespace("http://ses.amazonaws.com/doc/2010-12-01/"))
        trait(XmlSerialName("GetTemplateResult"))
        field(TEMPLATE_DESCRIPTOR)
    }

    // Reads the fields of the result element until none remain. Template is decoded by
    // deserializeTemplateDocument from the same deserializer, and every other element is skipped,
    // so unknown fields are tolerated. A repeated Template overwrites the earlier one on the
    // builder.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                TEMPLATE_DESCRIPTOR.index -> builder.template = deserializeTemplateDocument(
                    deserializer,
                )
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
