/*
 * Reads receipt rules, rule sets and IP filters that no test creates, so they must come from the
 * data StandIn starts the server with. The first test destructures the rule's action list by
 * position, which makes it depend on the seven actions coming back in a fixed order. The other
 * tests check two things: missing names are refused with the rule-level or set-level exception,
 * and filter listing keeps its order.
 */
package aws.sdk.kotlin.services.ses

import aws.sdk.kotlin.services.ses.model.DescribeReceiptRuleRequest
import aws.sdk.kotlin.services.ses.model.InvocationType
import aws.sdk.kotlin.services.ses.model.ListReceiptFiltersRequest
import aws.sdk.kotlin.services.ses.model.ReceiptFilterPolicy
import aws.sdk.kotlin.services.ses.model.RuleDoesNotExistException
import aws.sdk.kotlin.services.ses.model.RuleSetDoesNotExistException
import aws.sdk.kotlin.services.ses.model.SetActiveReceiptRuleSetRequest
import aws.sdk.kotlin.services.ses.model.SnsActionEncoding
import aws.sdk.kotlin.services.ses.model.StopScope
import aws.sdk.kotlin.services.ses.model.TlsPolicy
import kotlinx.coroutines.runBlocking
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith

class ReceivingTest {
    private val ses = StandIn.client

    @Test
    fun describeReceiptRuleAnswersTheRuleWithEveryAction() = runBlocking<Unit> {
        val rule = ses.describeReceiptRule(DescribeReceiptRuleRequest { ruleSetName = "inbound"; ruleName = "store-and-notify" }).rule!!
        // Five fields go into one list so a single failure shows every mismatch.
        assertEquals(listOf("store-and-notify", true, TlsPolicy.Require, listOf("info@example.com", "sales@example.com"), true),
            listOf(rule.name, rule.enabled, rule.tlsPolicy, rule.recipients, rule.scanEnabled))
        // Kotlin lists destructure only up to five components, so the first five actions come from
        // here and the sixth and seventh from the dropped tail. The positions fix the order: S3,
        // bounce, WorkMail, Lambda, stop, add header, SNS.
        val (s3, bounce, workmail, lambda, stop) = rule.actions!!
        val (header, sns) = rule.actions!!.drop(5)
        // Each action object fills only its own member, so an action in the wrong position shows
        // up as nulls in the compared lists.
        assertEquals(listOf("mail-bucket", "in/", "arn:aws:kms:us-east-1:123456789012:key/k1"), listOf(s3.s3Action?.bucketName, s3.s3Action?.objectKeyPrefix, s3.s3Action?.kmsKeyArn))
        assertEquals(listOf("550", "5.1.1", "No such user", "postmaster@example.com"),
            bounce.bounceAction.let { listOf(it?.smtpReplyCode, it?.statusCode, it?.message, it?.sender) })
        assertEquals("arn:aws:workmail:us-east-1:123456789012:organization/m-1", workmail.workmailAction?.organizationArn)
        assertEquals(listOf("arn:aws:lambda:us-east-1:123456789012:function:sort", InvocationType.Event), listOf(lambda.lambdaAction?.functionArn, lambda.lambdaAction?.invocationType))
        assertEquals(listOf(StopScope.RuleSet, "arn:aws:sns:us-east-1:123456789012:stop"), listOf(stop.stopAction?.scope, stop.stopAction?.topicArn))
        assertEquals(listOf("X-Checked", "yes"), listOf(header.addHeaderAction?.headerName, header.addHeaderAction?.headerValue))
        assertEquals(listOf("arn:aws:sns:us-east-1:123456789012:all", SnsActionEncoding.Base64), listOf(sns.snsAction?.topicArn, sns.snsAction?.encoding))
    }

    @Test
    fun aMissingRuleOrRuleSetIsRefused() = runBlocking<Unit> {
        assertFailsWith<RuleDoesNotExistException> { ses.describeReceiptRule(DescribeReceiptRuleRequest { ruleSetName = "inbound"; ruleName = "missing" }) }
        // The rule name exists under inbound, so this checks that an unknown set is refused as a
        // set, not as a rule.
        assertFailsWith<RuleSetDoesNotExistException> { ses.describeReceiptRule(DescribeReceiptRuleRequest { ruleSetName = "missing"; ruleName = "store-and-notify" }) }
        assertFailsWith<RuleSetDoesNotExistException> { ses.setActiveReceiptRuleSet(SetActiveReceiptRuleSetRequest { ruleSetName = "missing" }) }
    }

    @Test
    fun setActiveReceiptRuleSetAcceptsAnExistingSet() = runBlocking<Unit> {
        // No assertion: the test passes as long as the call does not throw.
        ses.setActiveReceiptRuleSet(SetActiveReceiptRuleSetRequest { ruleSetName = "inbound" })
    }

    @Test
    fun listReceiptFiltersAnswersEachFilter() = runBlocking<Unit> {
        val filters = ses.listReceiptFilters(ListReceiptFiltersRequest { }).filters!!
        // Filters must come back in a fixed order, block before allow.
        assertEquals(listOf("block-test-net" to ReceiptFilterPolicy.Block, "allow-partner" to ReceiptFilterPolicy.Allow), filters.map { it.name to it.ipFilter?.policy })
        assertEquals(listOf("192.0.2.0/24", "198.51.100.0/24"), filters.map { it.ipFilter?.cidr })
    }
}
