/*
 * Builds the DescribeReceiptRule call as a form-url-encoded POST to the root path. serialize sets
 * the method and path, then fills the body from serializeDescribeReceiptRuleOperationBody. That
 * function writes the Action and Version literals and the two rule-name fields through a fresh
 * FormUrlSerializer and returns the finished bytes.
 */
package aws.sdk.kotlin.services.ses.transform

import aws.sdk.kotlin.services.ses.model.DescribeReceiptRuleRequest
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

internal class DescribeReceiptRuleOperationSerializer : HttpSerialize<DescribeReceiptRuleRequest> {
    override suspend fun serialize(context: ExecutionContext, input: DescribeReceiptRuleRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url { path = "/" }
        builder.body = ByteArrayContent(serializeDescribeReceiptRuleOperationBody(context, input))
        if (builder.body !is HttpBody.Empty) builder.headers.setMissing("Content-Type", "application/x-www-form-urlencoded")
        return builder
    }
}

internal fun serializeDescribeReceiptRuleOperationBody(context: ExecutionContext, input: DescribeReceiptRuleRequest): ByteArray {
    val serializer = FormUrlSerializer()
    val RULESETNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("RuleSetName"))
    val RULENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("RuleName"))
    // The QueryLiteral traits add fixed Action and Version pairs to every body, whatever the input
    // holds. The name trait labels the struct for the serializer.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(FormUrlSerialName("DescribeReceiptRuleRequest"))
        trait(QueryLiteral("Action", "DescribeReceiptRule"))
        trait(QueryLiteral("Version", "2010-12-01"))
        field(RULESETNAME_DESCRIPTOR)
        field(RULENAME_DESCRIPTOR)
    }
    // Null members are skipped rather than written empty. For example, a request with only
    // ruleSetName set yields the Action, Version and RuleSetName pairs and no RuleName pair.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.ruleSetName?.let { field(RULESETNAME_DESCRIPTOR, it) }
        input.ruleName?.let { field(RULENAME_DESCRIPTOR, it) }
    }
    // The bytes are taken only after serializeStruct has returned, so the struct is complete when
    // it is read out.
    return serializer.toByteArray()
}
