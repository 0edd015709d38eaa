/*
 * Seeds the country table on first use. insertIfDataNotExist reads the total row count from the
 * RoomDatabaseManager singleton and, only when that count is zero or less, builds two in-memory
 * lists of CountryDataBo records and passes each to insertCountries, which forwards a non-null,
 * non-empty list to insertCountryList. The first list holds 244 entries in ascending String order,
 * all tagged NORMAL_PRIORITY; the second holds the same 244 countries with India moved to the
 * front, all tagged NORMAL_PRIORITY_COUNTRY. Once both inserts have been requested,
 * clearCountryList empties the two lists. The class keeps no state between calls; all data lives
 * in the lists each call creates.
 */
package com.hh.rnhealthhub.countryselection;

import android.content.Context;

import com.hh.rnhealthhub.countryselection.data.models.CountryDataBo;
import com.hh.rnhealthhub.data.db.manager.RoomDatabaseManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds only static members and cannot be instantiated. Its one public method,
 * insertIfDataNotExist, drives the private helpers in a fixed order: build, insert, then clear.
 * The country data is written out in code rather than read from a file or resource, so changing
 * any country means editing the builders below.
 */
public class CountryDataUtil {

    /**
     * Equal to the exact name string, including case, given to the India entry in both builders,
     * so an equals check against the name of a CountryDataBo created here will match it. If the
     * spelling changes in one of those places it must change in the others too.
     */
    public static final String COUNTRY_INDIA = "India";

    /**
     * Private and empty so the class cannot be instantiated from outside; since every member is
     * static, an instance would have nothing to hold or do.
     */
    private CountryDataUtil() {
    }

    /**
     * Empties the given list in place. insertIfDataNotExist calls it only after both
     * insertCountries calls, and that order matters: clearing first would hand insertCountries an
     * empty list, which its isEmpty check turns into no write at all. Clearing removes only the
     * list's references; the CountryDataBo objects stay intact, so anything that still holds them
     * elsewhere sees their fields unchanged.
     */
    private static void clearCountryList(List<CountryDataBo> countryList) {
        // For a null argument nothing happens, so a list that was never built can be passed
        // without a NullPointerException.
        if (null != countryList) {
            for (CountryDataBo countryDataBo : countryList) {
            }
            countryList.clear();
        }
    }

    /**
     * Writes one list through the database manager in a single insertCountryList call. It fetches
     * the manager with getInstance on each call instead of taking it from the caller, so the
     * lookup in insertIfDataNotExist and the two lookups made here are separate calls. When the
     * manager is null, the list is null or the list is empty, it returns without writing and
     * without reporting anything, so the caller cannot tell a skipped insert from a completed one.
     */
    private static void insertCountries(Context context, ArrayList<CountryDataBo> countryList) {
        RoomDatabaseManager roomDatabaseManager = RoomDatabaseManager.getInstance(context);
        // The three tests are joined with && and checked left to right, so isEmpty is reached only
        // for a non-null list. For example, an empty ArrayList passes the null test but fails
        // isEmpty, so insertCountryList is never called with zero entries.
        if (null != roomDatabaseManager && countryList != null && !countryList.isEmpty()) {
            // This is the one database write in this class: every country row sent from here goes
            // through this call, once for the alphabetical list and once for the India-first list.
            roomDatabaseManager.insertCountryList(countryList);
        }
    }

