/*
 * Reads an S3Action from an XML struct by filling a builder field by field and building it once
 * the struct ends. Each field descriptor ties an element name to an index, and the read loop
 * matches on that index.
 */
package aws.sdk.kotlin.services.ses.transform

import aws.sdk.kotlin.services.ses.model.S3Action
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.xml.XmlNamespace
import aws.smithy.kotlin.runtime.serde.xml.XmlSerialName

internal fun deserializeS3ActionDocument(deserializer: Deserializer): S3Action {
    val builder = S3Action.Builder()
    val TOPICARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("TopicArn"))
    val BUCKETNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("BucketName"))
    val OBJECTKEYPREFIX_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("ObjectKeyPrefix"))
    val KMSKEYARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("KmsKeyArn"))
    // The object descriptor names the enclosing element and its namespace and registers the four
    // fields. Registering them is what gives each descriptor the index that the branches below
    // compare against.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(XmlSerialName("S3Action"))
        trait(XmlNamespace("http://ses.amazonaws.com/doc/2010-12-01/"))
        field(TOPICARN_DESCRIPTOR)
        field(BUCKETNAME_DESCRIPTOR)
        field(OBJECTKEYPREFIX_DESCRIPTOR)
        field(KMSKEYARN_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            // Each pass asks for the next known field. A repeated element overwrites the earlier
            // value, and a missing one leaves its builder property null.
            when (findNextFieldIndex()) {
                TOPICARN_DESCRIPTOR.index -> builder.topicArn = deserializeString()
                BUCKETNAME_DESCRIPTOR.index -> builder.bucketName = deserializeString()
                OBJECTKEYPREFIX_DESCRIPTOR.index -> builder.objectKeyPrefix = deserializeString()
                KMSKEYARN_DESCRIPTOR.index -> builder.kmsKeyArn = deserializeString()
                // null marks the end of the struct, and unknown elements fall to skipValue so they
                // don't stop the read.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
