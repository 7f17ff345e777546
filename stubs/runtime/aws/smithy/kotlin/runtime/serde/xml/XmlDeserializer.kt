// Stands in for the outside runtime that the project imports: written from its callers, JDK only.
package aws.smithy.kotlin.runtime.serde.xml

import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.ElementIterator
import aws.smithy.kotlin.runtime.serde.EntryIterator
import aws.smithy.kotlin.runtime.serde.FieldIterator
import aws.smithy.kotlin.runtime.serde.FieldTrait
import aws.smithy.kotlin.runtime.serde.PrimitiveDeserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import org.w3c.dom.Element
import javax.xml.parsers.DocumentBuilderFactory

public class XmlSerialName(public val name: String) : FieldTrait

public class XmlNamespace(public val uri: String) : FieldTrait

public object XmlError : FieldTrait

/**
 * Reads a whole document at once. The reader stands on one element at a time: a struct, list or map is read from the
 * element it stands on, and stepping to a field, list member or map value moves it there.
 */
public class XmlDeserializer(payload: ByteArray) : Deserializer, PrimitiveDeserializer {
    private var current: Element = DocumentBuilderFactory.newInstance().apply { isNamespaceAware = true }
        .newDocumentBuilder().parse(payload.inputStream()).documentElement

    private fun Element.children(): List<Element> =
        (0 until childNodes.length).map { childNodes.item(it) }.filterIsInstance<Element>()

    override fun deserializeStruct(descriptor: SdkObjectDescriptor): FieldIterator {
        val element = if (XmlError in descriptor.traits) current.children().firstOrNull { it.localName == "Error" } ?: current else current
        val children = element.children().iterator()
        return object : FieldIterator, PrimitiveDeserializer by this {
            override fun findNextFieldIndex(): Int? {
                if (!children.hasNext()) return null
                current = children.next()
                return descriptor.fields.firstOrNull { it.xmlName() == current.localName }?.index ?: -1
            }

            // Does nothing: the next call steps to the next sibling anyway, while the runtime's
            // streaming reader must consume the skipped element.
            override fun skipValue() {}
        }
    }

    /**
     * Every child is a member whatever its name; the runtime expects member or a trait-given name.
     */
    override fun deserializeList(descriptor: SdkFieldDescriptor): ElementIterator {
        val members = current.children().iterator()
        return object : ElementIterator, PrimitiveDeserializer by this {
            override fun hasNextElement(): Boolean = members.hasNext().also { if (it) current = members.next() }
            override fun nextHasValue(): Boolean = true
        }
    }

    override fun deserializeMap(descriptor: SdkFieldDescriptor): EntryIterator {
        val entries = current.children().iterator()
        return object : EntryIterator, PrimitiveDeserializer by this {
            private var entry: Element? = null

            override fun hasNextEntry(): Boolean = entries.hasNext().also { if (it) entry = entries.next() }
            // Key and value names are fixed here; the runtime takes them from the field's map
            // traits.
            override fun key(): String = child("key")?.textContent.orEmpty()
            override fun nextHasValue(): Boolean = child("value")?.also { current = it } != null
            private fun child(name: String) = entry?.children()?.firstOrNull { it.localName == name }
        }
    }

    override fun deserializeString(): String = current.textContent
    override fun deserializeBoolean(): Boolean = current.textContent.trim().toBooleanStrict()
    override fun deserializeInt(): Int = current.textContent.trim().toInt()
    override fun deserializeNull(): Nothing? = null

    private fun SdkFieldDescriptor.xmlName() = traits.filterIsInstance<XmlSerialName>().firstOrNull()?.name
}
