/*
 * Two identity kinds with wire strings; fromValue matches exactly, so "domain" throws
 * NoSuchElementException while "Domain" returns Domain.
 */
package aws.sdk.kotlin.services.ses.model

public enum class IdentityType(public val value: String) {
    EmailAddress("EmailAddress"),
    Domain("Domain");

    public companion object {
        public fun fromValue(value: String): IdentityType = entries.first { it.value == value }
    }
}
