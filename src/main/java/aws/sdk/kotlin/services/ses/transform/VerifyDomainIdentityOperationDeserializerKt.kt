/*
 * Turns a VerifyDomainIdentity HTTP response into either an SesException or a filled response
 * builder. throwVerifyDomainIdentityError reads the whole body, parses it as an XML error and
 * always throws. deserializeVerifyDomainIdentityOperationBody first steps into the
 * VerifyDomainIdentityResponse root and then into the VerifyDomainIdentityResult element within
 * it. It then reads VerificationToken from that element using the shared descriptors below.
 */
package aws.sdk.kotlin.services.ses.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.xml.parseRestXmlErrorResponse
import aws.sdk.kotlin.services.ses.model.SesException
import aws.sdk.kotlin.services.ses.model.VerifyDomainIdentityResponse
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
 * Returns Nothing: every path ends in a throw, so callers can treat a call as terminal.
 */
internal suspend fun throwVerifyDomainIdentityError(context: ExecutionContext, response: HttpResponse): Nothing {
    // The body is read in full once, because it is needed both for parsing and for the error
    // metadata attached through the wrapped response.
    val payload: ByteArray? = response.body.readAll()
    val wrappedResponse = response.withPayload(payload)
    val errorDetails = try {
        // A null payload reaches error(), which throws inside the try, so it is reported like any
        // other parse failure.
        payload?.let { parseRestXmlErrorResponse(payload) } ?: error("unable to parse error from empty response")
    } catch (ex: Exception) {
        // Any parse failure becomes an SesException that keeps the original as its cause, and null
        // error details are passed on.
        throw SesException("Failed to parse response as 'awsQuery' error", ex).also {
            it.setAseErrorMetadata(wrappedResponse, null)
        }
    }

    val ex = SesException(errorDetails.message)

    throw ex.also {
        it.setAseErrorMetadata(wrappedResponse, errorDetails)
    }
}


/**
 * Shared by OBJ_DESCRIPTOR and the field match in the read loop, so both refer to the same
 * descriptor index.
 */
private val VERIFICATIONTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("VerificationToken"))

private val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
    trait(XmlNamespace("http://ses.amazonaws.com/doc/2010-12-01/"))
    trait(XmlSerialName("VerifyDomainIdentityResult"))
    field(VERIFICATIONTOKEN_DESCRIPTOR)
}

internal fun deserializeVerifyDomainIdentityOperationBody(builder: VerifyDomainIdentityResponse.Builder, payload: ByteArray) {
     val deserializer = XmlDeserializer(payload)
     // the result struct is wrapped in a VerifyDomainIdentityResponse element
     val RESULT_WRAPPER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, XmlSerialName("VerifyDomainIdentityResult"))
     val rootDescriptor = SdkObjectDescriptor.build {
         trait(XmlSerialName("VerifyDomainIdentityResponse"))
         field(RESULT_WRAPPER_DESCRIPTOR)
     }
     val wrapperStruct = deserializer.deserializeStruct(rootDescriptor)
     // The first field found under the root must be the result wrapper; any other field, or none,
     // stops deserialization here.
     if (wrapperStruct.findNextFieldIndex() != RESULT_WRAPPER_DESCRIPTOR.index) throw DeserializationException("failed to unwrap VerifyDomainIdentity response")
     // Continues on the same deserializer, now positioned inside the result element, so
     // OBJ_DESCRIPTOR describes that inner element.
     deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
         loop@while (true) {
             when (findNextFieldIndex()) {
                VERIFICATIONTOKEN_DESCRIPTOR.index -> builder.verificationToken = deserializeString()
                // A null index means no fields remain, and unrecognised fields are skipped so that
                // extra elements do not cause a failure.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
