// Stands in for the outside runtime that the project imports: written from its callers, JDK only.
package aws.smithy.kotlin.runtime.util

import java.util.Base64

public fun ByteArray.encodeBase64String(): String = Base64.getEncoder().encodeToString(this)
