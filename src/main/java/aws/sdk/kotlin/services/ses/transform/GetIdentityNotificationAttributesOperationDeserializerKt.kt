/*
 * Turns a GetIdentityNotificationAttributes HTTP response into either a thrown SesException or a
 * filled response builder. On the error path, the whole body is read and parsed as an XML error
 * document, and the result is attached to the exception through setAseErrorMetadata. On the
 * success path, the outer response element is opened first, and the next field must be the result
 * element. The result struct is then read from that same deserializer, and the
 * NotificationAttributes map is collected entry by entry through
 * deserializeIdentityNotificationAttributesDocument.
 */
package aws.sdk.kotlin.services.ses.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.xml.parseRestXmlErrorResponse
import aws.sdk.kotlin.services.ses.model.GetIdentityNotificationAttributesResponse
import aws.sdk.kotlin.services.ses.model.IdentityNotificationAttributes
import aws.sdk.kotlin.services.ses.model.SesException
import aws.smithy.kotlin.runtime.client.ExecutionContext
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

internal suspend fun throwGetIdentityNotificationAttributesError(context: ExecutionContext, response: HttpResponse): Nothing {
    // The body is read in full, and the wrapped response carries those bytes, so the error
    // metadata can be attached whether or not parsing succeeds.
    val payload = response.body.readAll()
    val wrapped = response.withPayload(payload)

    val errorDetails = try {
        // A null payload makes checkNotNull throw IllegalStateException, which the catch below
        // turns into a SesException with null error details.
        checkNotNull(payload) { "unable to parse error from empty response" }
        parseRestXmlErrorResponse(payload)
    } catch (e: Exception) {
        val ex = SesException("Failed to parse response as 'awsQuery' error", e)
        ex.setAseErrorMetadata(wrapped, null)
        throw ex
    }

    // The exception message comes from the parsed error, and the parsed details are attached
    // alongside the wrapped response.
    val ex = SesException(errorDetails.message)
    ex.setAseErrorMetadata(wrapped, errorDetails)
    throw ex
}

internal fun deserializeGetIdentityNotificationAttributesOperationBody(builder: GetIdentityNotificationAttributesResponse.Builder, payload: ByteArray) {
    val deserializer = XmlDeserializer(payload)
    // The result element is wrapped inside the response element; step into it first
    val GETIDENTITYNOTIFICATIONATTRIBUTESRESULT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, XmlSerialName("GetIdentityNotificationAttributesResult"))
    val WRAPPER_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(XmlSerialName("GetIdentityNotificationAttributesResponse"))
        field(GETIDENTITYNOTIFICATIONATTRIBUTESRESULT_DESCRIPTOR)
    }
    val wrapper = deserializer.deserializeStruct(WRAPPER_DESCRIPTOR)
    // A missing result element makes findNextFieldIndex return null, which also fails this check.
    // Passing it leaves the deserializer inside the result, where the struct read below continues.
    if (wrapper.findNextFieldIndex() != GETIDENTITYNOTIFICATIONATTRIBUTESRESULT_DESCRIPTOR.index) {
        throw DeserializationException("failed to unwrap GetIdentityNotificationAttributes response")
    }
    val NOTIFICATIONATTRIBUTES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, XmlSerialName("NotificationAttributes"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(XmlNamespace("http://ses.amazonaws.com/doc/2010-12-01/"))
        trait(XmlSerialName("GetIdentityNotificationAttributesResult"))
        field(NOTIFICATIONATTRIBUTES_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while(true) {
            when(findNextFieldIndex()) {
                NOTIFICATIONATTRIBUTES_DESCRIPTOR.index -> {
                    deserializer.deserializeMap(NOTIFICATIONATTRIBUTES_DESCRIPTOR) {
                        // A later entry with the same key overwrites an earlier one. For example,
                        // entries a to X, b with no value, then a to Y give {a: Y}, and b is
                        // dropped after deserializeNull consumes it.
                        val col0 = mutableMapOf<String, IdentityNotificationAttributes>()
                        while(hasNextEntry()) {
                            val k0 = key()
                            if (nextHasValue()) {
                                val el0 = deserializeIdentityNotificationAttributesDocument(deserializer)
                                col0[k0] = el0
                                continue
                            }
                            deserializeNull()
                        }
                        // The builder gets the collected map even when it is empty. If the
                        // NotificationAttributes element never appears, the builder field is left
                        // untouched.
                        builder.notificationAttributes = col0
                    }
                }
                // Reaching null means the result struct has no more fields, so the loop exits.
                // Unknown fields are skipped instead, which keeps the reader aligned for the next
                // field.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
