package example

import aws.sdk.kotlin.services.ses.SesClient
import aws.sdk.kotlin.services.ses.model.ListIdentitiesRequest
import aws.sdk.kotlin.services.ses.model.VerifyDomainIdentityRequest
import aws.sdk.kotlin.services.ses.model.VerifyEmailAddressRequest

/** Verifies an address and a domain with the service at the endpoint given (the stand-in by default), then lists the identities. */
suspend fun main(args: Array<String>) {
    val ses = SesClient(args.firstOrNull() ?: "http://127.0.0.1:8025")
    ses.verifyEmailAddress(VerifyEmailAddressRequest { emailAddress = "sender@example.com" })
    val token = ses.verifyDomainIdentity(VerifyDomainIdentityRequest { domain = "example.org" }).verificationToken
    println("example.org verification token: $token")
    ses.listIdentities(ListIdentitiesRequest { }).identities?.forEach { println("identity: $it") }
}
