// Stands in for the outside runtime that the project imports: written from its callers, JDK only.
package aws.smithy.kotlin.runtime.serde.formurl

import aws.smithy.kotlin.runtime.serde.FieldTrait
import aws.smithy.kotlin.runtime.serde.ListSerializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SdkSerializable
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.StructSerializer
import java.net.URLEncoder

public class FormUrlSerialName(public val name: String) : FieldTrait

public class QueryLiteral(public val key: String, public val value: String) : FieldTrait

/**
 * Writes a form body: the object's QueryLiteral pairs first, then each field in the order written; a nested structure's
 * members carry the field's name and a dot before their own, list members "name.member.N" from 1.
 */
public class FormUrlSerializer private constructor(private val pairs: MutableList<String>, private val prefix: String) : Serializer, StructSerializer {
    public constructor() : this(mutableListOf(), "")

    override fun beginStruct(descriptor: SdkObjectDescriptor): StructSerializer {
        descriptor.traits.filterIsInstance<QueryLiteral>().forEach { write(it.key, it.value) }
        return this
    }

    override fun field(descriptor: SdkFieldDescriptor, value: String): Unit = write(descriptor.key(), value)
    override fun field(descriptor: SdkFieldDescriptor, value: Int): Unit = write(descriptor.key(), value.toString())
    override fun field(descriptor: SdkFieldDescriptor, value: Boolean): Unit = write(descriptor.key(), value.toString())
    override fun field(descriptor: SdkFieldDescriptor, value: SdkSerializable): Unit = value.serialize(FormUrlSerializer(pairs, descriptor.key() + "."))

    override fun listField(descriptor: SdkFieldDescriptor, block: ListSerializer.() -> Unit) {
        val member = descriptor.key() + ".member."
        object : ListSerializer {
            var count = 0
            override fun serializeString(value: String) = write(member + ++count, value)
            override fun serializeSdkSerializable(value: SdkSerializable) = value.serialize(FormUrlSerializer(pairs, member + ++count + "."))
        }.block()
    }

    override fun endStruct() {}

    public fun toByteArray(): ByteArray = pairs.joinToString("&").encodeToByteArray()

    private fun SdkFieldDescriptor.key() = prefix + traits.filterIsInstance<FormUrlSerialName>().first().name

    private fun write(key: String, value: String) {
        pairs += encode(key) + "=" + encode(value)
    }

    private fun encode(text: String) = URLEncoder.encode(text, Charsets.UTF_8).replace("+", "%20")
}
