/*
 * Supplies one shared key source. Its salt is the 4-byte hashCode of text that buildKey joins from
 * a prefix built from character codes, a count taken from the month-name array length, the last
 * month's short English name and a number built from the first prime. Only the month name is read
 * as text; the other parts use array lengths alone.
 */
package com.hh.rnhealthhub.newActivity.encryptionHandler;

import java.nio.ByteBuffer;
import java.text.DateFormatSymbols;
import java.util.Locale;

public class UrlEncryptionAlgo extends EncryptionAlgorithm {

    private static UrlEncryptionAlgo instance = new UrlEncryptionAlgo();

    private UrlEncryptionAlgo(){

    }

    // Assembles the key text from which the salt is derived
    private String buildKey(){
        // The parts are joined as strings in this order; reordering them changes hashCode and so
        // the derived key.
        String key = getPrefix();
        key+=getMonthCountDigits();
        key+=getLastMonthAbbreviation();
        key+=getNumericSuffix();
        return key;
    }

    private String getMonthCountDigits(){
        String[] monthNames = new DateFormatSymbols().getMonths();
        String [] firstThreeMonths = new String[3];

        for(int i=0; i<3 ;i++){
            firstThreeMonths[i] = monthNames[i];
        }

        // Only array lengths feed this count, never the month names' letters: twice the array
        // length, plus three, plus one.
        int totalLetters = (monthNames.length)*2+firstThreeMonths.length;
        totalLetters++;
        return String.valueOf(totalLetters);
    }

    private String getLastMonthAbbreviation(){
        // Fixing the locale to English keeps this part the same whatever the device language.
        String[] monthNames = new DateFormatSymbols(new Locale("en")).getMonths();
        return monthNames[monthNames.length-1].substring(0,3);
    }

    private String getPrefix(){
        int[] asciiCodes = new int[]{80,76,65,67,69,72,79,76,68};
        String asciiStr = "";
        // Each code is cast to a char and appended in array order.
        for(int i=0;i<asciiCodes.length;i++)
        {
            asciiStr = asciiStr + (char)asciiCodes[i];
        }
        return asciiStr;
    }

    private String getNumericSuffix() {
        // First prime number up to 100
        String maxPrimeString = "";
        // Counts every divisor of i: i=1 has one, and i=2 has two, so the loop stops with the
        // string holding 2.
        for (int i = 1; i <= 100; i++) {
            int factorCount = 0;
            for (int j = i; j >= 1; j--)
                if (i % j == 0)
                    factorCount++;

            if(factorCount==2){
                maxPrimeString = maxPrimeString + i;
                break;
            }
        }
        String[] monthNames = new DateFormatSymbols().getMonths();
        // Both products scale that number by the month-name array length less a constant, so they
        // depend on the array size only.
        int value1 = (monthNames.length-2)*Integer.parseInt(maxPrimeString);
        int value2 = Integer.parseInt(maxPrimeString)*(monthNames.length-5);
        // The two values are joined as text, not added.
        return String.valueOf(value1) + value2;
    }

    @Override
    protected byte[] getSalt() {
        String key = buildKey();
        // ByteBuffer writes big-endian by default, so the salt is the hash's four bytes, high byte
        // first.
        return ByteBuffer.allocate(4).putInt(key.hashCode()).array();
    }

    public static EncryptionAlgorithm getInstance(){
        return instance;
    }
}
