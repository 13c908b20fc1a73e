/*
 * Strips markup from an HTML string and returns the remaining text trimmed.
 */
package com.normelia.moa.uitils;

import java.util.regex.Pattern;

public class WebUtil {
    private static final Pattern SCRIPT = Pattern.compile("<script[^>]*?>[\\s\\S]*?</script>", Pattern.CASE_INSENSITIVE);
    private static final Pattern STYLE = Pattern.compile("<style[^>]*?>[\\s\\S]*?</style>", Pattern.CASE_INSENSITIVE);
    private static final Pattern TAG = Pattern.compile("<[^>]+>");

    /**
     * 去掉script、style块和所有html标签
     */
    public static String delHTMLTag(String htmlStr) {
        // Null in gives null out.
        if (htmlStr == null) return null;
        // Script and style blocks go first, contents included, because removing tags alone would
        // leave their code as text. For example, "<p>Hi</p><script>x()</script>" becomes "Hi".
        htmlStr = SCRIPT.matcher(htmlStr).replaceAll("");
        htmlStr = STYLE.matcher(htmlStr).replaceAll("");
        htmlStr = TAG.matcher(htmlStr).replaceAll("");
        return htmlStr.trim();
    }
}
