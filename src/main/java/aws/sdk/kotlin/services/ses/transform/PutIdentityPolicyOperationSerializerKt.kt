/*
 * Encodes a PutIdentityPolicyRequest as a form-url body. It first describes the Identity, Policy
 * and PolicyName fields, then writes those that are set, and returns the finished bytes for the
 * request serializer to wrap.
 */
package aws.sdk.kotlin.services.ses.transform

import aws.sdk.kotlin.services.ses.model.PutIdentityPolicyRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.formurl.FormUrlSerialName
import aws.smithy.kotlin.runtime.serde.formurl.FormUrlSerializer
import aws.smithy.kotlin.runtime.serde.formurl.QueryLiteral
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializePutIdentityPolicyOperationBody(context: ExecutionContext, input: PutIdentityPolicyRequest): ByteArray {
    val serializer = FormUrlSerializer()
    // The descriptors are rebuilt on each call. Each serial name becomes the key in the form body.
    val IDENTITY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("Identity"))
    val POLICY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("Policy"))
    val POLICYNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("PolicyName"))
    // The QueryLiteral traits attach the fixed Action and Version pairs to the struct, apart from
    // any input field.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(FormUrlSerialName("PutIdentityPolicyRequest"))
        trait(QueryLiteral("Action", "PutIdentityPolicy"))
        trait(QueryLiteral("Version", "2010-12-01"))
        field(IDENTITY_DESCRIPTOR)
        field(POLICY_DESCRIPTOR)
        field(POLICYNAME_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Null members are skipped, not sent as empty values. With only identity set, the body
        // holds Identity along with the literals.
        input.identity?.let { field(IDENTITY_DESCRIPTOR, it) }
        input.policy?.let { field(POLICY_DESCRIPTOR, it) }
        input.policyName?.let { field(POLICYNAME_DESCRIPTOR, it) }
    }

    return serializer.toByteArray()
}
