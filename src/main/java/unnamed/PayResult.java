/*
 * Pulls the braced value after "result=" out of a pay plug-in answer once, at construction, and
 * compares it with an order or trade text. check only forwards to getResultCode, so both follow
 * the same rule.
 */
package unnamed;

/**
 * The answer of a pay plug-in: "resultStatus={code};memo={...};result={...}".
 */
public class PayResult
{
    private final String result;

    public PayResult(String text)
    {
        result = part(text, "result=");
    }

    /** 1 when the answer is for another order than this one, else 0. */
    public int getResultCode(String orderId)
    {
        // An empty result counts as a match, so an answer with no result part gives 0. For
        // example, result "order=42&amount=10" with orderId "42" gives 0, and with "43" gives 1.
        return result.equals("") || result.contains(orderId) ? 0 : 1;
    }

    /** 1 when the answer is for another trade than this one, else 0. */
    public int check(String tradeInfo)
    {
        return getResultCode(tradeInfo);
    }

    private static String part(String text, String name)
    {
        int start = text.indexOf(name + "{");
        // Takes the text between the brace after name and the first "}" after it. When no "}"
        // follows, indexOf gives -1 and Math.max makes the end equal the start, so the result is
        // empty rather than an exception. For "memo={};result={ok}" and "result=" it gives "ok";
        // with no "result={" at all it gives "".
        return start < 0 ? "" : text.substring(start + name.length() + 1, Math.max(start + name.length() + 1, text.indexOf("}", start)));
    }
}
