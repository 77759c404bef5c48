/*
 * Wraps an org.json object and reads its fields by name, turning a missing field into a default
 * instead of an exception. parse turns response text into the root. getChild and getList make new
 * wrappers around nested objects, so callers walk a response by chaining them.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * One node of a parsed server response: a JSON object, read by field name.
 */
public final class Element
{
    private final JSONObject json;

    public Element(JSONObject json)
    {
        this.json = json;
    }

    public static Element parse(String text)
    {
        try
        {
            return new Element(new JSONObject(text));
        }
        catch (JSONException e)
        {
            // Bad text fails as an unchecked exception that carries the text, so callers need no
            // try block.
            throw new IllegalArgumentException("not a JSON object: " + text, e);
        }
    }

    public boolean has(String name)
    {
        // A field present with a JSON null counts as absent, so getString gives "" for it.
        return json.has(name) && !json.isNull(name);
    }

    /** The child object of this name, or null when the response has none. */
    public Element getChild(String name)
    {
        JSONObject child = json.optJSONObject(name);
        // An absent field, a null field and a field that is not an object all give null here, so
        // callers test the result before reading from it.
        return child == null ? null : new Element(child);
    }

    public String getString(String name)
    {
        return has(name) ? json.optString(name) : "";
    }

    public int getInt(String name)
    {
        // A missing or non-numeric field gives 0; getLong and getDouble do the same, and
        // getBoolean gives false.
        return json.optInt(name);
    }

    public long getLong(String name)
    {
        return json.optLong(name);
    }

    public double getDouble(String name)
    {
        return json.optDouble(name, 0);
    }

    public boolean getBoolean(String name)
    {
        return json.optBoolean(name);
    }

    /** The objects of the array of this name, empty when there is none. */
    public List<Element> getList(String name)
    {
        List<Element> list = new ArrayList<Element>();
        JSONArray array = json.optJSONArray(name);
        // Entries that are not objects are skipped, so the list can be shorter than the array:
        // [{"a":1},5,{"b":2}] gives two Elements.
        for (int i = 0; array != null && i < array.length(); i++)
            if (array.optJSONObject(i) != null)
                list.add(new Element(array.optJSONObject(i)));
        return list;
    }

    /** The plain values of the array of this name, as strings. */
    public List<String> getStrings(String name)
    {
        List<String> list = new ArrayList<String>();
        JSONArray array = json.optJSONArray(name);
        for (int i = 0; array != null && i < array.length(); i++)
            list.add(array.optString(i));
        return list;
    }

    @Override
    public String toString()
    {
        return json.toString();
    }
}
