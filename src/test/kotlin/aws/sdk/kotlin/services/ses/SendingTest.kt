/*
 * Sends mail through the shared client and checks the output by searching the lines StandIn
 * collects from the server for the returned message id. The init block verifies the domain
 * sender.test, so addresses at that domain may send, while addresses at unverified.test are
 * refused. email and raw build requests whose sender varies while everything else stays fixed. The
 * templated tests use a template named Welcome that no test creates, so it must already exist when
 * the run starts.
 */
package aws.sdk.kotlin.services.ses

import aws.sdk.kotlin.services.ses.model.Body
import aws.sdk.kotlin.services.ses.model.ConfigurationSetDoesNotExistException
import aws.sdk.kotlin.services.ses.model.Content
import aws.sdk.kotlin.services.ses.model.Destination
import aws.sdk.kotlin.services.ses.model.GetTemplateRequest
import aws.sdk.kotlin.services.ses.model.Message
import aws.sdk.kotlin.services.ses.model.MessageRejected
import aws.sdk.kotlin.services.ses.model.MessageTag
import aws.sdk.kotlin.services.ses.model.RawMessage
import aws.sdk.kotlin.services.ses.model.SendEmailRequest
import aws.sdk.kotlin.services.ses.model.SendRawEmailRequest
import aws.sdk.kotlin.services.ses.model.SendTemplatedEmailRequest
import aws.sdk.kotlin.services.ses.model.TemplateDoesNotExistException
import aws.sdk.kotlin.services.ses.model.TestRenderTemplateRequest
import aws.sdk.kotlin.services.ses.model.VerifyDomainIdentityRequest
import kotlinx.coroutines.runBlocking
import kotlin.test.Test
import kotlin.test.assertContains
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertNotNull
import kotlin.test.assertTrue

class SendingTest {
    private val ses = StandIn.client

    init {
        runBlocking { ses.verifyDomainIdentity(VerifyDomainIdentityRequest { domain = "sender.test" }) }
    }

    /**
     * Returns the first collected line holding the message id; a null id never matches, so
     * assertNotNull fails the test instead of matching an arbitrary line.
     */
    private fun sent(messageId: String?): String = assertNotNull(StandIn.mail.firstOrNull { messageId != null && messageId in it })

    private fun email(from: String, set: String? = null) = SendEmailRequest {
        // The sender goes in display-name form, yet the second test expects the bare address in
        // the rejection message.
        source = "News <$from>"
        // One address in each of To, Cc and Bcc; the first test expects all three in the written
        // line.
        destination = Destination { toAddresses = listOf("to@example.com"); ccAddresses = listOf("cc@example.com"); bccAddresses = listOf("bcc@example.com") }
        message = Message { subject = Content { data = "Hello" }; body = Body { text = Content { data = "plain" }; html = Content { data = "<b>rich</b>"; charset = "UTF-8" } } }
        tags = listOf(MessageTag { name = "campaign"; value = "spring" })
        configurationSetName = set
    }

    /**
     * CRLF line ends with an empty line between headers and body; the request carries no Source,
     * so the From header is the only sender.
     */
    private fun raw(from: String) = "From: $from\r\nTo: reader@example.com\r\nSubject: Raw\r\n\r\nraw body\r\n".encodeToByteArray()

    @Test
    fun sendEmailWritesTheMessageToEveryRecipient() = runBlocking<Unit> {
        val id = ses.sendEmail(email("news@sender.test")).messageId
        val line = sent(id)
        listOf("to@example.com", "cc@example.com", "bcc@example.com", "Hello", "plain", "<b>rich</b>", "spring").forEach { assertContains(line, it) }
    }

    @Test
    fun sendingNeedsAVerifiedSenderAndAnExistingConfigurationSet() = runBlocking<Unit> {
        val rejected = assertFailsWith<MessageRejected> { ses.sendEmail(email("someone@unverified.test")) }
        assertContains(rejected.message!!, "someone@unverified.test")
        // The sender is verified here, so the refusal can only come from the unknown configuration
        // set.
        assertFailsWith<ConfigurationSetDoesNotExistException> { ses.sendEmail(email("news@sender.test", set = "no-such-set")) }
    }

    @Test
    fun sendRawEmailTakesTheSenderFromTheFromHeaderWithoutSource() = runBlocking<Unit> {
        val id = ses.sendRawEmail(SendRawEmailRequest { rawMessage = RawMessage { data = raw("Desk <desk@sender.test>") } }).messageId
        assertContains(sent(id), "reader@example.com")
        // A bare From address at an unverified domain must be refused just like an unverified
        // Source in sendEmail.
        assertFailsWith<MessageRejected> {
            ses.sendRawEmail(SendRawEmailRequest { rawMessage = RawMessage { data = raw("intruder@unverified.test") } })
        }
    }

    @Test
    fun sendTemplatedEmailFillsTheTemplate() = runBlocking<Unit> {
        val id = ses.sendTemplatedEmail(SendTemplatedEmailRequest {
            source = "news@sender.test"; destination = Destination { toAddresses = listOf("ada@example.com") }
            // The subject Welcome, {{name}} filled with name Ada gives the Welcome, Ada checked
            // below.
            template = "Welcome"; templateData = """{"name":"Ada","team":"Engines"}"""
        }).messageId
        assertContains(sent(id), "Welcome, Ada")
    }

    @Test
    fun getTemplateAnswersTheSeededTemplate() = runBlocking<Unit> {
        val template = ses.getTemplate(GetTemplateRequest { templateName = "Welcome" }).template
        // getTemplate answers the placeholders unfilled.
        assertEquals(listOf("Welcome", "Welcome, {{name}}", "Dear {{name}}, your team is {{team}}."),
            listOf(template?.templateName, template?.subjectPart, template?.textPart))
        assertContains(template?.htmlPart.orEmpty(), "<b>{{team}}</b>")
    }

    @Test
    fun testRenderTemplateFillsSubjectAndParts() = runBlocking<Unit> {
        val rendered = ses.testRenderTemplate(TestRenderTemplateRequest { templateName = "Welcome"; templateData = """{"name":"Ada","team":"Engines"}""" })
            .renderedTemplate.orEmpty()
        // The rendered text carries a Subject header and an HTML part; filled with Ada and
        // Engines, the text part Dear {{name}}, your team is {{team}}. becomes Dear Ada, your team
        // is Engines.
        listOf("Subject: Welcome, Ada", "Dear Ada, your team is Engines.", "<b>Engines</b>", "text/html").forEach { assertContains(rendered, it) }
        assertTrue("{{" !in rendered)
    }

    @Test
    fun aMissingTemplateIsRefused() = runBlocking<Unit> {
        // All three operations must refuse the unknown name with the same exception, even with
        // valid empty data.
        assertFailsWith<TemplateDoesNotExistException> { ses.getTemplate(GetTemplateRequest { templateName = "Missing" }) }
        assertFailsWith<TemplateDoesNotExistException> { ses.testRenderTemplate(TestRenderTemplateRequest { templateName = "Missing"; templateData = "{}" }) }
        assertFailsWith<TemplateDoesNotExistException> {
            ses.sendTemplatedEmail(SendTemplatedEmailRequest { source = "news@sender.test"; destination = Destination { toAddresses = listOf("a@example.com") }; template = "Missing"; templateData = "{}" })
        }
    }
}
