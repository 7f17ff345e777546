// Stands in for the outside runtime that the project imports: written from its callers, JDK only.
package aws.sdk.kotlin.runtime.protocol.xml

import aws.sdk.kotlin.runtime.http.ErrorDetails
import javax.xml.parsers.DocumentBuilderFactory

/** Reads an error answer, `<ErrorResponse><Error><Code/><Message/></Error><RequestId/></ErrorResponse>` or a bare `<Error>`. */
public fun parseRestXmlErrorResponse(payload: ByteArray): ErrorDetails {
    val root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(payload.inputStream()).documentElement
    fun text(tag: String) = root.getElementsByTagName(tag).item(0)?.textContent
    return ErrorDetails(text("Code"), text("Message"), text("RequestId"))
}

@JvmName("parseRestXmlErrorResponseOf")
public fun ByteArray.parseRestXmlErrorResponse(): ErrorDetails = parseRestXmlErrorResponse(this)
