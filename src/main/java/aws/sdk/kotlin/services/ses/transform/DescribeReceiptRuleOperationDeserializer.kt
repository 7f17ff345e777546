/*
 * Turns the HTTP response of a DescribeReceiptRule call into a DescribeReceiptRuleResponse. A
 * non-success status goes to the error path, which always throws. Otherwise the body fills a
 * builder.
 */
package aws.sdk.kotlin.services.ses.transform

import aws.sdk.kotlin.services.ses.model.DescribeReceiptRuleResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

internal class DescribeReceiptRuleOperationDeserializer : HttpDeserialize<DescribeReceiptRuleResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): DescribeReceiptRuleResponse {
        if (!response.status.isSuccess()) {
            throwDescribeReceiptRuleError(context, response)
        }

        val builder = DescribeReceiptRuleResponse.Builder()

        // When readAll yields null, parsing is skipped and the built response has no rule set.
        response.body.readAll()?.let {
            deserializeDescribeReceiptRuleOperationBody(builder, it)
        }

        return builder.build()
    }
}
