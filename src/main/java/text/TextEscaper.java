package text;

import org.json.JSONObject;

public final class TextEscaper {
    private TextEscaper() {}

    /** The text with quotes, backslashes and control characters escaped as in a JSON string, without the outer quotes. */
    public static CharSequence escape(String text) {
        String quoted = JSONObject.quote(text);
        return quoted.substring(1, quoted.length() - 1);
    }
}
