/*
 * Drives the generated operation serializer and deserializer directly, without a server, to check
 * the Query wire format. answer wraps a body in a 400 response, and the tests expect the
 * deserializer to throw. An XML error body must become the typed exception named by its Code, with
 * message, code and request id copied. An empty body must still yield an SesException. The last
 * test serializes a nested request and compares the whole form-encoded body.
 */
package aws.sdk.kotlin.services.ses.transform

import aws.sdk.kotlin.services.ses.model.CreateConfigurationSetEventDestinationRequest
import aws.sdk.kotlin.services.ses.model.EventDestination
import aws.sdk.kotlin.services.ses.model.EventType
import aws.sdk.kotlin.services.ses.model.KinesisFirehoseDestination
import aws.sdk.kotlin.services.ses.model.LimitExceededException
import aws.sdk.kotlin.services.ses.model.SesException
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpStatusCode
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import kotlinx.coroutines.runBlocking
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertIs

class WireTest {
    /**
     * Status is always 400 so the tests reach the error path; a null body becomes HttpBody.Empty.
     */
    private fun answer(body: String?) =
        HttpResponse(HttpStatusCode(400), body?.let { ByteArrayContent(it.encodeToByteArray()) } ?: HttpBody.Empty)

    @Test
    fun errorAnswerBecomesTypedExceptionWithServiceMessageAndCode() = runBlocking<Unit> {
        // Code picks the exception type and Message becomes its message; RequestId sits outside
        // Error yet must still reach requestId.
        val xml = """<ErrorResponse xmlns="http://ses.amazonaws.com/doc/2010-12-01/"><Error><Type>Sender</Type>
            <Code>LimitExceeded</Code><Message>Too many sets.</Message></Error><RequestId>r-1</RequestId></ErrorResponse>"""
        val ex = assertFailsWith<LimitExceededException> {
            CreateConfigurationSetOperationDeserializer().deserialize(ExecutionContext(), answer(xml))
        }
        assertEquals("Too many sets.", ex.message)
        assertEquals("LimitExceeded", ex.errorCode)
        assertEquals("r-1", ex.requestId)
    }

    @Test
    fun emptyErrorAnswerBecomesSesExceptionCausedByTheParseFailure() = runBlocking<Unit> {
        val ex = assertFailsWith<SesException> {
            CreateConfigurationSetOperationDeserializer().deserialize(ExecutionContext(), answer(null))
        }
        // With no body there is nothing to parse, so a plain SesException is expected, caused by
        // the parse failure and carrying no error code.
        assertIs<IllegalStateException>(ex.cause)
        assertEquals(null, ex.errorCode)
    }

    @Test
    fun nestedStructuresAndListsAreWrittenWithPrefixes() = runBlocking<Unit> {
        val request = CreateConfigurationSetEventDestinationRequest {
            // The space in the name must come out as %20.
            configurationSetName = "set 1"
            eventDestination = EventDestination {
                name = "to-firehose"
                enabled = true
                matchingEventTypes = listOf(EventType.Send, EventType.Bounce)
                kinesisFirehoseDestination = KinesisFirehoseDestination {
                    iamRoleArn = "arn:aws:iam::1:role/r"
                    deliveryStreamArn = "arn:aws:firehose:us-east-1:1:deliverystream/s"
                }
            }
        }
        val body = CreateConfigurationSetEventDestinationOperationSerializer().serialize(ExecutionContext(), request).body.readAll()
        // The expected body puts Action and Version first, then members in order. Nested members
        // are prefixed by their parent names with dots, and list items become member.1, member.2
        // and so on. Enum values use their lowercase wire names, and : and / are percent-encoded.
        assertEquals(
            "Action=CreateConfigurationSetEventDestination&Version=2010-12-01&ConfigurationSetName=set%201" +
                "&EventDestination.Name=to-firehose&EventDestination.Enabled=true" +
                "&EventDestination.MatchingEventTypes.member.1=send&EventDestination.MatchingEventTypes.member.2=bounce" +
                "&EventDestination.KinesisFirehoseDestination.IAMRoleARN=arn%3Aaws%3Aiam%3A%3A1%3Arole%2Fr" +
                "&EventDestination.KinesisFirehoseDestination.DeliveryStreamARN=arn%3Aaws%3Afirehose%3Aus-east-1%3A1%3Adeliverystream%2Fs",
            body!!.decodeToString(),
        )
    }
}