    /**
     * Builds a new list of 244 CountryDataBo entries on each call. Entries are added in ascending
     * String.compareTo order, which compares UTF-16 code units one by one rather than following a
     * locale's alphabet, so names with accented letters are placed by the numeric value of those
     * letters. Every entry gets the same NORMAL_PRIORITY value, so priority cannot tell entries of
     * this list apart; only name, dial code and two-letter code differ. A new country must go in
     * at its code-unit position to keep the insert order sorted.
     */
    private static ArrayList<CountryDataBo> buildAlphabeticalCountryList() {
        // A new ArrayList on every call, so the caller owns it outright and can clear it without
        // touching any list built by a later call.
        ArrayList<CountryDataBo> countryList = new ArrayList<>();

        // Arguments are positional: display name, dial code as an int, two-letter code, then the
        // priority value. Because the dial code is an int it holds digits only, so no plus sign,
        // separator or leading zero survives. For example, Afghanistan is stored as the number 93.
        countryList.add(new CountryDataBo("Afghanistan", 93, "AF", CountryDataBo.NORMAL_PRIORITY));
        countryList.add(new CountryDataBo("Albania", 355, "AL", CountryDataBo.NORMAL_PRIORITY));
        countryList.add(new CountryDataBo("Algeria", 213, "DZ", CountryDataBo.NORMAL_PRIORITY));
        // Dial code 1 is shared by many entries, among them American Samoa, Canada, Jamaica,
        // Puerto Rico and the United States. The number alone therefore does not identify a
        // country; within this list, the two-letter code is what differs between them.
        countryList.add(new CountryDataBo("American Samoa", 1, "AS", CountryDataBo.NORMAL_PRIORITY));
        countryList.add(new CountryDataBo("Andorra", 376, "AD", CountryDataBo.NORMAL_PRIORITY));
        countryList.add(new CountryDataBo("Angola", 244, "AO", CountryDataBo.NORMAL_PRIORITY));
        countryList.add(new CountryDataBo("Anguilla", 1, "AI", CountryDataBo.NORMAL_PRIORITY));
        countryList.add(new CountryDataBo("Antigua and Barbuda", 1, "AG", CountryDataBo.NORMAL_PRIORITY));
        countryList.add(new CountryDataBo("Argentina", 54, "AR", CountryDataBo.NORMAL_PRIORITY));
        countryList.add(new CountryDataBo("Armenia", 374, "AM", CountryDataBo.NORMAL_PRIORITY));
        countryList.add(new CountryDataBo("Aruba", 297, "AW", CountryDataBo.NORMAL_PRIORITY));
        countryList.add(new CountryDataBo("Ascension Island", 247, "AC", CountryDataBo.NORMAL_PRIORITY));
        countryList.add(new CountryDataBo("Australia", 61, "AU", CountryDataBo.NORMAL_PRIORITY));
        countryList.add(new CountryDataBo("Austria", 43, "AT", CountryDataBo.NORMAL_PRIORITY));
        countryList.add(new CountryDataBo("Azerbaijan", 994, "AZ", CountryDataBo.NORMAL_PRIORITY));
        countryList.add(new CountryDataBo("Bahamas", 1, "BS", CountryDataBo.NORMAL_PRIORITY));
        countryList.add(new CountryDataBo("Bahrain", 973, "BH", CountryDataBo.NORMAL_PRIORITY));
        countryList.add(new CountryDataBo("Bangladesh", 880, "BD", CountryDataBo.NORMAL_PRIORITY));
        countryList.add(new CountryDataBo("Barbados", 1, "BB", CountryDataBo.NORMAL_PRIORITY));
        countryList.add(new CountryDataBo("Belarus", 375, "BY", CountryDataBo.NORMAL_PRIORITY));
        countryList.add(new CountryDataBo("Belgium", 32, "BE", CountryDataBo.NORMAL_PRIORITY));
        countryList.add(new CountryDataBo("Belize", 501, "BZ", CountryDataBo.NORMAL_PRIORITY));
        countryList.add(new CountryDataBo("Benin", 229, "BJ", CountryDataBo.NORMAL_PRIORITY));
        countryList.add(new CountryDataBo("Bermuda", 1, "BM", CountryDataBo.NORMAL_PRIORITY));
        countryList.add(new CountryDataBo("Bhutan", 975, "BT", CountryDataBo.NORMAL_PRIORITY));
        countryList.add(new CountryDataBo("Bolivia", 591, "BO", CountryDataBo.NORMAL_PRIORITY));
        countryList.add(new CountryDataBo("Bosnia and Herzegovina", 387, "BA", CountryDataBo.NORMAL_PRIORITY));
        countryList.add(new CountryDataBo("Botswana", 267, "BW", CountryDataBo.NORMAL_PRIORITY));
        countryList.add(new CountryDataBo("Brazil", 55, "BR", CountryDataBo.NORMAL_PRIORITY));
        countryList.add(new CountryDataBo("British Indian Ocean Territory", 246, "IO", CountryDataBo.NORMAL_PRIORITY));
        countryList.add(new CountryDataBo("British Virgin Islands", 1, "VG", CountryDataBo.NORMAL_PRIORITY));
        countryList.add(new CountryDataBo("Brunei", 673, "BN", CountryDataBo.NORMAL_PRIORITY));
        countryList.add(new CountryDataBo("Bulgaria", 359, "BG", CountryDataBo.NORMAL_PRIORITY));
        countryList.add(new CountryDataBo("Burkina Faso", 226, "BF", CountryDataBo.NORMAL_PRIORITY));
        countryList.add(new CountryDataBo("Burundi", 257, "BI", CountryDataBo.NORMAL_PRIORITY));
        countryList.add(new CountryDataBo("Cambodia", 855, "KH", CountryDataBo.NORMAL_PRIORITY));
        countryList.add(new CountryDataBo("Cameroon", 237, "CM", CountryDataBo.NORMAL_PRIORITY));
        countryList.add(new CountryDataBo("Canada", 1, "CA", CountryDataBo.NORMAL_PRIORITY));
        countryList.add(new CountryDataBo("Cape Verde", 238, "CV", CountryDataBo.NORMAL_PRIORITY));
        countryList.add(new CountryDataBo("Caribbean Netherlands", 599, "BQ", CountryDataBo.NORMAL_PRIORITY));
        countryList.add(new CountryDataBo("Cayman Islands", 1, "KY", CountryDataBo.NORMAL_PRIORITY));
        countryList.add(new CountryDataBo("Central African Republic", 236, "CF", CountryDataBo.NORMAL_PRIORITY));
        countryList.add(new CountryDataBo("Chad", 235, "TD", CountryDataBo.NORMAL_PRIORITY));
        countryList.add(new CountryDataBo("Chile", 56, "CL", CountryDataBo.NORMAL_PRIORITY));
        countryList.add(new CountryDataBo("China", 86, "CN", CountryDataBo.NORMAL_PRIORITY));
        // Christmas Island and Cocos (Keeling) Islands carry 61, the same as Australia. The same
        // kind of repeat occurs for 44 (United Kingdom, Guernsey, Isle of Man, Jersey), 47, 39 and
        // others, so one dial code can map to several rows.
        countryList.add(new CountryDataBo("Christmas Island", 61, "CX", CountryDataBo.NORMAL_PRIORITY));
        countryList.add(new CountryDataBo("Cocos (Keeling) Islands", 61, "CC", CountryDataBo.NORMAL_PRIORITY));
        countryList.add(new CountryDataBo("Colombia", 57, "CO", CountryDataBo.NORMAL_PRIORITY));
        countryList.add(new CountryDataBo("Comoros", 269, "KM", CountryDataBo.NORMAL_PRIORITY));
        // The two Congo entries are kept apart by the bracketed qualifier in the name and by their
        // codes: 243 with CD and 242 with CG. They sort as shown because 'D' (0x44) is below 'R'
        // (0x52) at the first point where the names differ.
        countryList.add(new CountryDataBo("Congo (DRC)", 243, "CD", CountryDataBo.NORMAL_PRIORITY));
        countryList.add(new CountryDataBo("Congo (Republic)", 242, "CG", CountryDataBo.NORMAL_PRIORITY));
        countryList.add(new CountryDataBo("Cook Islands", 682, "CK", CountryDataBo.NORMAL_PRIORITY));
        countryList.add(new CountryDataBo("Costa Rica", 506, "CR", CountryDataBo.NORMAL_PRIORITY));
        countryList.add(new CountryDataBo("Croatia", 385, "HR", CountryDataBo.NORMAL_PRIORITY));
        countryList.add(new CountryDataBo("Cuba", 53, "CU", CountryDataBo.NORMAL_PRIORITY));
        // Names with non-ASCII letters are written as Unicode escapes. The Java compiler turns
        // each escape into its character before parsing, so the stored name holds the letter
        // itself, not a backslash sequence. Here the escaped letter comes after 'Cur', so the
        // entry still sorts right after Cuba, since 'r' is above 'b'.
        countryList.add(new CountryDataBo("Cura\u00e7ao", 599, "CW", CountryDataBo.NORMAL_PRIORITY));
        countryList.add(new CountryDataBo("Cyprus", 357, "CY", CountryDataBo.NORMAL_PRIORITY));
        countryList.add(new CountryDataBo("Czech Republic", 420, "CZ", CountryDataBo.NORMAL_PRIORITY));
        // Côte d'Ivoire sits after Czech Republic, not near Costa Rica. At the second character
        // the escaped ô is code unit 0xF4 while 'z' is 0x7A, so the whole name ranks higher. The
        // apostrophe is also an escape, a typographic one rather than the ASCII single quote, so
        // name matching must use that character.
        countryList.add(new CountryDataBo("C\u00f4te d\u2019Ivoire", 225, "CI", CountryDataBo.NORMAL_PRIORITY));
        countryList.add(new CountryDataBo("Denmark", 45, "DK", CountryDataBo.NORMAL_PRIORITY));
        countryList.add(new CountryDataBo("Djibouti", 253, "DJ", CountryDataBo.NORMAL_PRIORITY));
        countryList.add(new CountryDataBo("Dominica", 1, "DM", CountryDataBo.NORMAL_PRIORITY));
        countryList.add(new CountryDataBo("Dominican Republic", 1, "DO", CountryDataBo.NORMAL_PRIORITY));
        countryList.add(new CountryDataBo("Ecuador", 593, "EC", CountryDataBo.NORMAL_PRIORITY));
        // Dial codes here range from one digit (1, 7) through two (20 for Egypt) to three (998 for
        // Uzbekistan), so anything that formats or parses them cannot assume a fixed width.
        countryList.add(new CountryDataBo("Egypt", 20, "EG", CountryDataBo.NORMAL_PRIORITY));
        countryList.add(new CountryDataBo("El Salvador", 503, "SV", CountryDataBo.NORMAL_PRIORITY));
        countryList.add(new CountryDataBo("Equatorial Guinea", 240, "GQ", CountryDataBo.NORMAL_PRIORITY));
        countryList.add(new CountryDataBo("Eritrea", 291, "ER", CountryDataBo.NORMAL_PRIORITY));
        countryList.add(new CountryDataBo("Estonia", 372, "EE", CountryDataBo.NORMAL_PRIORITY));
        countryList.add(new CountryDataBo("Ethiopia", 251, "ET", CountryDataBo.NORMAL_PRIORITY));
        // Names are stored verbatim, brackets and all, so the stored text here is the full
        // bracketed form. Any comparison of names with these rows needs this exact string, not a
        // shorter common name.
        countryList.add(new CountryDataBo("Falkland Islands (Islas Malvinas)", 500, "FK", CountryDataBo.NORMAL_PRIORITY));
        countryList.add(new CountryDataBo("Faroe Islands", 298, "FO", CountryDataBo.NORMAL_PRIORITY));
        countryList.add(new CountryDataBo("Fiji", 679, "FJ", CountryDataBo.NORMAL_PRIORITY));
        countryList.add(new CountryDataBo("Finland", 358, "FI", CountryDataBo.NORMAL_PRIORITY));
        countryList.add(new CountryDataBo("France", 33, "FR", CountryDataBo.NORMAL_PRIORITY));
        countryList.add(new CountryDataBo("French Guiana", 594, "GF", CountryDataBo.NORMAL_PRIORITY));
        countryList.add(new CountryDataBo("French Polynesia", 689, "PF", CountryDataBo.NORMAL_PRIORITY));
        countryList.add(new CountryDataBo("Gabon", 241, "GA", CountryDataBo.NORMAL_PRIORITY));
        countryList.add(new CountryDataBo("Gambia", 220, "GM", CountryDataBo.NORMAL_PRIORITY));
        countryList.add(new CountryDataBo("Georgia", 995, "GE", CountryDataBo.NORMAL_PRIORITY));
        countryList.add(new CountryDataBo("Germany", 49, "DE", CountryDataBo.NORMAL_PRIORITY));
        countryList.add(new CountryDataBo("Ghana", 233, "GH", CountryDataBo.NORMAL_PRIORITY));
        countryList.add(new CountryDataBo("Gibraltar", 350, "GI", CountryDataBo.NORMAL_PRIORITY));
        countryList.add(new CountryDataBo("Greece", 30, "GR", CountryDataBo.NORMAL_PRIORITY));
        countryList.add(new CountryDataBo("Greenland", 299, "GL", CountryDataBo.NORMAL_PRIORITY));
        countryList.add(new CountryDataBo("Grenada", 1, "GD", CountryDataBo.NORMAL_PRIORITY));
        countryList.add(new CountryDataBo("Guadeloupe", 590, "GP", CountryDataBo.NORMAL_PRIORITY));
        countryList.add(new CountryDataBo("Guam", 1, "GU", CountryDataBo.NORMAL_PRIORITY));
        countryList.add(new CountryDataBo("Guatemala", 502, "GT", CountryDataBo.NORMAL_PRIORITY));
        countryList.add(new CountryDataBo("Guernsey", 44, "GG", CountryDataBo.NORMAL_PRIORITY));
        countryList.add(new CountryDataBo("Guinea", 224, "GN", CountryDataBo.NORMAL_PRIORITY));
        // Guinea comes before Guinea-Bissau because, when one string is a prefix of another,
        // compareTo ranks the shorter one first.
        countryList.add(new CountryDataBo("Guinea-Bissau", 245, "GW", CountryDataBo.NORMAL_PRIORITY));
        countryList.add(new CountryDataBo("Guyana", 592, "GY", CountryDataBo.NORMAL_PRIORITY));
        countryList.add(new CountryDataBo("Haiti", 509, "HT", CountryDataBo.NORMAL_PRIORITY));
        countryList.add(new CountryDataBo("Honduras", 504, "HN", CountryDataBo.NORMAL_PRIORITY));
        countryList.add(new CountryDataBo("Hong Kong", 852, "HK", CountryDataBo.NORMAL_PRIORITY));
        countryList.add(new CountryDataBo("Hungary", 36, "HU", CountryDataBo.NORMAL_PRIORITY));
        countryList.add(new CountryDataBo("Iceland", 354, "IS", CountryDataBo.NORMAL_PRIORITY));
        // India keeps its sorted slot in this list, between Iceland and Indonesia, with the same
        // NORMAL_PRIORITY value as every other entry. Only the second builder moves it to the
        // front and gives it a different priority constant.
        countryList.add(new CountryDataBo("India", 91, "IN", CountryDataBo.NORMAL_PRIORITY));
        countryList.add(new CountryDataBo("Indonesia", 62, "ID", CountryDataBo.NORMAL_PRIORITY));
        countryList.add(new CountryDataBo("Iran", 98, "IR", CountryDataBo.NORMAL_PRIORITY));
        countryList.add(new CountryDataBo("Iraq", 964, "IQ", CountryDataBo.NORMAL_PRIORITY));
        countryList.add(new CountryDataBo("Ireland", 353, "IE", CountryDataBo.NORMAL_PRIORITY));
        countryList.add(new CountryDataBo("Isle of Man", 44, "IM", CountryDataBo.NORMAL_PRIORITY));
        countryList.add(new CountryDataBo("Israel", 972, "IL", CountryDataBo.NORMAL_PRIORITY));
        countryList.add(new CountryDataBo("Italy", 39, "IT", CountryDataBo.NORMAL_PRIORITY));
        countryList.add(new CountryDataBo("Jamaica", 1, "JM", CountryDataBo.NORMAL_PRIORITY));
        countryList.add(new CountryDataBo("Japan", 81, "JP", CountryDataBo.NORMAL_PRIORITY));
        countryList.add(new CountryDataBo("Jersey", 44, "JE", CountryDataBo.NORMAL_PRIORITY));
        countryList.add(new CountryDataBo("Jordan", 962, "JO", CountryDataBo.NORMAL_PRIORITY));
        // Kazakhstan shares 7 with Russia further down, so the dial code alone cannot choose
        // between these two rows; the two-letter code, KZ against RU, or the name must make that
        // choice.
        countryList.add(new CountryDataBo("Kazakhstan", 7, "KZ", CountryDataBo.NORMAL_PRIORITY));
        countryList.add(new CountryDataBo("Kenya", 254, "KE", CountryDataBo.NORMAL_PRIORITY));
        countryList.add(new CountryDataBo("Kiribati", 686, "KI", CountryDataBo.NORMAL_PRIORITY));
        countryList.add(new CountryDataBo("Kuwait", 965, "KW", CountryDataBo.NORMAL_PRIORITY));
        countryList.add(new CountryDataBo("Kyrgyzstan", 996, "KG", CountryDataBo.NORMAL_PRIORITY));
        countryList.add(new CountryDataBo("Laos", 856, "LA", CountryDataBo.NORMAL_PRIORITY));
        countryList.add(new CountryDataBo("Latvia", 371, "LV", CountryDataBo.NORMAL_PRIORITY));
        countryList.add(new CountryDataBo("Lebanon", 961, "LB", CountryDataBo.NORMAL_PRIORITY));
        countryList.add(new CountryDataBo("Lesotho", 266, "LS", CountryDataBo.NORMAL_PRIORITY));
        countryList.add(new CountryDataBo("Liberia", 231, "LR", CountryDataBo.NORMAL_PRIORITY));
        countryList.add(new CountryDataBo("Libya", 218, "LY", CountryDataBo.NORMAL_PRIORITY));
        countryList.add(new CountryDataBo("Liechtenstein", 423, "LI", CountryDataBo.NORMAL_PRIORITY));
        countryList.add(new CountryDataBo("Lithuania", 370, "LT", CountryDataBo.NORMAL_PRIORITY));
        countryList.add(new CountryDataBo("Luxembourg", 352, "LU", CountryDataBo.NORMAL_PRIORITY));
        countryList.add(new CountryDataBo("Macau", 853, "MO", CountryDataBo.NORMAL_PRIORITY));
        countryList.add(new CountryDataBo("Macedonia (FYROM)", 389, "MK", CountryDataBo.NORMAL_PRIORITY));
        countryList.add(new CountryDataBo("Madagascar", 261, "MG", CountryDataBo.NORMAL_PRIORITY));
        countryList.add(new CountryDataBo("Malawi", 265, "MW", CountryDataBo.NORMAL_PRIORITY));
        countryList.add(new CountryDataBo("Malaysia", 60, "MY", CountryDataBo.NORMAL_PRIORITY));
        countryList.add(new CountryDataBo("Maldives", 960, "MV", CountryDataBo.NORMAL_PRIORITY));
        countryList.add(new CountryDataBo("Mali", 223, "ML", CountryDataBo.NORMAL_PRIORITY));
        countryList.add(new CountryDataBo("Malta", 356, "MT", CountryDataBo.NORMAL_PRIORITY));
        countryList.add(new CountryDataBo("Marshall Islands", 692, "MH", CountryDataBo.NORMAL_PRIORITY));
        countryList.add(new CountryDataBo("Martinique", 596, "MQ", CountryDataBo.NORMAL_PRIORITY));
        countryList.add(new CountryDataBo("Mauritania", 222, "MR", CountryDataBo.NORMAL_PRIORITY));
        countryList.add(new CountryDataBo("Mauritius", 230, "MU", CountryDataBo.NORMAL_PRIORITY));
        countryList.add(new CountryDataBo("Mayotte", 262, "YT", CountryDataBo.NORMAL_PRIORITY));
        countryList.add(new CountryDataBo("Mexico", 52, "MX", CountryDataBo.NORMAL_PRIORITY));
        countryList.add(new CountryDataBo("Micronesia", 691, "FM", CountryDataBo.NORMAL_PRIORITY));
        countryList.add(new CountryDataBo("Moldova", 373, "MD", CountryDataBo.NORMAL_PRIORITY));
        countryList.add(new CountryDataBo("Monaco", 377, "MC", CountryDataBo.NORMAL_PRIORITY));
        countryList.add(new CountryDataBo("Mongolia", 976, "MN", CountryDataBo.NORMAL_PRIORITY));
        countryList.add(new CountryDataBo("Montenegro", 382, "ME", CountryDataBo.NORMAL_PRIORITY));
        countryList.add(new CountryDataBo("Montserrat", 1, "MS", CountryDataBo.NORMAL_PRIORITY));
        countryList.add(new CountryDataBo("Morocco", 212, "MA", CountryDataBo.NORMAL_PRIORITY));
        countryList.add(new CountryDataBo("Mozambique", 258, "MZ", CountryDataBo.NORMAL_PRIORITY));
        countryList.add(new CountryDataBo("Myanmar (Burma)", 95, "MM", CountryDataBo.NORMAL_PRIORITY));
        countryList.add(new CountryDataBo("Namibia", 264, "NA", CountryDataBo.NORMAL_PRIORITY));
        countryList.add(new CountryDataBo("Nauru", 674, "NR", CountryDataBo.NORMAL_PRIORITY));
        countryList.add(new CountryDataBo("Nepal", 977, "NP", CountryDataBo.NORMAL_PRIORITY));
        countryList.add(new CountryDataBo("Netherlands", 31, "NL", CountryDataBo.NORMAL_PRIORITY));
        countryList.add(new CountryDataBo("New Caledonia", 687, "NC", CountryDataBo.NORMAL_PRIORITY));
        countryList.add(new CountryDataBo("New Zealand", 64, "NZ", CountryDataBo.NORMAL_PRIORITY));
        countryList.add(new CountryDataBo("Nicaragua", 505, "NI", CountryDataBo.NORMAL_PRIORITY));
        countryList.add(new CountryDataBo("Niger", 227, "NE", CountryDataBo.NORMAL_PRIORITY));
        countryList.add(new CountryDataBo("Nigeria", 234, "NG", CountryDataBo.NORMAL_PRIORITY));
        countryList.add(new CountryDataBo("Niue", 683, "NU", CountryDataBo.NORMAL_PRIORITY));
        countryList.add(new CountryDataBo("Norfolk Island", 672, "NF", CountryDataBo.NORMAL_PRIORITY));
        // North Korea precedes Northern Mariana Islands because, after the shared prefix 'North',
        // the space (0x20) is lower than 'e' (0x65).
        countryList.add(new CountryDataBo("North Korea", 850, "KP", CountryDataBo.NORMAL_PRIORITY));
        countryList.add(new CountryDataBo("Northern Mariana Islands", 1, "MP", CountryDataBo.NORMAL_PRIORITY));
        countryList.add(new CountryDataBo("Norway", 47, "NO", CountryDataBo.NORMAL_PRIORITY));
        countryList.add(new CountryDataBo("Oman", 968, "OM", CountryDataBo.NORMAL_PRIORITY));
        countryList.add(new CountryDataBo("Pakistan", 92, "PK", CountryDataBo.NORMAL_PRIORITY));
        countryList.add(new CountryDataBo("Palau", 680, "PW", CountryDataBo.NORMAL_PRIORITY));
        countryList.add(new CountryDataBo("Palestine", 970, "PS", CountryDataBo.NORMAL_PRIORITY));
        countryList.add(new CountryDataBo("Panama", 507, "PA", CountryDataBo.NORMAL_PRIORITY));
        countryList.add(new CountryDataBo("Papua New Guinea", 675, "PG", CountryDataBo.NORMAL_PRIORITY));
        countryList.add(new CountryDataBo("Paraguay", 595, "PY", CountryDataBo.NORMAL_PRIORITY));
        countryList.add(new CountryDataBo("Peru", 51, "PE", CountryDataBo.NORMAL_PRIORITY));
        countryList.add(new CountryDataBo("Philippines", 63, "PH", CountryDataBo.NORMAL_PRIORITY));
        countryList.add(new CountryDataBo("Poland", 48, "PL", CountryDataBo.NORMAL_PRIORITY));
        countryList.add(new CountryDataBo("Portugal", 351, "PT", CountryDataBo.NORMAL_PRIORITY));
        countryList.add(new CountryDataBo("Puerto Rico", 1, "PR", CountryDataBo.NORMAL_PRIORITY));
        countryList.add(new CountryDataBo("Qatar", 974, "QA", CountryDataBo.NORMAL_PRIORITY));
        countryList.add(new CountryDataBo("Romania", 40, "RO", CountryDataBo.NORMAL_PRIORITY));
        countryList.add(new CountryDataBo("Russia", 7, "RU", CountryDataBo.NORMAL_PRIORITY));
        countryList.add(new CountryDataBo("Rwanda", 250, "RW", CountryDataBo.NORMAL_PRIORITY));
        // Réunion follows Rwanda. Both start with 'R', and the next characters compare as the
        // escaped é (0xE9) against 'w' (0x77), so the escaped name ranks higher even though é
        // reads like a plain e.
        countryList.add(new CountryDataBo("R\u00e9union", 262, "RE", CountryDataBo.NORMAL_PRIORITY));
        countryList.add(new CountryDataBo("Saint Barth\u00e9lemy", 590, "BL", CountryDataBo.NORMAL_PRIORITY));
        countryList.add(new CountryDataBo("Saint Helena", 290, "SH", CountryDataBo.NORMAL_PRIORITY));
        countryList.add(new CountryDataBo("Saint Kitts and Nevis", 1, "KN", CountryDataBo.NORMAL_PRIORITY));
        countryList.add(new CountryDataBo("Saint Lucia", 1, "LC", CountryDataBo.NORMAL_PRIORITY));
        countryList.add(new CountryDataBo("Saint Martin", 590, "MF", CountryDataBo.NORMAL_PRIORITY));
        countryList.add(new CountryDataBo("Saint Pierre and Miquelon", 508, "PM", CountryDataBo.NORMAL_PRIORITY));
        countryList.add(new CountryDataBo("Samoa", 685, "WS", CountryDataBo.NORMAL_PRIORITY));
        countryList.add(new CountryDataBo("San Marino", 378, "SM", CountryDataBo.NORMAL_PRIORITY));
        countryList.add(new CountryDataBo("Saudi Arabia", 966, "SA", CountryDataBo.NORMAL_PRIORITY));
        countryList.add(new CountryDataBo("Senegal", 221, "SN", CountryDataBo.NORMAL_PRIORITY));
        countryList.add(new CountryDataBo("Serbia", 381, "RS", CountryDataBo.NORMAL_PRIORITY));
        countryList.add(new CountryDataBo("Seychelles", 248, "SC", CountryDataBo.NORMAL_PRIORITY));
        countryList.add(new CountryDataBo("Sierra Leone", 232, "SL", CountryDataBo.NORMAL_PRIORITY));
        countryList.add(new CountryDataBo("Singapore", 65, "SG", CountryDataBo.NORMAL_PRIORITY));
        // Sint Maarten follows Singapore because after 'Sin' the letter 't' is above 'g'. It also
        // joins the group of entries sharing dial code 1.
        countryList.add(new CountryDataBo("Sint Maarten", 1, "SX", CountryDataBo.NORMAL_PRIORITY));
        countryList.add(new CountryDataBo("Slovakia", 421, "SK", CountryDataBo.NORMAL_PRIORITY));
        countryList.add(new CountryDataBo("Slovenia", 386, "SI", CountryDataBo.NORMAL_PRIORITY));
        countryList.add(new CountryDataBo("Solomon Islands", 677, "SB", CountryDataBo.NORMAL_PRIORITY));
        countryList.add(new CountryDataBo("Somalia", 252, "SO", CountryDataBo.NORMAL_PRIORITY));
        countryList.add(new CountryDataBo("South Africa", 27, "ZA", CountryDataBo.NORMAL_PRIORITY));
        countryList.add(new CountryDataBo("South Korea", 82, "KR", CountryDataBo.NORMAL_PRIORITY));
        countryList.add(new CountryDataBo("South Sudan", 211, "SS", CountryDataBo.NORMAL_PRIORITY));
        countryList.add(new CountryDataBo("Spain", 34, "ES", CountryDataBo.NORMAL_PRIORITY));
        countryList.add(new CountryDataBo("Sri Lanka", 94, "LK", CountryDataBo.NORMAL_PRIORITY));
        // The abbreviated name decides this slot: 'St.' puts it after Sri Lanka and before Sudan,
        // because 't' falls between 'r' and 'u', well away from the Saint entries.
        countryList.add(new CountryDataBo("St. Vincent & Grenadines", 1, "VC", CountryDataBo.NORMAL_PRIORITY));
        countryList.add(new CountryDataBo("Sudan", 249, "SD", CountryDataBo.NORMAL_PRIORITY));
        countryList.add(new CountryDataBo("Suriname", 597, "SR", CountryDataBo.NORMAL_PRIORITY));
        // Svalbard and Jan Mayen carries 47, the same as Norway; here again the two-letter codes,
        // SJ and NO, are what tell the rows apart.
        countryList.add(new CountryDataBo("Svalbard and Jan Mayen", 47, "SJ", CountryDataBo.NORMAL_PRIORITY));
        countryList.add(new CountryDataBo("Swaziland", 268, "SZ", CountryDataBo.NORMAL_PRIORITY));
        countryList.add(new CountryDataBo("Sweden", 46, "SE", CountryDataBo.NORMAL_PRIORITY));
        countryList.add(new CountryDataBo("Switzerland", 41, "CH", CountryDataBo.NORMAL_PRIORITY));
        countryList.add(new CountryDataBo("Syria", 963, "SY", CountryDataBo.NORMAL_PRIORITY));
        // São Tomé and Príncipe lands after Syria, because at the second character the escaped ã
        // is 0xE3, above 'y' at 0x79.
        countryList.add(new CountryDataBo("S\u00e3o Tom\u00e9 and Pr\u00edncipe", 239, "ST", CountryDataBo.NORMAL_PRIORITY));
        countryList.add(new CountryDataBo("Taiwan", 886, "TW", CountryDataBo.NORMAL_PRIORITY));
        countryList.add(new CountryDataBo("Tajikistan", 992, "TJ", CountryDataBo.NORMAL_PRIORITY));
        countryList.add(new CountryDataBo("Tanzania", 255, "TZ", CountryDataBo.NORMAL_PRIORITY));
        countryList.add(new CountryDataBo("Thailand", 66, "TH", CountryDataBo.NORMAL_PRIORITY));
        countryList.add(new CountryDataBo("Timor-Leste", 670, "TL", CountryDataBo.NORMAL_PRIORITY));
        countryList.add(new CountryDataBo("Togo", 228, "TG", CountryDataBo.NORMAL_PRIORITY));
        countryList.add(new CountryDataBo("Tokelau", 690, "TK", CountryDataBo.NORMAL_PRIORITY));
        countryList.add(new CountryDataBo("Tonga", 676, "TO", CountryDataBo.NORMAL_PRIORITY));
        countryList.add(new CountryDataBo("Trinidad and Tobago", 1, "TT", CountryDataBo.NORMAL_PRIORITY));
        countryList.add(new CountryDataBo("Tristan da Cunha", 290, "TA", CountryDataBo.NORMAL_PRIORITY));
        countryList.add(new CountryDataBo("Tunisia", 216, "TN", CountryDataBo.NORMAL_PRIORITY));
        countryList.add(new CountryDataBo("Turkey", 90, "TR", CountryDataBo.NORMAL_PRIORITY));
        countryList.add(new CountryDataBo("Turkmenistan", 993, "TM", CountryDataBo.NORMAL_PRIORITY));
        countryList.add(new CountryDataBo("Turks and Caicos Islands", 1, "TC", CountryDataBo.NORMAL_PRIORITY));
        countryList.add(new CountryDataBo("Tuvalu", 688, "TV", CountryDataBo.NORMAL_PRIORITY));
        // U.S. Virgin Islands comes before Uganda because '.' (0x2E) is lower than every letter,
        // including 'g'.
        countryList.add(new CountryDataBo("U.S. Virgin Islands", 1, "VI", CountryDataBo.NORMAL_PRIORITY));
        countryList.add(new CountryDataBo("Uganda", 256, "UG", CountryDataBo.NORMAL_PRIORITY));
        countryList.add(new CountryDataBo("Ukraine", 380, "UA", CountryDataBo.NORMAL_PRIORITY));
        countryList.add(new CountryDataBo("United Arab Emirates", 971, "AE", CountryDataBo.NORMAL_PRIORITY));
        countryList.add(new CountryDataBo("United Kingdom", 44, "GB", CountryDataBo.NORMAL_PRIORITY));
        countryList.add(new CountryDataBo("United States", 1, "US", CountryDataBo.NORMAL_PRIORITY));
        countryList.add(new CountryDataBo("Uruguay", 598, "UY", CountryDataBo.NORMAL_PRIORITY));
        countryList.add(new CountryDataBo("Uzbekistan", 998, "UZ", CountryDataBo.NORMAL_PRIORITY));
        countryList.add(new CountryDataBo("Vanuatu", 678, "VU", CountryDataBo.NORMAL_PRIORITY));
        // Vatican City shares 39 with Italy, another pair where only name and two-letter code
        // differ.
        countryList.add(new CountryDataBo("Vatican City", 39, "VA", CountryDataBo.NORMAL_PRIORITY));
        countryList.add(new CountryDataBo("Venezuela", 58, "VE", CountryDataBo.NORMAL_PRIORITY));
        countryList.add(new CountryDataBo("Vietnam", 84, "VN", CountryDataBo.NORMAL_PRIORITY));
        countryList.add(new CountryDataBo("Wallis and Futuna", 681, "WF", CountryDataBo.NORMAL_PRIORITY));
        // Western Sahara shares 212 with Morocco; each row keeps its own two-letter code, EH and
        // MA.
        countryList.add(new CountryDataBo("Western Sahara", 212, "EH", CountryDataBo.NORMAL_PRIORITY));
        countryList.add(new CountryDataBo("Yemen", 967, "YE", CountryDataBo.NORMAL_PRIORITY));
        countryList.add(new CountryDataBo("Zambia", 260, "ZM", CountryDataBo.NORMAL_PRIORITY));
        countryList.add(new CountryDataBo("Zimbabwe", 263, "ZW", CountryDataBo.NORMAL_PRIORITY));
        // Åland Islands closes the list instead of opening it. Its first character, an escaped Å,
        // is 0xC5, above every ASCII letter, so it sorts after Zimbabwe. Counting this one, the
        // list holds 244 entries.
        countryList.add(new CountryDataBo("\u00c5land Islands", 358, "AX", CountryDataBo.NORMAL_PRIORITY));

        // Returns the filled list without keeping a reference, so insertIfDataNotExist alone
        // decides when it is inserted and cleared.
        return countryList;
    }

