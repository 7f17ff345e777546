/*
 * Writes an S3Action as a form-url struct named S3Action, putting each of its four string fields
 * under its own key. It works on a serializer the caller has already opened, so the caller decides
 * where the struct sits in the request body.
 */
package aws.sdk.kotlin.services.ses.transform

import aws.sdk.kotlin.services.ses.model.S3Action
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.formurl.FormUrlSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeS3ActionDocument(serializer: Serializer, input: S3Action) {
    val TOPICARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("TopicArn"))
    val BUCKETNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("BucketName"))
    val OBJECTKEYPREFIX_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("ObjectKeyPrefix"))
    val KMSKEYARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("KmsKeyArn"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(FormUrlSerialName("S3Action"))
        field(TOPICARN_DESCRIPTOR)
        field(BUCKETNAME_DESCRIPTOR)
        field(OBJECTKEYPREFIX_DESCRIPTOR)
        field(KMSKEYARN_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Only non-null properties are written. A null topicArn, for example, leaves no TopicArn
        // key at all rather than an empty one.
        input.topicArn?.let { field(TOPICARN_DESCRIPTOR, it) }
        input.bucketName?.let { field(BUCKETNAME_DESCRIPTOR, it) }
        input.objectKeyPrefix?.let { field(OBJECTKEYPREFIX_DESCRIPTOR, it) }
        input.kmsKeyArn?.let { field(KMSKEYARN_DESCRIPTOR, it) }
    }
}
