/*
 * Encodes a VerifyDomainIdentityRequest as a form-url body for the query protocol. The fixed
 * Action and Version pairs are attached as traits on the object descriptor, and the domain is
 * added as a field only when it is present.
 */
package aws.sdk.kotlin.services.ses.transform

import aws.sdk.kotlin.services.ses.model.VerifyDomainIdentityRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.formurl.FormUrlSerialName
import aws.smithy.kotlin.runtime.serde.formurl.FormUrlSerializer
import aws.smithy.kotlin.runtime.serde.formurl.QueryLiteral
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeVerifyDomainIdentityOperationBody(context: ExecutionContext, input: VerifyDomainIdentityRequest): ByteArray {
    val serializer = FormUrlSerializer()
    // The object descriptor is rebuilt on each call, while the field descriptor is shared at file
    // level.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(FormUrlSerialName("VerifyDomainIdentityRequest"))
        // QueryLiteral traits add constant name/value pairs, so every body carries
        // Action=VerifyDomainIdentity and Version=2010-12-01 whatever the input contains.
        trait(QueryLiteral("Action", "VerifyDomainIdentity"))
        trait(QueryLiteral("Version", "2010-12-01"))
        field(DOMAIN_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null domain leaves the Domain key out of the body entirely, rather than writing an
        // empty value.
        input.domain?.let { field(DOMAIN_DESCRIPTOR, it)}
    }
    return serializer.toByteArray()
}

private val DOMAIN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("Domain"))
