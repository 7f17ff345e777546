/*
 * Builds the form-URL-encoded body for a DescribeConfigurationSet call. Field descriptors map each
 * request property to its wire name. The object descriptor adds the Action and Version query
 * literals. serializeStruct then writes the present fields, and toByteArray returns the finished
 * bytes.
 */
package aws.sdk.kotlin.services.ses.transform

import aws.sdk.kotlin.services.ses.model.DescribeConfigurationSetRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.formurl.FormUrlSerialName
import aws.smithy.kotlin.runtime.serde.formurl.FormUrlSerializer
import aws.smithy.kotlin.runtime.serde.formurl.QueryLiteral
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeDescribeConfigurationSetOperationBody(context: ExecutionContext, input: DescribeConfigurationSetRequest): ByteArray {
    val serializer = FormUrlSerializer()

    val CONFIGURATIONSETATTRIBUTENAMES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, FormUrlSerialName("ConfigurationSetAttributeNames"))
    val CONFIGURATIONSETNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("ConfigurationSetName"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(FormUrlSerialName("DescribeConfigurationSetRequest"))
        trait(QueryLiteral("Action", "DescribeConfigurationSet"))
        trait(QueryLiteral("Version", "2010-12-01"))
        field(CONFIGURATIONSETATTRIBUTENAMES_DESCRIPTOR)
        field(CONFIGURATIONSETNAME_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null attribute list is skipped entirely, so no ConfigurationSetAttributeNames key is
        // written for it.
        if (input.configurationSetAttributeNames != null) {
            listField(CONFIGURATIONSETATTRIBUTENAMES_DESCRIPTOR) {
                // Each attribute name is written as its value string, in list order.
                for (el0 in input.configurationSetAttributeNames) { serializeString(el0.value) }
            }
        }
        // A null configuration set name writes nothing, so the body then carries only the query
        // literals and any attribute names.
        input.configurationSetName?.let { field(CONFIGURATIONSETNAME_DESCRIPTOR, it) }
    }

    return serializer.toByteArray()
}
