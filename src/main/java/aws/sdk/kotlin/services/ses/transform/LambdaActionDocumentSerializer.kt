/*
 * Writes a LambdaAction through a form-URL serializer as a struct named LambdaAction with
 * FunctionArn, InvocationType and TopicArn fields. The descriptors are built on every call and
 * reused both to declare the struct and to label each written value.
 */
package aws.sdk.kotlin.services.ses.transform

import aws.sdk.kotlin.services.ses.model.LambdaAction
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.formurl.FormUrlSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

public fun serializeLambdaActionDocument(serializer: Serializer, input: LambdaAction) {
    
        val functionArnDescriptor = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("FunctionArn"),)
        val invocationTypeDescriptor = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("InvocationType"),)
        val topicArnDescriptor = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("TopicArn"),)
        val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
            trait(FormUrlSerialName("LambdaAction"))
            field(functionArnDescriptor)
            field(invocationTypeDescriptor)
            field(topicArnDescriptor)
        }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        
            // Every property is optional and written only when non-null. A LambdaAction with only
            // functionArn set produces a single FunctionArn field.
            input.topicArn?.let { field(topicArnDescriptor, it) }
            input.functionArn?.let { field(functionArnDescriptor, it) }
            // The enum's value string is written instead of the object. The document deserializer
            // reads it back with InvocationType.fromValue.
            input.invocationType?.let { field(invocationTypeDescriptor, it.value) }
    }
}
