/*
 * Turns each typed request into one HTTP exchange and back. Every public operation method hands
 * its input to call, along with a newly made serializer and deserializer for that operation. call
 * builds a JDK HttpRequest from the serialized smithy request, sends it on the instance's single
 * HttpClient, and wraps the answer's status code and bytes in a smithy HttpResponse for the
 * deserializer. The endpoint fixes scheme, host and port for every call, while the serializer
 * supplies method, path, headers and body. Calls share nothing but that client, so they need no
 * set order.
 */
package aws.sdk.kotlin.services.ses

import aws.sdk.kotlin.services.ses.model.*
import aws.sdk.kotlin.services.ses.transform.*
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpStatusCode
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse.BodyHandlers
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/**
 * The SES Query API (2010-12-01) at [endpoint], e.g. "http://127.0.0.1:8025": one call per operation, each request sent as
 * a form post and its answer read into the response or thrown as a [SesException].
 */
public class SesClient(private val endpoint: String) {
    /**
     * Built with JDK defaults once per SesClient and used by every operation, including calls
     * running at the same time.
     */
    private val http = HttpClient.newHttpClient()

    /**
     * Every operation method below has this shape: it only picks the serializer and deserializer
     * for its types, and it makes a new pair per call, so no operation carries state from one call
     * to the next.
     */
    public suspend fun createConfigurationSet(input: CreateConfigurationSetRequest): CreateConfigurationSetResponse =
        call(input, CreateConfigurationSetOperationSerializer(), CreateConfigurationSetOperationDeserializer())

    public suspend fun createConfigurationSetEventDestination(input: CreateConfigurationSetEventDestinationRequest): CreateConfigurationSetEventDestinationResponse =
        call(input, CreateConfigurationSetEventDestinationOperationSerializer(), CreateConfigurationSetEventDestinationOperationDeserializer())

    public suspend fun updateConfigurationSetEventDestination(input: UpdateConfigurationSetEventDestinationRequest): UpdateConfigurationSetEventDestinationResponse =
        call(input, UpdateConfigurationSetEventDestinationOperationSerializer(), UpdateConfigurationSetEventDestinationOperationDeserializer())

    public suspend fun createConfigurationSetTrackingOptions(input: CreateConfigurationSetTrackingOptionsRequest): CreateConfigurationSetTrackingOptionsResponse =
        call(input, CreateConfigurationSetTrackingOptionsOperationSerializer(), CreateConfigurationSetTrackingOptionsOperationDeserializer())

    public suspend fun updateConfigurationSetReputationMetricsEnabled(input: UpdateConfigurationSetReputationMetricsEnabledRequest): UpdateConfigurationSetReputationMetricsEnabledResponse =
        call(input, UpdateConfigurationSetReputationMetricsEnabledOperationSerializer(), UpdateConfigurationSetReputationMetricsEnabledOperationDeserializer())

    public suspend fun describeConfigurationSet(input: DescribeConfigurationSetRequest): DescribeConfigurationSetResponse =
        call(input, DescribeConfigurationSetOperationSerializer(), DescribeConfigurationSetOperationDeserializer())

    public suspend fun sendEmail(input: SendEmailRequest): SendEmailResponse =
        call(input, SendEmailOperationSerializer(), SendEmailOperationDeserializer())

    public suspend fun sendRawEmail(input: SendRawEmailRequest): SendRawEmailResponse =
        call(input, SendRawEmailOperationSerializer(), SendRawEmailOperationDeserializer())

    public suspend fun sendTemplatedEmail(input: SendTemplatedEmailRequest): SendTemplatedEmailResponse =
        call(input, SendTemplatedEmailOperationSerializer(), SendTemplatedEmailOperationDeserializer())

    public suspend fun getTemplate(input: GetTemplateRequest): GetTemplateResponse =
        call(input, GetTemplateOperationSerializer(), GetTemplateOperationDeserializer())

    public suspend fun testRenderTemplate(input: TestRenderTemplateRequest): TestRenderTemplateResponse =
        call(input, TestRenderTemplateOperationSerializer(), TestRenderTemplateOperationDeserializer())

    public suspend fun createCustomVerificationEmailTemplate(input: CreateCustomVerificationEmailTemplateRequest): CreateCustomVerificationEmailTemplateResponse =
        call(input, CreateCustomVerificationEmailTemplateOperationSerializer(), CreateCustomVerificationEmailTemplateOperationDeserializer())

    public suspend fun listCustomVerificationEmailTemplates(input: ListCustomVerificationEmailTemplatesRequest): ListCustomVerificationEmailTemplatesResponse =
        call(input, ListCustomVerificationEmailTemplatesOperationSerializer(), ListCustomVerificationEmailTemplatesOperationDeserializer())

    public suspend fun sendCustomVerificationEmail(input: SendCustomVerificationEmailRequest): SendCustomVerificationEmailResponse =
        call(input, SendCustomVerificationEmailOperationSerializer(), SendCustomVerificationEmailOperationDeserializer())

