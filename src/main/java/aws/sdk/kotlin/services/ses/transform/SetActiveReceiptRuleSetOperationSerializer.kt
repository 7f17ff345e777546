/*
 * Builds the HTTP request for SetActiveReceiptRuleSet as a POST to the root path whose body is the
 * form-url encoding of the request. The class calls the body function and sets the form content
 * type. The body function declares the Action and Version literals and the single RuleSetName
 * field.
 */
package aws.sdk.kotlin.services.ses.transform

import aws.sdk.kotlin.services.ses.model.SetActiveReceiptRuleSetRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.formurl.FormUrlSerialName
import aws.smithy.kotlin.runtime.serde.formurl.FormUrlSerializer
import aws.smithy.kotlin.runtime.serde.formurl.QueryLiteral
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal class SetActiveReceiptRuleSetOperationSerializer : HttpSerialize<SetActiveReceiptRuleSetRequest> {
    override suspend fun serialize(context: ExecutionContext, input: SetActiveReceiptRuleSetRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url { path = "/" }
        builder.body = ByteArrayContent(serializeSetActiveReceiptRuleSetOperationBody(context, input))
        // setMissing keeps any Content-Type already on the builder and adds the form type only
        // when none is set.
        if (builder.body !is HttpBody.Empty) builder.headers.setMissing("Content-Type", "application/x-www-form-urlencoded")
        return builder
    }
}

internal fun serializeSetActiveReceiptRuleSetOperationBody(context: ExecutionContext, input: SetActiveReceiptRuleSetRequest): ByteArray {
    val serializer = FormUrlSerializer()
    val RULESETNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("RuleSetName"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(FormUrlSerialName("SetActiveReceiptRuleSetRequest"))
        // The QueryLiteral traits put the fixed Action and Version pairs into the body. The body
        // therefore carries them even when ruleSetName is null and no RuleSetName key is written.
        trait(QueryLiteral("Action", "SetActiveReceiptRuleSet"))
        trait(QueryLiteral("Version", "2010-12-01"))
        field(RULESETNAME_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.ruleSetName?.let { field(RULESETNAME_DESCRIPTOR, it) }
    }
    // The bytes are taken only after serializeStruct returns, when the struct has been fully
    // written.
    return serializer.toByteArray()
}
