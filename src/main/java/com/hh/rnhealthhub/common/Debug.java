/*
 * Formats a throwable's stack trace as text. The printException overloads only call getMessage and
 * discard the result, and print does nothing, so exceptions passed here are neither logged nor
 * rethrown.
 */
package com.hh.rnhealthhub.common;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;

public class Debug {

	public final static String TAG_Technoslate = "Example HealthHub";

	static SimpleDateFormat timestampFormat =
			new SimpleDateFormat("dd-MMM HH:mm:ss");

	public static String errorToString(Throwable ex) {
		StringWriter sw = new StringWriter();
		ex.printStackTrace(new PrintWriter(sw));
		return sw.toString(); // stack trace as a string
	}


	public static void printException(Exception ex) {
		ex.getMessage();
	}

	public static void printException(Throwable throwable) {
        if(throwable !=null) {
            if(throwable.getCause() !=null) {
                throwable.getMessage();

            }
        }
	}

	public static void print(String msg) {

	}

}
