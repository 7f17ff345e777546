/*
 * Exercises custom verification email templates through the shared StandIn client: creating them,
 * listing them page by page, refusing duplicates and unverified senders, and sending a
 * verification mail that turns the recipient into an identity. Tests build templates through
 * create and read listings through templateNames. StandIn.client is one lazy instance for the
 * whole run, so templates made by other tests stay on the server. For that reason listings are
 * checked with single, containsAll and lower bounds rather than exact counts.
 */
package aws.sdk.kotlin.services.ses

import aws.sdk.kotlin.services.ses.model.CreateCustomVerificationEmailTemplateRequest
import aws.sdk.kotlin.services.ses.model.CustomVerificationEmailTemplateAlreadyExistsException
import aws.sdk.kotlin.services.ses.model.CustomVerificationEmailTemplateDoesNotExistException
import aws.sdk.kotlin.services.ses.model.FromEmailAddressNotVerifiedException
import aws.sdk.kotlin.services.ses.model.IdentityType
import aws.sdk.kotlin.services.ses.model.ListCustomVerificationEmailTemplatesRequest
import aws.sdk.kotlin.services.ses.model.ListIdentitiesRequest
import aws.sdk.kotlin.services.ses.model.SendCustomVerificationEmailRequest
import aws.sdk.kotlin.services.ses.model.VerifyEmailAddressRequest
import kotlinx.coroutines.runBlocking
import kotlin.test.Test
import kotlin.test.assertContains
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertNotNull
import kotlin.test.assertNull
import kotlin.test.assertTrue

class CustomVerificationTest {
    private val ses = StandIn.client

    init {
        // runBlocking waits for the verify call to finish, so the default sender of create is
        // already verified when a test body starts.
        runBlocking { ses.verifyEmailAddress(VerifyEmailAddressRequest { emailAddress = "welcome@verify.test" }) }
    }

    /**
     * Only the template name and sender vary; the subject and both redirection URLs are the values
     * the first test reads back from the listing.
     */
    private suspend fun create(name: String, from: String = "welcome@verify.test") =
        ses.createCustomVerificationEmailTemplate(CreateCustomVerificationEmailTemplateRequest {
            templateName = name; fromEmailAddress = from; templateSubject = "Please confirm"; templateContent = "<p>Confirm {{name}}</p>"
            successRedirectionUrl = "https://example.com/ok"; failureRedirectionUrl = "https://example.com/failed"
        })

    /**
     * Follows nextToken until a page has none and keeps one list of names per page, so callers can
     * check page sizes; with 5 templates and maxResults 2 it makes three requests, giving pages of
     * 2, 2 and 1 names.
     */
    private suspend fun templateNames(): List<List<String>> {
        val pages = mutableListOf<List<String>>()
        var token: String? = null
        do {
            val page = ses.listCustomVerificationEmailTemplates(ListCustomVerificationEmailTemplatesRequest { nextToken = token; maxResults = 2 })
            pages += page.customVerificationEmailTemplates.orEmpty().map { it.templateName.orEmpty() }
            token = page.nextToken
        } while (token != null)
        return pages
    }

    @Test
    fun createdTemplateIsListedAndTakenOnlyOnce() = runBlocking<Unit> {
        create("created")
        // single fails if the name is absent or listed twice, which is how the test checks the
        // template appears once.
        val listed = ses.listCustomVerificationEmailTemplates(ListCustomVerificationEmailTemplatesRequest { maxResults = 50 })
            .customVerificationEmailTemplates!!.single { it.templateName == "created" }
        assertEquals(listOf("welcome@verify.test", "Please confirm", "https://example.com/ok", "https://example.com/failed"),
            listOf(listed.fromEmailAddress, listed.templateSubject, listed.successRedirectionUrl, listed.failureRedirectionUrl))
        // Reusing the name must throw rather than replace the template read above.
        assertFailsWith<CustomVerificationEmailTemplateAlreadyExistsException> { create("created") }
    }

    @Test
    fun templateFromAnUnverifiedAddressIsRefused() = runBlocking<Unit> {
        val ex = assertFailsWith<FromEmailAddressNotVerifiedException> { create("unverified", from = "nobody@unverified.test") }
        assertEquals("FromEmailAddressNotVerified", ex.errorCode)
    }

    @Test
    fun listingPagesByMaxResults() = runBlocking<Unit> {
        listOf("page-a", "page-b", "page-c").forEach { create(it) }
        val pages = templateNames()
        // Three new templates at two per page need at least two pages, and no page may exceed
        // maxResults.
        assertTrue(pages.size >= 2 && pages.all { it.size <= 2 })
        assertTrue(pages.flatten().containsAll(listOf("page-a", "page-b", "page-c")))
        // With room for 100, the single page must end the listing with a null nextToken.
        assertNull(ses.listCustomVerificationEmailTemplates(ListCustomVerificationEmailTemplatesRequest { maxResults = 100 }).nextToken)
    }

    @Test
    fun sendCustomVerificationEmailMailsTheAddressAndMakesItAnIdentity() = runBlocking<Unit> {
        create("confirm")
        val id = assertNotNull(ses.sendCustomVerificationEmail(SendCustomVerificationEmailRequest { emailAddress = "newcomer@example.com"; templateName = "confirm" }).messageId)
        // StandIn.mail holds every line the server printed after starting; the line holding the
        // returned message id must name the recipient.
        assertContains(assertNotNull(StandIn.mail.firstOrNull { id in it }), "newcomer@example.com")
        val emails = ses.listIdentities(ListIdentitiesRequest { identityType = IdentityType.EmailAddress }).identities.orEmpty()
        assertTrue("newcomer@example.com" in emails)
        // An unknown template name is refused even for an address that was made an identity above.
        assertFailsWith<CustomVerificationEmailTemplateDoesNotExistException> {
            ses.sendCustomVerificationEmail(SendCustomVerificationEmailRequest { emailAddress = "newcomer@example.com"; templateName = "missing" })
        }
    }
}
