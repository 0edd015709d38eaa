/*
 * One named size: a key, an integer amount and a unit string, with constants for the dp, px and sp
 * units.
 */
package com.hh.rnhealthhub.dynamic.ui.resources.dimen;

public class Dimen {
    public static final String KEY_DIMEN_DP = "dp";
    public static final String KEY_DIMEN_PX = "px";
    public static final String KEY_DIMEN_SP = "sp";

    public String dimenKey;
    public int dimenValue;
    public String dimenUnite;

    /**
     * Leaves key and unit null and value 0, for filling through setters.
     */
    public Dimen() {}

    /**
     * Defaults the unit to dp, so Dimen("margin", 8) stands for 8 dp.
     */
    public Dimen(String key, int value)
    {
        this(key, value, KEY_DIMEN_DP);
    }

    public Dimen(String key, int value, String unite)
    {
        this.dimenKey = key;
        this.dimenValue = value;
        this.dimenUnite = unite;
    }

    public String getDimenKey() {
        return dimenKey;
    }

    public String getDimenUnite() {
        return dimenUnite;
    }

    public int getDimenValue() {
        return dimenValue;
    }

    public void setDimenKey(String key) {
        this.dimenKey = key;
    }

    public void setDimenUnite(String unite) {
        this.dimenUnite = unite;
    }

    public void setDimenValue(int value) {
        this.dimenValue = value;
    }
}
