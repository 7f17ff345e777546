/*
 * Builds the ListReceiptFilters request as a POST to the root path. The input is not read: the
 * body is always the fixed form string naming the action and API version.
 */
package aws.sdk.kotlin.services.ses.transform

import aws.sdk.kotlin.services.ses.model.ListReceiptFiltersRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url

class ListReceiptFiltersOperationSerializer : HttpSerialize<ListReceiptFiltersRequest> {
    override suspend fun serialize(context: ExecutionContext, input: ListReceiptFiltersRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path = "/"
        }
        builder.body = ByteArrayContent("Action=ListReceiptFilters&Version=2010-12-01".encodeToByteArray())
        // setMissing keeps any Content-Type already set on the builder.
        builder.headers.setMissing("Content-Type", "application/x-www-form-urlencoded")
        return builder
    }
}
