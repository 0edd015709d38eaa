/*
 * Maps genders between 1-based numeric ids, display names and one-letter shortcodes; each lookup
 * scans values() and falls back to male when nothing matches.
 */
package com.hh.rnhealthhub.common.enm;

public enum GenderEnm 
{
	male ("Male", "M"),
	female ("Female", "F"),
	others ("Other", "O"),

    ;

    private String name;
    private String shortcode;

	GenderEnm(String name, String shortcode)
    {
        this.name = name;
        this.shortcode = shortcode;
    }

    /**
     * Compares against getId(), which is ordinal plus one, so 2 returns female while 0 or 4
     * returns male.
     */
    public static GenderEnm getById(int id)
    {
        for(GenderEnm element : GenderEnm.values())
        {
            if(element.getId() == id)
            {
                return element;
            }
        }

        return male;
    }


    public static GenderEnm getByName(String name)
    {
        for(GenderEnm element : GenderEnm.values())
        {
            // The stored name is the receiver of equalsIgnoreCase, so "FEMALE" matches female and
            // a null argument falls through to male.
            if(element.name.equalsIgnoreCase(name))
            {
                return element;
            }
        }

        return male;
    }



    public static GenderEnm getByShortcode(String shortcode)
    {
        for(GenderEnm element : GenderEnm.values())
        {
            if(element.shortcode.equalsIgnoreCase(shortcode))
            {
                return element;
            }
        }

        return male;
    }

	
	public int getId()
    {
        // Ids start at 1 and follow declaration order, so reordering the constants renumbers them.
        return ordinal() + 1;
    }
	
	public String getName()
    {
        return name;
    }

    public String getShortcode()
    {
        return shortcode;
    }

    /**
     * Maps a numeric gender id given as a string to its shortcode, or an empty string if unknown.
     */
    public static String getGenderByGenderId(String GenderId) {
        // Uses getId's numbering, so "2" yields "F", but an unknown id yields an empty string
        // rather than the male default.
        if(GenderId.equalsIgnoreCase("1")) {
            return "M";
        } else if(GenderId.equalsIgnoreCase("2")) {
            return "F";
        } else if(GenderId.equalsIgnoreCase("3")) {
            return "O";
        } else {
            return "";
        }
    }

}
