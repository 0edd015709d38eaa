/*
 * Static string helpers used across the app. They cover emptiness checks that treat the literal
 * text "null" as empty, joining and splitting with separators, case changes, plural labels,
 * initials and quote escaping. Two wrappers turn a decryption or JSON parsing failure into a
 * default value. Several helpers build on trim(text, affix) and isEmpty, so changing either
 * changes the joining, separator-cleaning and capitalising results. COMMON_SEPARATOR is a public
 * static field that cleanForSeparators reads on every call.
 */
package com.hh.rnhealthhub.utils;

import com.hh.rnhealthhub.common.Debug;
import com.hh.rnhealthhub.encoding.AESCrypt;
import com.hh.rnhealthhub.user.AuthDetails;

import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.json.JSONException;
import org.json.JSONObject;

public class StringUtils {
    public static final String STR_BLANK = "";

    /**
     * Converts {@link String} array to {@link String} of elements separated by comma
     */
    public static String arrayToString(String[] array) {
        // A comma goes after every element and trim strips commas from both ends, so {"a","b"}
        // gives "a,b" and {"","b"} gives "b".
        String str = "";
        for (int j = 0; j < array.length; j++) {
            str += array[j] + ',';
        }
        return trim(str, ",");
    }

    public static String capitalizeFirstLetterOfEachWord(String str) {
        if (StringUtils.isEmpty(str)) {
            return "";
        }
        // Whitespace runs collapse to one space first, so only a leading space can give an empty
        // word, which isNotEmpty skips. A word spelled null is also dropped because isEmpty treats
        // it as empty. Only first letters change: "heLLo   woRLD" becomes "HeLLo WoRLD".
        str = str.replaceAll("\\s+", " ");
        String[] words = str.split("\\s");
        StringBuffer sb = new StringBuffer();
        for (String s : words) {
            if (StringUtils.isNotEmpty(s)) {
                sb.append(Character.toUpperCase(s.charAt(0))
                        + s.substring(1) + " ");
            }
        }
        return sb.toString().trim();
    }

    /**
     * Used as a regular expression by replaceAll in cleanForSeparators; being public and
     * non-final, a reassignment changes every later call.
     */
    public static String COMMON_SEPARATOR = "~";

    public static String cleanForSeparators(String str){
        // Strips separators from both ends, then turns each inner one into a comma and space, so
        // "~Fever~Cough~" gives "Fever, Cough"; empty or "null" input comes back unchanged.
        return isNotEmpty(str) ? trim(str, COMMON_SEPARATOR).replaceAll(COMMON_SEPARATOR, ", ") : str;
    }

    public static String[] concatArrays(String[] str1, String[] str2) {
        int len1 = str1.length;
        int len2 = str2.length;
        String[] newArray = new String[len1 + len2];
        System.arraycopy(str1, 0, newArray, 0, len1);
        System.arraycopy(str2, 0, newArray, len1, len2);

        return newArray;
    }

    /**
     * Checks, ignoring case, whether a string contains another string
     *
     * @param a          The string to be checked
     * @param b          The substring to be checked for
     * @param wholeWords Whether the match has to be followed by a space or the end of the string
     */
    public static boolean containsIgnoreCase(String a, String b, boolean wholeWords) {
        a = a.toLowerCase();
        b = b.toLowerCase();

        // For each start position the inner loop advances i while characters match, and i is then
        // reset to start so the outer increment tries the next position.
        for (int i = 0; i < a.length(); i++) {
            int start = i;

            for (int j = 0; j < b.length() && b.charAt(j) == a.charAt(i); j++) {
                i++;
                if (j == b.length() - 1) {
                    if (!wholeWords) return true;
                    // With wholeWords only the end of the match is checked, which must be the end
                    // of a or a space: "heart rate" contains "art" this way, but not "hea".
                    if (i == a.length() || (i != a.length() && a.charAt(i) == ' '))
                        return true;
                }
                // Running off the end of a during a partial match ends the whole search with
                // false.
                if (i == a.length()) return false;
            }

            // Restart the match one character after the previous start
            i = start;
        }

        return false;
    }


