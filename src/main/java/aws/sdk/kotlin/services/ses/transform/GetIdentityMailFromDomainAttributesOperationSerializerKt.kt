/*
 * Encodes a GetIdentityMailFromDomainAttributesRequest as a form-urlencoded byte array for the
 * request body. An object descriptor carries the Action and Version query literals and the one
 * Identities list field. serializeStruct then walks that descriptor and writes each identity
 * string in list order.
 */
package aws.sdk.kotlin.services.ses.transform

import aws.sdk.kotlin.services.ses.model.GetIdentityMailFromDomainAttributesRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.formurl.FormUrlSerialName
import aws.smithy.kotlin.runtime.serde.formurl.FormUrlSerializer
import aws.smithy.kotlin.runtime.serde.formurl.QueryLiteral
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeGetIdentityMailFromDomainAttributesOperationBody(context: ExecutionContext, input: GetIdentityMailFromDomainAttributesRequest): ByteArray {
    val serializer = FormUrlSerializer()
    val IDENTITIES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, FormUrlSerialName("Identities"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(FormUrlSerialName("GetIdentityMailFromDomainAttributesRequest"))
        trait(QueryLiteral("Action", "GetIdentityMailFromDomainAttributes"))
        trait(QueryLiteral("Version", "2010-12-01"))
        field(IDENTITIES_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null identities list writes no Identities entries, so only the Action and Version
        // literals reach the body. An empty list still enters listField, with no elements.
        if (input.identities != null) {
            listField(IDENTITIES_DESCRIPTOR) {
                for (el0 in input.identities) {
                    serializeString(el0)
                }
            }
        }
    }
    return serializer.toByteArray()
}
