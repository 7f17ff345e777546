/*
 * Turns a TestRenderTemplate HTTP response into a TestRenderTemplateResponse or into a thrown
 * error. A failed status goes to throwTestRenderTemplateError, which passes throwSesError a
 * mapping from error code to exception deserializer. A successful body is unwrapped from the
 * TestRenderTemplateResponse envelope, and the RenderedTemplate string is read from the result
 * element.
 */
package aws.sdk.kotlin.services.ses.transform

import aws.sdk.kotlin.services.ses.model.TestRenderTemplateResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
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

internal class TestRenderTemplateOperationDeserializer : HttpDeserialize<TestRenderTemplateResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): TestRenderTemplateResponse {
        // The error function returns Nothing, so on a failed status control never reaches the body
        // parsing below.
        if (!response.status.isSuccess()) throwTestRenderTemplateError(context, response)
        val builder = TestRenderTemplateResponse.Builder()
        response.body.readAll()?.let { deserializeTestRenderTemplateOperationBody(builder, it) }
        return builder.build()
    }
}

/**
 * Only the TemplateDoesNotExist code has its own deserializer. For any other code the lambda
 * returns null, and throwSesError handles the error without it.
 */
internal suspend fun throwTestRenderTemplateError(context: ExecutionContext, response: HttpResponse): Nothing = throwSesError(context, response) {
    when (it) {
        "TemplateDoesNotExist" -> TemplateDoesNotExistExceptionDeserializer()
        else -> null
    }
}

internal fun deserializeTestRenderTemplateOperationBody(builder: TestRenderTemplateResponse.Builder, payload: ByteArray) {
    val deserializer = XmlDeserializer(payload)
    val RESULT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, XmlSerialName("TestRenderTemplateResult"))
    val WRAPPER_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(XmlSerialName("TestRenderTemplateResponse"))
        field(RESULT_DESCRIPTOR)
    }
    // The first field inside the wrapper must be TestRenderTemplateResult. Any other first
    // element, or none at all, makes findNextFieldIndex differ from the result index, and this
    // throws DeserializationException.
    if (deserializer.deserializeStruct(WRAPPER_DESCRIPTOR).findNextFieldIndex() != RESULT_DESCRIPTOR.index) {
        throw DeserializationException("failed to unwrap TestRenderTemplate response")
    }
    val RENDEREDTEMPLATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("RenderedTemplate"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(XmlNamespace("http://ses.amazonaws.com/doc/2010-12-01/"))
        trait(XmlSerialName("TestRenderTemplateResult"))
        field(RENDEREDTEMPLATE_DESCRIPTOR)
    }
    // Reading continues on the same deserializer inside the result element, so it depends on the
    // unwrap above having run. For a result holding <RenderedTemplate>text</RenderedTemplate>,
    // renderedTemplate becomes text, and other elements are skipped.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                RENDEREDTEMPLATE_DESCRIPTOR.index -> builder.renderedTemplate = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