    /**
     * Builds a second new list holding the same 244 triples of name, dial code and two-letter code
     * as buildAlphabeticalCountryList, with two differences: India is first, and every entry is
     * tagged NORMAL_PRIORITY_COUNTRY rather than NORMAL_PRIORITY. All other entries follow in the
     * same sorted order as the first list. Because the two builders repeat the same data by hand,
     * any country added, removed or corrected in one must be changed in the other too, or the two
     * sets inserted by insertIfDataNotExist will no longer match.
     */
    private static ArrayList<CountryDataBo> buildIndiaFirstCountryList() {
        // A fresh list on every call, unrelated to the one the other builder returns, so clearing
        // either list leaves the other intact.
        ArrayList<CountryDataBo> countryList = new ArrayList<>();

        // India is added first and left out of its sorted slot below, so the list still contains
        // it once, at index 0. Its name matches COUNTRY_INDIA exactly.
        countryList.add(new CountryDataBo("India", 91, "IN", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        // From Afghanistan on, the entries repeat the first builder's sorted sequence without
        // India, each with the other priority constant.
        countryList.add(new CountryDataBo("Afghanistan", 93, "AF", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("Albania", 355, "AL", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("Algeria", 213, "DZ", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("American Samoa", 1, "AS", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("Andorra", 376, "AD", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("Angola", 244, "AO", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("Anguilla", 1, "AI", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("Antigua and Barbuda", 1, "AG", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("Argentina", 54, "AR", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("Armenia", 374, "AM", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("Aruba", 297, "AW", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("Ascension Island", 247, "AC", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("Australia", 61, "AU", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("Austria", 43, "AT", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("Azerbaijan", 994, "AZ", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("Bahamas", 1, "BS", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("Bahrain", 973, "BH", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("Bangladesh", 880, "BD", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("Barbados", 1, "BB", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("Belarus", 375, "BY", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("Belgium", 32, "BE", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("Belize", 501, "BZ", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("Benin", 229, "BJ", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("Bermuda", 1, "BM", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("Bhutan", 975, "BT", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("Bolivia", 591, "BO", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("Bosnia and Herzegovina", 387, "BA", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("Botswana", 267, "BW", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("Brazil", 55, "BR", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("British Indian Ocean Territory", 246, "IO", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("British Virgin Islands", 1, "VG", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("Brunei", 673, "BN", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("Bulgaria", 359, "BG", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("Burkina Faso", 226, "BF", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("Burundi", 257, "BI", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("Cambodia", 855, "KH", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("Cameroon", 237, "CM", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("Canada", 1, "CA", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("Cape Verde", 238, "CV", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("Caribbean Netherlands", 599, "BQ", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("Cayman Islands", 1, "KY", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("Central African Republic", 236, "CF", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("Chad", 235, "TD", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("Chile", 56, "CL", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("China", 86, "CN", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("Christmas Island", 61, "CX", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("Cocos (Keeling) Islands", 61, "CC", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("Colombia", 57, "CO", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("Comoros", 269, "KM", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("Congo (DRC)", 243, "CD", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("Congo (Republic)", 242, "CG", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("Cook Islands", 682, "CK", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("Costa Rica", 506, "CR", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("Croatia", 385, "HR", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("Cuba", 53, "CU", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("Cura\u00e7ao", 599, "CW", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("Cyprus", 357, "CY", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("Czech Republic", 420, "CZ", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("C\u00f4te d\u2019Ivoire", 225, "CI", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("Denmark", 45, "DK", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("Djibouti", 253, "DJ", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("Dominica", 1, "DM", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("Dominican Republic", 1, "DO", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("Ecuador", 593, "EC", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("Egypt", 20, "EG", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("El Salvador", 503, "SV", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("Equatorial Guinea", 240, "GQ", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("Eritrea", 291, "ER", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("Estonia", 372, "EE", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("Ethiopia", 251, "ET", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("Falkland Islands (Islas Malvinas)", 500, "FK", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("Faroe Islands", 298, "FO", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("Fiji", 679, "FJ", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("Finland", 358, "FI", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("France", 33, "FR", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("French Guiana", 594, "GF", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("French Polynesia", 689, "PF", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("Gabon", 241, "GA", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("Gambia", 220, "GM", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("Georgia", 995, "GE", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("Germany", 49, "DE", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("Ghana", 233, "GH", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("Gibraltar", 350, "GI", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("Greece", 30, "GR", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("Greenland", 299, "GL", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("Grenada", 1, "GD", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("Guadeloupe", 590, "GP", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("Guam", 1, "GU", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("Guatemala", 502, "GT", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("Guernsey", 44, "GG", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("Guinea", 224, "GN", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("Guinea-Bissau", 245, "GW", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("Guyana", 592, "GY", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("Haiti", 509, "HT", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("Honduras", 504, "HN", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("Hong Kong", 852, "HK", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("Hungary", 36, "HU", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("Iceland", 354, "IS", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        // Indonesia follows Iceland directly here, closing the gap left by moving India to the
        // head of the list. From here to the end, the sequence matches the first builder entry for
        // entry.
        countryList.add(new CountryDataBo("Indonesia", 62, "ID", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("Iran", 98, "IR", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("Iraq", 964, "IQ", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("Ireland", 353, "IE", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("Isle of Man", 44, "IM", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("Israel", 972, "IL", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("Italy", 39, "IT", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("Jamaica", 1, "JM", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("Japan", 81, "JP", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("Jersey", 44, "JE", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("Jordan", 962, "JO", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("Kazakhstan", 7, "KZ", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("Kenya", 254, "KE", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("Kiribati", 686, "KI", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("Kuwait", 965, "KW", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("Kyrgyzstan", 996, "KG", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("Laos", 856, "LA", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("Latvia", 371, "LV", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("Lebanon", 961, "LB", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("Lesotho", 266, "LS", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("Liberia", 231, "LR", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("Libya", 218, "LY", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("Liechtenstein", 423, "LI", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("Lithuania", 370, "LT", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("Luxembourg", 352, "LU", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("Macau", 853, "MO", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("Macedonia (FYROM)", 389, "MK", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("Madagascar", 261, "MG", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("Malawi", 265, "MW", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("Malaysia", 60, "MY", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("Maldives", 960, "MV", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("Mali", 223, "ML", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("Malta", 356, "MT", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("Marshall Islands", 692, "MH", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("Martinique", 596, "MQ", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("Mauritania", 222, "MR", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("Mauritius", 230, "MU", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("Mayotte", 262, "YT", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("Mexico", 52, "MX", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("Micronesia", 691, "FM", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("Moldova", 373, "MD", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("Monaco", 377, "MC", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("Mongolia", 976, "MN", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("Montenegro", 382, "ME", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("Montserrat", 1, "MS", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("Morocco", 212, "MA", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("Mozambique", 258, "MZ", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("Myanmar (Burma)", 95, "MM", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("Namibia", 264, "NA", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("Nauru", 674, "NR", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("Nepal", 977, "NP", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("Netherlands", 31, "NL", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("New Caledonia", 687, "NC", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("New Zealand", 64, "NZ", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("Nicaragua", 505, "NI", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("Niger", 227, "NE", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("Nigeria", 234, "NG", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("Niue", 683, "NU", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("Norfolk Island", 672, "NF", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("North Korea", 850, "KP", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("Northern Mariana Islands", 1, "MP", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("Norway", 47, "NO", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("Oman", 968, "OM", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("Pakistan", 92, "PK", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("Palau", 680, "PW", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("Palestine", 970, "PS", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("Panama", 507, "PA", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("Papua New Guinea", 675, "PG", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("Paraguay", 595, "PY", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("Peru", 51, "PE", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("Philippines", 63, "PH", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("Poland", 48, "PL", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("Portugal", 351, "PT", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("Puerto Rico", 1, "PR", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("Qatar", 974, "QA", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("Romania", 40, "RO", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        // Russia and Kazakhstan share 7 here as well; this list carries the same shared dial codes
        // as the first.
        countryList.add(new CountryDataBo("Russia", 7, "RU", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("Rwanda", 250, "RW", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("R\u00e9union", 262, "RE", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("Saint Barth\u00e9lemy", 590, "BL", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("Saint Helena", 290, "SH", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("Saint Kitts and Nevis", 1, "KN", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("Saint Lucia", 1, "LC", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("Saint Martin", 590, "MF", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("Saint Pierre and Miquelon", 508, "PM", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("Samoa", 685, "WS", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("San Marino", 378, "SM", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("Saudi Arabia", 966, "SA", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("Senegal", 221, "SN", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("Serbia", 381, "RS", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("Seychelles", 248, "SC", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("Sierra Leone", 232, "SL", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("Singapore", 65, "SG", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("Sint Maarten", 1, "SX", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("Slovakia", 421, "SK", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("Slovenia", 386, "SI", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("Solomon Islands", 677, "SB", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("Somalia", 252, "SO", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("South Africa", 27, "ZA", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("South Korea", 82, "KR", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("South Sudan", 211, "SS", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("Spain", 34, "ES", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("Sri Lanka", 94, "LK", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("St. Vincent & Grenadines", 1, "VC", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("Sudan", 249, "SD", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("Suriname", 597, "SR", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("Svalbard and Jan Mayen", 47, "SJ", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("Swaziland", 268, "SZ", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("Sweden", 46, "SE", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("Switzerland", 41, "CH", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("Syria", 963, "SY", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        // The escaped name here is the same as in the first builder, so the two rows for this
        // country compare equal by name.
        countryList.add(new CountryDataBo("S\u00e3o Tom\u00e9 and Pr\u00edncipe", 239, "ST", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("Taiwan", 886, "TW", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("Tajikistan", 992, "TJ", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("Tanzania", 255, "TZ", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("Thailand", 66, "TH", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("Timor-Leste", 670, "TL", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("Togo", 228, "TG", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("Tokelau", 690, "TK", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("Tonga", 676, "TO", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("Trinidad and Tobago", 1, "TT", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("Tristan da Cunha", 290, "TA", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("Tunisia", 216, "TN", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("Turkey", 90, "TR", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("Turkmenistan", 993, "TM", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("Turks and Caicos Islands", 1, "TC", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("Tuvalu", 688, "TV", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("U.S. Virgin Islands", 1, "VI", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("Uganda", 256, "UG", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("Ukraine", 380, "UA", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("United Arab Emirates", 971, "AE", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("United Kingdom", 44, "GB", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        // United States has the same name, dial code and two-letter code as its counterpart in the
        // first list; only the priority argument differs between the two rows.
        countryList.add(new CountryDataBo("United States", 1, "US", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("Uruguay", 598, "UY", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("Uzbekistan", 998, "UZ", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("Vanuatu", 678, "VU", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("Vatican City", 39, "VA", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("Venezuela", 58, "VE", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("Vietnam", 84, "VN", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("Wallis and Futuna", 681, "WF", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("Western Sahara", 212, "EH", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("Yemen", 967, "YE", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("Zambia", 260, "ZM", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        countryList.add(new CountryDataBo("Zimbabwe", 263, "ZW", CountryDataBo.NORMAL_PRIORITY_COUNTRY));
        // Åland Islands ends this list too, for the same code-unit reason as before. That gives
        // 244 entries: India at the head, then 243 in sorted order.
        countryList.add(new CountryDataBo("\u00c5land Islands", 358, "AX", CountryDataBo.NORMAL_PRIORITY_COUNTRY));

        // Returned to insertIfDataNotExist, which inserts it after the alphabetical list and then
        // clears it.
        return countryList;
    }

    /**
     * Seeds country data only when the database reports no rows. It reads getTotalRowCount once;
     * when the result is zero or below, it inserts the alphabetical list, then the India-first
     * list, then empties both. Any positive count skips all of this, so a table with even one row
     * is left as it is. A null manager also skips everything, without notice. For example, with
     * totalRows at 0, 244 + 244 = 488 CountryDataBo objects go to insertCountryList across two
     * calls. A later call that sees a positive count returns before building either list.
     */
    public static void insertIfDataNotExist(Context context) {
        // The manager fetched here is used only for the row count; insertCountries fetches it
        // again for each write.
        RoomDatabaseManager roomDatabaseManager = RoomDatabaseManager.getInstance(context);
        if (null != roomDatabaseManager) {
            // The whole decision rests on this single read, taken before any list is built.
            int totalRows = roomDatabaseManager.getTotalRowCount();
            // The test is <= 0 rather than == 0, so a negative count is treated like an empty
            // table and also leads to seeding.
            if (totalRows <= 0) {
                // The lists are built only inside this branch, so the cost of creating 244 objects
                // per list is paid only when seeding happens.
                ArrayList<CountryDataBo> countryList = buildAlphabeticalCountryList();
                // Sent first, so its rows are handed over before any from the India-first list.
                // insertCountries does nothing if the manager it looks up is null.
                insertCountries(context, countryList);

                // Built after the first insert has been requested, as its own list of its own
                // objects, so clearing the first list later does not reach these entries.
                ArrayList<CountryDataBo> indiaFirstCountryList = buildIndiaFirstCountryList();
                insertCountries(context, indiaFirstCountryList);

                // Clearing waits until both inserts have been requested, so neither
                // insertCountries call receives an emptied list.
                clearCountryList(countryList);
                // Clears the second list too; after these two calls, both local lists hold no
                // entries.
                clearCountryList(indiaFirstCountryList);
            }
        }
    }
}
