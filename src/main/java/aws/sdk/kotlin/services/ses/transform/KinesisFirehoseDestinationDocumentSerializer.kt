/*
 * Writes a KinesisFirehoseDestination through a form-URL serializer as a struct named
 * KinesisFirehoseDestination with the fields DeliveryStreamARN and IAMRoleARN. The descriptors are
 * built anew on every call. They are used twice: to describe the struct and to label each value
 * written.
 */
package aws.sdk.kotlin.services.ses.transform

import aws.sdk.kotlin.services.ses.model.KinesisFirehoseDestination
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.formurl.FormUrlSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

public fun serializeKinesisFirehoseDestinationDocument(serializer: Serializer, input: KinesisFirehoseDestination) {
    
        val deliveryStreamArnDescriptor = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("DeliveryStreamARN"),)
        val iamRoleArnDescriptor = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("IAMRoleARN"),)
        // The object descriptor ties both field descriptors to the struct name that
        // serializeStruct is given.
        val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
            trait(FormUrlSerialName("KinesisFirehoseDestination"))
            field(deliveryStreamArnDescriptor)
            field(iamRoleArnDescriptor)
        }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        
            // Null properties are skipped. A destination with only iamRoleArn set writes just an
            // IAMRoleARN field. Fields are written in a different order than they are registered.
            input.iamRoleArn?.let { field(iamRoleArnDescriptor, it) }
            input.deliveryStreamArn?.let { field(deliveryStreamArnDescriptor, it) }
    }
}
