/*
 * Checks identity operations on the shared client: verifying email addresses and domains, listing
 * identities by type page by page, reading notification and MAIL FROM attributes, and storing
 * identity policies. Each test uses its own addresses and domains, because identities from every
 * other test in the run stay on the same server. For the same reason, membership is checked rather
 * than exact listings. verify sends one request per address, and allIdentities walks the nextToken
 * chain while keeping page boundaries.
 */
package aws.sdk.kotlin.services.ses

import aws.sdk.kotlin.services.ses.model.BehaviorOnMxFailure
import aws.sdk.kotlin.services.ses.model.GetIdentityMailFromDomainAttributesRequest
import aws.sdk.kotlin.services.ses.model.GetIdentityNotificationAttributesRequest
import aws.sdk.kotlin.services.ses.model.IdentityType
import aws.sdk.kotlin.services.ses.model.InvalidPolicyException
import aws.sdk.kotlin.services.ses.model.ListIdentitiesRequest
import aws.sdk.kotlin.services.ses.model.ListIdentityPoliciesRequest
import aws.sdk.kotlin.services.ses.model.PutIdentityPolicyRequest
import aws.sdk.kotlin.services.ses.model.VerifyDomainDkimRequest
import aws.sdk.kotlin.services.ses.model.VerifyDomainIdentityRequest
import aws.sdk.kotlin.services.ses.model.VerifyEmailAddressRequest
import kotlinx.coroutines.runBlocking
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertFalse
import kotlin.test.assertNotNull
import kotlin.test.assertTrue

class IdentitiesTest {
    private val ses = StandIn.client

    /**
     * Sends one verifyEmailAddress request per address, in order; no arguments sends nothing.
     */
    private suspend fun verify(vararg addresses: String) =
        addresses.forEach { ses.verifyEmailAddress(VerifyEmailAddressRequest { emailAddress = it }) }

    /**
     * A null type or pageSize leaves that request field unset; returns one list of identities per
     * page so callers can check page boundaries.
     */
    private suspend fun allIdentities(type: IdentityType?, pageSize: Int? = null): List<List<String>> {
        val pages = mutableListOf<List<String>>()
        var request = ListIdentitiesRequest { identityType = type; maxItems = pageSize }
        while (true) {
            val page = ses.listIdentities(request)
            pages += page.identities.orEmpty()
            // copy keeps the type and page size and swaps only nextToken; the elvis returns the
            // collected pages as soon as a page has no token, the only way out of the loop. With 5
            // email identities and pageSize 2, three requests give pages of 2, 2 and 1.
            request = request.copy { nextToken = page.nextToken ?: return pages }
        }
    }

    @Test
    fun verifyEmailAddressMakesAnEmailIdentity() = runBlocking<Unit> {
        verify("verified@identities.test")
        assertTrue("verified@identities.test" in allIdentities(IdentityType.EmailAddress).flatten())
    }

    @Test
    fun verifyDomainIdentityAnswersATokenAndAddsTheDomain() = runBlocking<Unit> {
        val token = ses.verifyDomainIdentity(VerifyDomainIdentityRequest { domain = "identities.test" }).verificationToken
        assertFalse(token.isNullOrEmpty())
        assertTrue("identities.test" in allIdentities(IdentityType.Domain).flatten())
    }

    @Test
    fun verifyDomainDkimAnswersThreeTokens() = runBlocking<Unit> {
        val tokens = ses.verifyDomainDkim(VerifyDomainDkimRequest { domain = "dkim.test" }).dkimTokens
        // Turning the list into a set makes duplicate tokens fail the check, and a null list gives
        // null, not 3.
        assertEquals(3, tokens?.toSet()?.size)
    }

    @Test
    fun listIdentitiesPagesByMaxItemsAndFiltersByType() = runBlocking<Unit> {
        val mine = (1..3).map { "page$it@paging.test" }
        verify(*mine.toTypedArray())
        // A domain is added beside the addresses so the type filter can be checked in both
        // directions.
        ses.verifyDomainIdentity(VerifyDomainIdentityRequest { domain = "paging.test" })
        val pages = allIdentities(IdentityType.EmailAddress, pageSize = 2)
        // Three addresses at two per page need at least two pages, whatever other tests have
        // added.
        assertTrue(pages.size >= 2 && pages.all { it.size <= 2 })
        assertTrue(pages.flatten().containsAll(mine))
        assertFalse("paging.test" in pages.flatten())
        assertTrue(allIdentities(IdentityType.Domain).flatten().let { "paging.test" in it && mine.none(it::contains) })
    }

    @Test
    fun notificationAttributesAreAnsweredForEachKnownIdentity() = runBlocking<Unit> {
        verify("one@notify.test", "two@notify.test")
        val attributes = ses.getIdentityNotificationAttributes(GetIdentityNotificationAttributesRequest {
            // The unverified address checks that unknown identities are left out of the map rather
            // than answered with defaults.
            identities = listOf("one@notify.test", "two@notify.test", "unknown@notify.test")
        }).notificationAttributes
        assertEquals(setOf("one@notify.test", "two@notify.test"), attributes?.keys)
        val one = assertNotNull(attributes?.get("one@notify.test"))
        // A freshly verified address is expected to report forwarding on and bounce headers off.
        assertEquals(true, one.forwardingEnabled)
        assertEquals(false, one.headersInBounceNotificationsEnabled)
    }

    @Test
    fun mailFromDomainAttributesAreAnsweredForEachKnownIdentity() = runBlocking<Unit> {
        ses.verifyDomainIdentity(VerifyDomainIdentityRequest { domain = "mailfrom.test" })
        val attributes = ses.getIdentityMailFromDomainAttributes(GetIdentityMailFromDomainAttributesRequest {
            identities = listOf("mailfrom.test", "unknown.test")
        }).mailFromDomainAttributes
        assertEquals(setOf("mailfrom.test"), attributes?.keys)
        // A domain with no MAIL FROM settings is expected to report UseDefaultValue.
        assertEquals(BehaviorOnMxFailure.UseDefaultValue, attributes?.get("mailfrom.test")?.behaviorOnMxFailure)
    }

    @Test
    fun putIdentityPolicyStoresAPolicyThatListIdentityPoliciesNames() = runBlocking<Unit> {
        verify("policy@identities.test")
        ses.putIdentityPolicy(PutIdentityPolicyRequest {
            // An empty Statement list is still valid JSON, so the policy is stored.
            identity = "policy@identities.test"; policyName = "allow-send"; policy = """{"Version":"2012-10-17","Statement":[]}"""
        })
        val names = ses.listIdentityPolicies(ListIdentityPoliciesRequest { identity = "policy@identities.test" }).policyNames
        assertEquals(listOf("allow-send"), names)
    }

    @Test
    fun putIdentityPolicyRejectsAPolicyThatIsNotJson() = runBlocking<Unit> {
        val ex = assertFailsWith<InvalidPolicyException> {
            ses.putIdentityPolicy(PutIdentityPolicyRequest { identity = "policy@identities.test"; policyName = "bad"; policy = "allow all" })
        }
        // Both the message and the short error code are read from the error answer.
        assertEquals("Policy is not valid JSON", ex.message)
        assertEquals("InvalidPolicy", ex.errorCode)
    }
}
