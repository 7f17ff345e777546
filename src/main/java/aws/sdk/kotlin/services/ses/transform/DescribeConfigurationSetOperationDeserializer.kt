/*
 * Decodes the response for describing a configuration set. On a non-success status it hands off to
 * throwSesError with a mapping from error code to deserializer. Otherwise it reads the body and
 * checks that the outer response wrapper holds a DescribeConfigurationSetResult child. It then
 * parses that result's four members into the builder, passing each nested struct and list element
 * to its document deserializer.
 */
package aws.sdk.kotlin.services.ses.transform

import aws.sdk.kotlin.services.ses.model.DescribeConfigurationSetResponse
import aws.sdk.kotlin.services.ses.model.EventDestination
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
        // throwDescribeConfigurationSetError returns Nothing, so a failed status never reaches the
        // builder code below.
        if (!response.status.isSuccess()) throwDescribeConfigurationSetError(context, response)
        val builder = DescribeConfigurationSetResponse.Builder()
        // A null body yields a response with all four properties null.
        response.body.readAll()?.let { deserializeDescribeConfigurationSetOperationBody(builder, it) }
        return builder.build()
    }
}

/**
 * Passes throwSesError a lambda that maps an error code string to a deserializer. Only
 * ConfigurationSetDoesNotExist gets one; every other code maps to null, and throwSesError handles
 * that case.
 */
internal suspend fun throwDescribeConfigurationSetError(context: ExecutionContext, response: HttpResponse): Nothing = throwSesError(context, response) {
    when (it) {
        "ConfigurationSetDoesNotExist" -> ConfigurationSetDoesNotExistExceptionDeserializer()
        else -> null
    }
}

internal fun deserializeDescribeConfigurationSetOperationBody(builder: DescribeConfigurationSetResponse.Builder, payload: ByteArray) {
    val deserializer = XmlDeserializer(payload)
    val RESULT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, XmlSerialName("DescribeConfigurationSetResult"))
    val WRAPPER_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(XmlSerialName("DescribeConfigurationSetResponse"))
        field(RESULT_DESCRIPTOR)
    }
    // Entering the wrapper, the first field found must be DescribeConfigurationSetResult; any
    // other first child, or none, throws a DeserializationException instead of returning an empty
    // response.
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
    // This second struct is read from the same deserializer, which is now positioned inside the
    // result element, so its fields are the result's children.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                CONFIGURATIONSET_DESCRIPTOR.index -> builder.configurationSet = deserializeConfigurationSetDocument(deserializer)
                // Nil list entries are consumed and dropped, so the list holds only parsed
                // EventDestination values in document order.
                EVENTDESTINATIONS_DESCRIPTOR.index -> builder.eventDestinations = deserializer.deserializeList(EVENTDESTINATIONS_DESCRIPTOR) {
                    val col0 = mutableListOf<EventDestination>()
                    while (hasNextElement()) {
                        if (nextHasValue()) col0.add(deserializeEventDestinationDocument(deserializer)) else deserializeNull()
                    }
                    col0
                }
                // Nested structs are parsed by their document deserializers using the shared
                // deserializer, after which the loop continues with the next child.
                TRACKINGOPTIONS_DESCRIPTOR.index -> builder.trackingOptions = deserializeTrackingOptionsDocument(deserializer)
                REPUTATIONOPTIONS_DESCRIPTOR.index -> builder.reputationOptions = deserializeReputationOptionsDocument(deserializer)
                // Unknown children are skipped, and a repeated child overwrites the earlier value.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