    public suspend fun verifyEmailAddress(input: VerifyEmailAddressRequest): VerifyEmailAddressResponse =
        call(input, VerifyEmailAddressOperationSerializer(), VerifyEmailAddressOperationDeserializer())

    public suspend fun verifyDomainIdentity(input: VerifyDomainIdentityRequest): VerifyDomainIdentityResponse =
        call(input, VerifyDomainIdentityOperationSerializer(), VerifyDomainIdentityOperationDeserializer())

    public suspend fun verifyDomainDkim(input: VerifyDomainDkimRequest): VerifyDomainDkimResponse =
        call(input, VerifyDomainDkimOperationSerializer(), VerifyDomainDkimOperationDeserializer())

    public suspend fun listIdentities(input: ListIdentitiesRequest): ListIdentitiesResponse =
        call(input, ListIdentitiesOperationSerializer(), ListIdentitiesOperationDeserializer())

    public suspend fun getIdentityNotificationAttributes(input: GetIdentityNotificationAttributesRequest): GetIdentityNotificationAttributesResponse =
        call(input, GetIdentityNotificationAttributesOperationSerializer(), GetIdentityNotificationAttributesOperationDeserializer())

    public suspend fun getIdentityMailFromDomainAttributes(input: GetIdentityMailFromDomainAttributesRequest): GetIdentityMailFromDomainAttributesResponse =
        call(input, GetIdentityMailFromDomainAttributesOperationSerializer(), GetIdentityMailFromDomainAttributesOperationDeserializer())

    public suspend fun putIdentityPolicy(input: PutIdentityPolicyRequest): PutIdentityPolicyResponse =
        call(input, PutIdentityPolicyOperationSerializer(), PutIdentityPolicyOperationDeserializer())

    public suspend fun listIdentityPolicies(input: ListIdentityPoliciesRequest): ListIdentityPoliciesResponse =
        call(input, ListIdentityPoliciesOperationSerializer(), ListIdentityPoliciesOperationDeserializer())

    public suspend fun describeReceiptRule(input: DescribeReceiptRuleRequest): DescribeReceiptRuleResponse =
        call(input, DescribeReceiptRuleOperationSerializer(), DescribeReceiptRuleOperationDeserializer())

    public suspend fun setActiveReceiptRuleSet(input: SetActiveReceiptRuleSetRequest): SetActiveReceiptRuleSetResponse =
        call(input, SetActiveReceiptRuleSetOperationSerializer(), SetActiveReceiptRuleSetOperationDeserializer())

    public suspend fun listReceiptFilters(input: ListReceiptFiltersRequest): ListReceiptFiltersResponse =
        call(input, ListReceiptFiltersOperationSerializer(), ListReceiptFiltersOperationDeserializer())

    /**
     * Runs one exchange in four steps: serialize, copy onto a JDK request, send and wait, then
     * deserialize. Nothing is caught here, so an exception from any of these steps reaches the
     * caller of the operation method.
     */
    private suspend fun <I, O> call(input: I, serializer: HttpSerialize<I>, deserializer: HttpDeserialize<O>): O {
        // The same context goes to serialize and to deserialize, tying the two halves of this
        // exchange together; a new one per call keeps exchanges apart.
        val context = ExecutionContext()
        val request = serializer.serialize(context, input)
        // Only the path of the serialized URL is used; scheme, host and port come from endpoint.
        // trimEnd removes every trailing slash first, so an endpoint ending in "/" joined with a
        // path "/x" yields one slash before x, not two. The body is read fully into memory, and a
        // null from readAll is sent as zero bytes.
        val builder = HttpRequest.newBuilder(URI.create(endpoint.trimEnd('/') + request.url.path))
            .method(request.method.name, HttpRequest.BodyPublishers.ofByteArray(request.body.readAll() ?: ByteArray(0)))
        // Copies each header entry. The JDK builder rejects names it reserves for itself, such as
        // Host or Content-Length, with IllegalArgumentException, so such a header set by a
        // serializer ends the call here.
        request.headers.entries.forEach { (name, value) -> builder.header(name, value) }
        // Bridges the future from sendAsync into this coroutine: a transport error is rethrown at
        // this point, and otherwise the completed response becomes answer. suspendCoroutine does
        // not react to cancellation, so the coroutine stays suspended until the exchange finishes.
        val answer = suspendCoroutine { continuation ->
            http.sendAsync(builder.build(), BodyHandlers.ofByteArray()).whenComplete { response, error ->
                if (error != null) continuation.resumeWithException(error) else continuation.resume(response)
            }
        }
        // A zero-length answer becomes HttpBody.Empty; any other is wrapped as ByteArrayContent
        // over the received bytes.
        val body = answer.body().takeIf { it.isNotEmpty() }?.let(::ByteArrayContent) ?: HttpBody.Empty
        // The status is passed on unchecked, so error statuses reach the deserializer just like
        // 200. Only status and body are handed over, not the answer's headers.
        return deserializer.deserialize(context, HttpResponse(HttpStatusCode(answer.statusCode()), body))
    }
}
