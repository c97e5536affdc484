/*
 * Converts ETHPerson to and from a JSON object with thirteen keys. fromJson matches each key to
 * its index in options, reads the value with the adapter for that property's type, and records
 * which properties appeared in a bit mask; unknown keys are skipped. If all thirteen keys
 * appeared, it calls the plain constructor. Otherwise it looks up the default-argument constructor
 * once, caches it in constructorRef, and passes the mask so that absent properties take their
 * declared defaults. toJson writes every property back under the same names.
 */
package ch.ethz.ethz.net.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ETHPersonJsonAdapter(moshi: Moshi) : JsonAdapter<ETHPerson>() {
    /**
     * Filled lazily by fromJson and then reused. It is volatile so a constructor stored by one
     * thread is visible to others; if several threads make the first call at the same time, each
     * may look it up.
     */
    @Volatile
    private var constructorRef: Constructor<ETHPerson>? = null

    /**
     * The position of each key fixes the index selectName returns. Index n is handled by branch n
     * in fromJson and clears bit n of the mask, so adding or reordering a key means renumbering
     * both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title1", "firstName", "lastName", "title2", "email", "personId", "organisation", "organisationUnit", "organisationUrl", "url", "organisations", "telecoms", "function")

    /**
     * One String adapter serves all ten string properties; the "title1" argument only labels
     * lookup errors.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, 
        emptySet(),
        "title1"
    )
    
    private val organisationsAdapter: JsonAdapter<List<ETHOrganization>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, ETHOrganization::class.java),
        emptySet(),
        "organisations"
    )

    private val telecomsAdapter: JsonAdapter<List<ETHTelekom>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, ETHTelekom::class.java),
        emptySet(),
        "telecoms"
    )

    private val functionAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(),
        "function"
    )

    override fun fromJson(reader: JsonReader): ETHPerson {
        reader.beginObject()

        var title1: String? = null
        // One bit per property; a bit is cleared once the property was read
        var mask = -1
        var firstName: String? = null
        var lastName: String? = null
        var title2: String? = null
        var email: String? = null
        var personId: String? = null
        var organisation: String? = null
        var organisationUnit: String? = null
        var organisationUrl: String? = null
        var url: String? = null
        var organisations: List<ETHOrganization>? = null
        var telecoms: List<ETHTelekom>? = null
        var function: List<String>? = null

        // The loop runs until the object's end. A repeated key overwrites the earlier value, and
        // clearing its bit again changes nothing. An explicit JSON null stores null and still
        // clears the bit, so it overrides the default; an absent key leaves its bit set.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    title1 = stringAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    firstName = stringAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    lastName = stringAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    title2 = stringAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    email = stringAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    personId = stringAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    organisation = stringAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }
                7 -> {
                    organisationUnit = stringAdapter.fromJson(reader)
                    mask = mask and 0x80.inv()
                }
                8 -> {
                    organisationUrl = stringAdapter.fromJson(reader)
                    mask = mask and 0x100.inv()
                }
                9 -> {
                    url = stringAdapter.fromJson(reader)
                    mask = mask and 0x200.inv()
                }
                10 -> {
                    organisations = organisationsAdapter.fromJson(reader)
                    mask = mask and 0x400.inv()
                }
                11 -> {
                    telecoms = telecomsAdapter.fromJson(reader)
                    mask = mask and 0x800.inv()
                }
                12 -> {
                    function = functionAdapter.fromJson(reader)
                    mask = mask and 0x1000.inv()
                }
                -1 -> {
                    // selectName returned -1 without consuming the name, so the name is skipped
                    // before its value; a nested object or array is skipped whole.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All properties present: no default values are needed
        if (mask == -8192) {
            // This path is reached when mask is -1 with bits 0 to 12 cleared: -1 and not 0x1FFF
            // gives 0xFFFFE000, which is -8192.
            return ETHPerson(title1, firstName, lastName, title2, email, personId, organisation, organisationUnit, organisationUrl, url, organisations, telecoms, function)
        }
        // Otherwise use the synthetic constructor that fills in the defaults for the missing properties
        val localConstructor: Constructor<ETHPerson> = this.constructorRef
            ?: ETHPerson::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java, String::class.java,
                List::class.java, List::class.java, List::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Bits still set in mask tell the constructor which parameters to replace with their
        // defaults. For example, an object lacking only telecoms leaves bit 11 set, so mask is
        // -8192 + 0x800 = -6144 and telecoms gets its default. The trailing null fills the marker
        // parameter. The types listed in getDeclaredConstructor must match ETHPerson's parameters
        // plus the Int and the marker, or the lookup throws NoSuchMethodException.
        return localConstructor.newInstance(title1, firstName, lastName, title2, email, personId, organisation, organisationUnit, organisationUrl, url, organisations, telecoms, function, mask, null)
    }

    /**
     * Writes all thirteen names in a fixed order. Null property values are passed to the nested
     * adapters, and whether a name with a null value appears then depends on the writer's
     * serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: ETHPerson?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title1")
        stringAdapter.toJson(writer, value.title1)
        writer.name("firstName")
        stringAdapter.toJson(writer, value.firstName)
        writer.name("lastName")
        stringAdapter.toJson(writer, value.lastName)
        writer.name("title2")
        stringAdapter.toJson(writer, value.title2)
        writer.name("email")
        stringAdapter.toJson(writer, value.email)
        writer.name("personId")
        stringAdapter.toJson(writer, value.personId)
        writer.name("organisation")
        stringAdapter.toJson(writer, value.organisation)
        writer.name("organisationUnit")
        stringAdapter.toJson(writer, value.organisationUnit)
        writer.name("organisationUrl")
        stringAdapter.toJson(writer, value.organisationUrl)
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.name("organisations")
        organisationsAdapter.toJson(writer, value.organisations)
        writer.name("telecoms")
        telecomsAdapter.toJson(writer, value.telecoms)
        writer.name("function")
        functionAdapter.toJson(writer, value.function)
        writer.endObject()
    }

    /**
     * The capacity 31 is exactly the length of "GeneratedJsonAdapter(ETHPerson)": 21 + 9 + 1.
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("ETHPerson").append(')') }
}