    public static boolean containsIgnoreCaseInArray(String[] array, String word) {
        // Compares whole elements ignoring case, not substrings; a null element throws.
        for (String str : array)
            if (str.equalsIgnoreCase(word))
                return true;
        return false;
    }

    /**
     * Eliminates a character in a string
     *
     * @param str String to be considered
     * @param ch  Character to be eliminated
     * @return String excluding the eliminated character
     */
    public static String eliminateChar(String str, char ch) {
        String cleanStr = "";
        for (int i = 0; i < str.length(); i++) {
            if (str.charAt(i) != ch) {
                cleanStr += str.charAt(i);
            }
        }
        return cleanStr;
    }

    public static String getDecryptedString(String encryptedString) {
        String decryptedString = "";
        try {
            // The key is read from the static AuthDetails.authKey at call time, so it must be set
            // first; on a GeneralSecurityException the error is logged and the empty string is
            // returned.
            decryptedString = AESCrypt.decrypt(AuthDetails.authKey, encryptedString);
        } catch (GeneralSecurityException e) {
            Debug.printException(e);
        }
        return decryptedString;
    }

    public static Integer getPatientId(String jsonString){
        Integer patientId;
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            // Malformed JSON and a missing or non-integer "patient_id" both raise JSONException,
            // so each case yields 0.
            patientId = jsonObject.getInt("patient_id");
            return patientId;
        } catch (JSONException e) {
            Debug.print(e.getMessage());
            patientId = 0;
        }
        return patientId;

    }

    /**
     * Returns the number followed by the word, with 's' appended unless the number is 1;
     * a number of 0 is written as "No".
     */
    public static String getPluralString(int number, String word) {
        return getPluralString(number, word, word + "s");
    }

    /**
     * Returns a plural string
     *
     * @return number ("No" if {@code number} is 0) + ' ' + single or plural
     */
    public static String getPluralString(int number, String single, String plural) {
        // For example, (3, "visit", "visits") gives "3 visits", (1, ...) gives "1 visit" and (0,
        // ...) gives "No visits".
        return (number == 0 ? "No" : "" + number) + " " + (number == 1 ? single : plural);
    }

    public static String getPluralString(int number, String single, String plural, boolean forZero) {
        // With forZero false, zero becomes an empty string, so (0, "item", "items", false) gives "
        // items" with a leading space; with true it matches the three-argument form.
        return forZero ? (number == 0 ? "No" : "" + number) + " " + (number == 1 ? single : plural) : (number == 0 ? "" : "" + number) + " " + (number == 1 ? single : plural);
    }

    public static String getShortcodeInitials(String name) {
        try {
            if(isEmpty(name.trim()))
                return "-";

            // Every occurrence of "Dr" is removed, wherever it appears; for "Dr. John Smith" the
            // next steps give ". John Smith", then "John Smith", and finally "JS".
            name = name.replaceAll("Dr","");
            // -- Removing leading and trailing . characters from string -- //
            name = trim(name.trim(), ".");

            // -- split string with delimiter(space) -- //
            name = name.trim();
            // Only the first and last elements are read, and split drops trailing empties, so
            // doubled inner spaces are harmless. A name that is just "Dr" becomes "", and
            // charAt(0) then throws into the catch, which returns "-"; null input ends there too.
            // Letters keep their case.
            String[] nameArray = name.split("\\ ");

            String result = "";
            if (nameArray.length == 1) {
                // -- single word name: first letter only -- //
                result += nameArray[0].charAt(0);

            }

            if (nameArray.length > 1) {
                // -- First character of first word -- //
                result += nameArray[0].charAt(0);
                // -- First character of last word -- //
                result += nameArray[nameArray.length - 1].charAt(0);

            }
            return result;
        } catch (Exception e) {
            Debug.print("Error while creating short code");
            Debug.printException(e);

        }
        // -- default return -- //
        return "-";
    }

    public static boolean isEmpty(String str) {
        // Null, the empty string and any text that trims to "null" in any case count as empty; " "
        // gives false here, unlike isEmptyAfterTrimming.
        return ((str == null) || (str.length() == 0) || str.trim().equalsIgnoreCase("null"));
    }

    public static boolean isEmptyAfterTrimming(String str) {
        return ((str == null) || (str.trim().length() == 0) || str.trim().equalsIgnoreCase("null"));
    }

    public static boolean isNotEmpty(String str) {
        return (!isEmpty(str));
    }

    public static boolean isNotEmptyAfterTrimming(String str) {
        return (!isEmptyAfterTrimming(str));
    }

    public static String limitString(String str, int len) {
        if (str.length() <= len)
            return str;
        // Keeps len - 2 characters and appends three dots, so ("abcdefgh", 5) gives "abc...".
        return str.substring(0, len - 2) + "...";
    }

    public static String listToString(List list) {
        return listToString(list, ",");
    }

    public static String listToString(List list, String separator) {
        String str = "";
        for (Iterator iterator = list.iterator(); iterator.hasNext(); ) {
            Object object = iterator.next();
            // Each element gets a trailing separator that trim removes afterwards; a null element
            // throws on toString.
            str += object.toString() + separator;
        }

        return trim(str, separator);
    }

    public static String sanitiseForSQL(String str) {
        // Each percent sign becomes a space, then single and double quotes get a backslash before
        // them, so "it's 100%" gives "it\'s 100 ".
        while (str.contains("%"))
            str = str.replace('%', ' ');

        return str.replace("'", "\\'").replace("\"", "\\\"");
    }

    public static void sortbyString(Vector v) {

        // Sorts in place by each element's toString ignoring case; null elements compare as empty
        // strings and so sort first.
        Collections.sort(v, new Comparator() {
            @Override
            public int compare(Object o1, Object o2) {

                if (o1 == null)
                    o1 = "";
                if (o2 == null)
                    o2 = "";
                String a = o1.toString();
                String b = o2.toString();

                return a.compareToIgnoreCase(b);
            }
        });
    }

    public static boolean startsWithIgnoreCase(String containingWord, String startingWord) {
        return containingWord.toUpperCase().startsWith(startingWord.toUpperCase());
    }

    public static String toTitleCase(String input) {
        if (StringUtils.isEmpty(input)) return input;
        char c[] = input.toCharArray();
        boolean atWordStart = true;

        for (int i = 0; i < c.length; i++) {

            // Spaces and slashes both start a new word. Other characters are upper-cased at a word
            // start and lower-cased elsewhere, so "heart/LUNG care" becomes "Heart/Lung Care".
            if (c[i] != ' ' && c[i] != '/') {
                if (atWordStart) {
                    c[i] = Character.toUpperCase(c[i]);
                    atWordStart = false;
                } else {
                    c[i] = Character.toLowerCase(c[i]);
                }

            } else {
                atWordStart = true;
            }
        }

        return new String(c);
    }

    public static String trim(String text, String affix) {
        // An empty affix would never shorten the string
        if (affix.isEmpty())
            return text;

        // The end is stripped repeatedly before the start, so trim(",,a,b,", ",") gives "a,b";
        // inner occurrences stay.
        while (text.endsWith(affix))
            text = text.substring(0, text.length() - affix.length());

        while (text.startsWith(affix))
            text = text.substring(affix.length());

        return text;
    }

    public static List<String> SplitString(String s, char ch) {
        List<String> list = new ArrayList<String>();
        String token = "";
        for (int i = 0; i < s.length(); i++) {
            if (s.charAt(i) == ch) {
                // Empty tokens are dropped: "a,,b," split on ',' gives [a, b], and an empty input
                // gives an empty list.
                if (token.length() > 0) {
                    list.add(token);
                    token = "";
                }
            } else {
                token += s.charAt(i);
            }
        }
        if (token.length() > 0) {
            list.add(token);
        }
        return list;
    }

    public static Vector SplitStringupdated(String s, char ch) {
        Vector list = new Vector();
        String token = "";
        for (int i = 0; i < s.length(); i++) {
            if (s.charAt(i) == ch) {
                // Empty tokens are kept and the last token is always added, so "a,,b," gives four
                // elements [a, , b, ] and an empty input gives one empty string.
                list.add(token);
                token = "";
            } else {
                token += s.charAt(i);
            }
        }
        list.add(token);
        return list;
    }
}
