/*
 * Parses strings in the manner of C sscanf, plus two helpers that read a number after a fixed
 * prefix. sscanf first splits the format into literal runs and conversion tokens with
 * tokenizeFormat. matchInput then walks the input from a start index, skipping ahead to each
 * literal and converting each field, and appends the results to the caller's collection in format
 * order. The result is the input position after the last match, or -1 when the format has no
 * conversion, has an unknown one, or a literal cannot be found. change and changes call sscanf
 * with the formats "D%d" and "S%d".
 */
package com.belravex.hitachit.tomoya.library_base.base_utils;

import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class NumberUtils {

 @SuppressWarnings("unused")
    public static void main(String[] args) {
    }

    /**
     * Values appended to the collection are Long for %u, %d and %l, Double for %f, Character for
     * %c and String for %s. When -1 is returned, the collection may already hold the values parsed
     * before the failure.
     */
    public static int sscanf(String source, int startIndex, String format,
            Collection to) {
        // A format with no '%' has nothing to convert, so it is rejected before tokenizing.
        if (format.indexOf('%') < 0) {
            return -1;
        }

        List<String> fmt = new ArrayList<String>();
        // An unknown conversion letter such as %x makes tokenizing fail, and the call returns -1.
        if (!tokenizeFormat(fmt, format)) {
            return -1;
        }

        // A numeric field with no digits leaves its builder null, so toString throws
        // NullPointerException, which this catch turns into -1. Other exceptions are not caught
        // here: NumberFormatException for a digit run beyond the long range, or an index error for
        // %c past the end.
        try {
            return matchInput(fmt, format, to, source, startIndex);
        } catch (NullPointerException e) {
            return -1;
        }
    }

    /**
     * Same as the four-argument form, scanning from the start of source.
     */
    public static int sscanf(String source, String format, Collection to) {
        return sscanf(source, 0, format, to);
    }


    /**
     * Splits the format into ordered tokens: each run of literal text becomes one string, and each
     * conversion becomes a two-character token such as "%d". "%%" is folded into the literal run
     * as a single '%', so "a%%b%s" gives ["a%b", "%s"] and "D%d" gives ["D", "%d"]. Returns false
     * for a letter outside u, d, f, l, s and c.
     */
    private static boolean tokenizeFormat(List<String> out, String format) {
        // Builder for the current literal run; null means no literal text is pending.
        StringWriter sw = null;
        for (int i = 0; i < format.length(); i++) {
            char c = format.charAt(i);
            if (c == '%') {
                if (i == format.length() - 1) {
                    sw.append(c);
                    break;
                }
                c = format.charAt(++i);
                if (c == '%') {
                    if (sw == null) {
                        sw = new StringWriter(format.length());
                    }
                    sw.append('%');
                    continue;
                }
                if ("udflsc".indexOf(c) < 0) {
                    return false;
                }
                // The pending literal is flushed before the conversion token so tokens keep their
                // order in the format.
                if (sw != null) {
                    out.add(sw.toString());
                    sw = null;
                }
                out.add("%" + c);
                continue;
            }
            if (sw == null) {
                sw = new StringWriter(format.length());
            }
            sw.append(c);
        }
        // Literal text after the last conversion becomes the final token.
        if (sw != null) {
            out.add(sw.toString());
        }
        return true;
    }

    /**
     * Walks the tokens once, advancing pos through source, and each conversion appends one value.
     * A %s followed by a literal also consumes that literal's token. Returns the position just
     * past the last consumed character, or -1 when a literal is missing or %s is followed directly
     * by %s or %c.
     */
    private static int matchInput(List<String> fmt, String format, Collection to, String source, int pos) {
        Collection out = to;
        String str = source;

        // match input AND store object in out
        for (int i = 0; i < fmt.size(); i++) {
            String f = fmt.get(i);
            // Skips any leading non-digits, collects the first run of digits and stops at the next
            // non-digit. A sign is ignored, so "-42" gives 42.
            if ("%u".equals(f)) { // %u
                StringWriter sw = null;
                for (; pos < str.length(); ++pos) {
                    char c = str.charAt(pos);
                    if ('9' >= c && '0' <= c) {
                        if (sw == null) {
                            sw = new StringWriter(str.length());
                        }
                        sw.append(c);
                    } else if (sw != null) {
                        break;
                    }
                }
                out.add(Long.parseLong(sw.toString()));
            } else if ("%d".equals(f) // %l or %d
                    || "%l".equals(f)) {
                // The sign comes from the last non-digit seen before the digits: "a-7" gives -7,
                // but "-a7" gives 7 because 'a' resets the flag.
                boolean is_negtive = false;
                StringWriter sw = null;
                for (; pos < str.length(); ++pos) {
                    char c = str.charAt(pos);
                    if ('9' >= c && '0' <= c) {
                        if (sw == null) {
                            sw = new StringWriter(str.length());
                        }
                        sw.append(c);
                    } else if (sw != null) {
                        break;
                    } else {
                        is_negtive = c == '-';
                    }
                }
                long l = Long.parseLong(sw.toString());
                l = is_negtive ? -l : l;
                out.add(l);
            } else if ("%f".equals(f)) { // %f
                // Dots are counted and kept in the text, so ".5" parses as 0.5 and "1.2.3" stops
                // at the second dot, giving 1.2. The sign is taken the same way as for %d.
                int dotCount = 0;
                StringWriter sw = null;
                boolean is_negtive = false;
                for (; pos < str.length(); ++pos) {
                    char c = str.charAt(pos);
                    if (c == '.') {
                        ++dotCount;
                        if (dotCount > 1) {
                            break;
                        }
                    } else if ('9' < c || '0' > c) {
                        if (sw != null) {
                            break;
                        }
                        is_negtive = c == '-';
                        continue;
                    }
                    if (sw == null) {
                        sw = new StringWriter(str.length());
                    }
                    sw.append(c);
                }
                double d = Double.parseDouble(sw.toString());
                d = is_negtive ? -d : d;
                out.add(d);
            } else if ("%c".equals(f)) { // %c
                // Takes exactly one character at pos, whatever it is.
                out.add(Character.valueOf(str.charAt(pos++)));
            } else if ("%s".equals(f)) { // %s
                // A %s that is not the last token ends where the next token can begin, so its end
                // depends on what follows it.
                if (i < fmt.size() - 1) {
                    String n = fmt.get(i + 1);
                    String value = null;
                    // Before a numeric conversion, the string is every character up to the first
                    // digit, which leaves pos on that digit for the next token. For "%s%d" on
                    // "abc12" the values are "abc" and 12.
                    if ("%u".equals(n)) {
                        StringWriter sw = null;
                        for (; pos < str.length(); ++pos) {
                            char c = str.charAt(pos);
                            if (sw == null) {
                                sw = new StringWriter(str.length());
                            }
                            if ('9' < c || '0' > c) {
                                sw.append(c);
                            } else {
                                break;
                            }
                        }
                        value = sw.toString();
                    } else if ("%d".equals(n)
                            || "%l".equals(n) // %d/%l
                            ) {
                        StringWriter sw = null;
                        for (; pos < str.length(); ++pos) {
                            char c = str.charAt(pos);
                            if (sw == null) {
                                sw = new StringWriter(str.length());
                            }
                            if ('9' >= c && '0' <= c) {
                                break;
                            } else {
                                sw.append(c);
                            }
                        }
                        value = sw.toString();
                    } else if ("%f".equals(n)) {
                        StringWriter sw = null;
                        for (; pos < str.length(); ++pos) {
                            char c = str.charAt(pos);
                            if (sw == null) {
                                sw = new StringWriter(str.length());
                            }
                            if ('9' >= c && '0' <= c) {
                                break;
                            } else {
                                sw.append(c);
                            }
                        }
                        value = sw.toString();
                    } else if ("%s".equals(n) || "%c".equals(n)) {
                        // %s followed directly by %s or %c cannot be matched
                        return -1;
                    } else {
                        // Before a literal, the string is the text up to that literal's next
                        // occurrence, and the literal is consumed here, so ++i skips its token.
                        // With "%s=%d" on "key=5" the string is "key" and the number is 5. If the
                        // literal is absent, the string runs to the end of the input.
                        int idx = str.indexOf(n, pos);
                        if (idx < 0) {
                            idx = str.length();
                        }
                        value = str.substring(pos, idx);
                        pos = idx + n.length();
                        ++i;
                    }
                    out.add(value);
                    continue;
                }
                // A trailing %s takes all remaining input.
                out.add(str.substring(pos));
                pos = str.length();
            } else { // general characters
                // A literal need not sit at pos, because indexOf skips any text before it; "xxD12"
                // still matches "D%d". pos then moves just past the literal.
                int idx = str.indexOf(f, pos);
                if (idx < 0) { // !!Input can't match format string
                    return -1;
                }
                pos = idx + f.length();
            }

        }
        return pos;
    }

     /**
      * Returns the number after the first 'D', such as 12 for "D12" or -5 for "D-5", narrowed from
      * long to int, or null when nothing was parsed. The result comes only from the collected
      * values, and the loop keeps the last one; this format yields at most one.
      */
     public static Integer change(String str){
        Collection to = new ArrayList();
        sscanf(str, "D%d", to);
        Object[] objs = to.toArray();
         Integer value=null;
        for (int i = 0; i < objs.length; i++) {
         value= (int)((long)objs[i]);
        }
         return value;
    }
    /**
     * Same as change but with the prefix 'S', so "S3" gives 3.
     */
    public static Integer changes(String str){
        Collection to = new ArrayList();
        sscanf(str, "S%d", to);
        Object[] objs = to.toArray();
         Integer value=null;
        for (int i = 0; i < objs.length; i++) {
              value= (int)((long)objs[i]);
            }
             return  value;
    }

}
