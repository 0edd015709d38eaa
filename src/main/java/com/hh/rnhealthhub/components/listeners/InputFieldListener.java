package com.hh.rnhealthhub.components.listeners;

/**
 * Interface for classes that make up an input field
 * should adhere to.
 */
public interface InputFieldListener {

    /**
     * Allows the input to set value on the
     * host input controller.
     *
     * @param value The value input into the controller.
     */
    void setValue(String value);


    /**
     * Allows the caller to get the user input.
     *
     * @return The user input.
     */
    String getValue();
}
