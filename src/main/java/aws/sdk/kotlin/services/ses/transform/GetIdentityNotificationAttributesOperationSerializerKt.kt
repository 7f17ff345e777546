/*
 * Encodes the request as a form-URL body. The object descriptor's QueryLiteral traits supply the
 * Action and Version pairs, and the Identities list is the only input-dependent field.
 */
package aws.sdk.kotlin.services.ses.transform

import aws.sdk.kotlin.services.ses.model.GetIdentityNotificationAttributesRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.formurl.FormUrlSerialName
import aws.smithy.kotlin.runtime.serde.formurl.FormUrlSerializer
import aws.smithy.kotlin.runtime.serde.formurl.QueryLiteral
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeGetIdentityNotificationAttributesOperationBody(context: ExecutionContext, input: GetIdentityNotificationAttributesRequest): ByteArray {
    val serializer = FormUrlSerializer()

    val IDENTITIES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, FormUrlSerialName("Identities"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(FormUrlSerialName("GetIdentityNotificationAttributesRequest"))
        trait(QueryLiteral("Action", "GetIdentityNotificationAttributes"))
        trait(QueryLiteral("Version", "2010-12-01"))
        field(IDENTITIES_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // When identities is null, no Identities field is written at all. The body then carries
        // only the literal pairs.
        if (input.identities != null) {
            listField(IDENTITIES_DESCRIPTOR) {
                // Identities are written as strings in list order. FormUrlSerializer decides how
                // the list members are named in the encoded output.
                for (el0 in input.identities) {
                    serializeString(el0)
                }
            }
        }
    }
    // The serializer is created per call, so the returned bytes hold only this request's fields.
    return serializer.toByteArray()
}
