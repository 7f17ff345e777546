package aws.sdk.kotlin.services.ses.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.xml.parseRestXmlErrorResponse
import aws.sdk.kotlin.services.ses.model.DescribeConfigurationSetResponse
import aws.sdk.kotlin.services.ses.model.EventDestination
import aws.sdk.kotlin.services.ses.model.SesException
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.xml.XmlDeserializer
import aws.smithy.kotlin.runtime.serde.xml.XmlNamespace
import aws.smithy.kotlin.runtime.serde.xml.XmlSerialName

internal class DescribeConfigurationSetOperationDeserializer : HttpDeserialize<DescribeConfigurationSetResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): DescribeConfigurationSetResponse {
        if (!response.status.isSuccess()) throwDescribeConfigurationSetError(context, response)
        val builder = DescribeConfigurationSetResponse.Builder()
        response.body.readAll()?.let { deserializeDescribeConfigurationSetOperationBody(builder, it) }
        return builder.build()
    }
}

internal suspend fun throwDescribeConfigurationSetError(context: ExecutionContext, response: HttpResponse): Nothing {
    val payload = response.body.readAll()
    val wrappedResponse = response.withPayload(payload)
    val errorDetails = try {
        parseRestXmlErrorResponse(checkNotNull(payload) { "unable to parse error from empty response" })
    } catch (ex: Exception) {
        val err = SesException("Failed to parse response as 'awsQuery' error", ex)
        setAseErrorMetadata(err, wrappedResponse, null)
        throw err
    }
    val err: SesException = when (errorDetails.code) {
        "ConfigurationSetDoesNotExist" -> ConfigurationSetDoesNotExistExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> SesException(errorDetails.message)
    }
    setAseErrorMetadata(err, wrappedResponse, errorDetails)
    throw err
}

internal fun deserializeDescribeConfigurationSetOperationBody(builder: DescribeConfigurationSetResponse.Builder, payload: ByteArray) {
    val deserializer = XmlDeserializer(payload)
    val RESULT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, XmlSerialName("DescribeConfigurationSetResult"))
    val WRAPPER_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(XmlSerialName("DescribeConfigurationSetResponse"))
        field(RESULT_DESCRIPTOR)
    }
    if (deserializer.deserializeStruct(WRAPPER_DESCRIPTOR).findNextFieldIndex() != RESULT_DESCRIPTOR.index) {
        throw DeserializationException("failed to unwrap DescribeConfigurationSet response")
    }
    val CONFIGURATIONSET_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, XmlSerialName("ConfigurationSet"))
    val EVENTDESTINATIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, XmlSerialName("EventDestinations"))
    val TRACKINGOPTIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, XmlSerialName("TrackingOptions"))
    val REPUTATIONOPTIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, XmlSerialName("ReputationOptions"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(XmlSerialName("DescribeConfigurationSetResult"))
        trait(XmlNamespace("http://ses.amazonaws.com/doc/2010-12-01/"))
        field(CONFIGURATIONSET_DESCRIPTOR)
        field(EVENTDESTINATIONS_DESCRIPTOR)
        field(TRACKINGOPTIONS_DESCRIPTOR)
        field(REPUTATIONOPTIONS_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                CONFIGURATIONSET_DESCRIPTOR.index -> builder.configurationSet = deserializeConfigurationSetDocument(deserializer)
                EVENTDESTINATIONS_DESCRIPTOR.index -> builder.eventDestinations = deserializer.deserializeList(EVENTDESTINATIONS_DESCRIPTOR) {
                    val col0 = mutableListOf<EventDestination>()
                    while (hasNextElement()) {
                        if (nextHasValue()) col0.add(deserializeEventDestinationDocument(deserializer)) else deserializeNull()
                    }
                    col0
                }
                TRACKINGOPTIONS_DESCRIPTOR.index -> builder.trackingOptions = deserializeTrackingOptionsDocument(deserializer)
                REPUTATIONOPTIONS_DESCRIPTOR.index -> builder.reputationOptions = deserializeReputationOptionsDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
