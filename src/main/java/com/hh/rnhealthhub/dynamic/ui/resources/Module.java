/*
 * Declares an empty class that has no members of its own.
 */
package com.hh.rnhealthhub.dynamic.ui.resources;

public class Module {
}
