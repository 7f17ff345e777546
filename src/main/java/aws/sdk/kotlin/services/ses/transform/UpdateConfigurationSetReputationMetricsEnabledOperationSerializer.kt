/*
 * Builds the UpdateConfigurationSetReputationMetricsEnabled request. The class makes a POST to the
 * root path, and the body function form-encodes the request. The body carries the fixed Action and
 * Version literals plus ConfigurationSetName and the boolean Enabled. The class adds the form
 * content type when none is set.
 */
package aws.sdk.kotlin.services.ses.transform

import aws.sdk.kotlin.services.ses.model.UpdateConfigurationSetReputationMetricsEnabledRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.formurl.FormUrlSerialName
import aws.smithy.kotlin.runtime.serde.formurl.FormUrlSerializer
import aws.smithy.kotlin.runtime.serde.formurl.QueryLiteral
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal class UpdateConfigurationSetReputationMetricsEnabledOperationSerializer : HttpSerialize<UpdateConfigurationSetReputationMetricsEnabledRequest> {
    override suspend fun serialize(context: ExecutionContext, input: UpdateConfigurationSetReputationMetricsEnabledRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url { path = "/" }
        // The body is serialized in full before it is wrapped, so the request carries a finished
        // byte array.
        builder.body = ByteArrayContent(serializeUpdateConfigurationSetReputationMetricsEnabledOperationBody(context, input))
        if (builder.body !is HttpBody.Empty) builder.headers.setMissing("Content-Type", "application/x-www-form-urlencoded")
        return builder
    }
}

internal fun serializeUpdateConfigurationSetReputationMetricsEnabledOperationBody(context: ExecutionContext, input: UpdateConfigurationSetReputationMetricsEnabledRequest): ByteArray {
    val serializer = FormUrlSerializer()
    val CONFIGURATIONSETNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("ConfigurationSetName"))
    // Enabled is declared with the Boolean kind, which matches the Boolean property written into
    // it below.
    val ENABLED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, FormUrlSerialName("Enabled"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(FormUrlSerialName("UpdateConfigurationSetReputationMetricsEnabledRequest"))
        trait(QueryLiteral("Action", "UpdateConfigurationSetReputationMetricsEnabled"))
        trait(QueryLiteral("Version", "2010-12-01"))
        field(CONFIGURATIONSETNAME_DESCRIPTOR)
        field(ENABLED_DESCRIPTOR)
    }
    // A fresh FormUrlSerializer is created for each call, so separate requests never share
    // serializer state.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.configurationSetName?.let { field(CONFIGURATIONSETNAME_DESCRIPTOR, it) }
        // Only null is skipped. enabled = false is still written as an Enabled key, while an unset
        // enabled leaves the key out, so the service can tell "off" from "not given".
        input.enabled?.let { field(ENABLED_DESCRIPTOR, it) }
    }
    return serializer.toByteArray()
}
