/*
 * Input field of a form. It keeps what the user selected or typed and the ids of their choices. It
 * also holds the field's rules: mandatory, keyboard type, character limit and whether several
 * choices may be picked.
 */
package com.hh.rnhealthhub.dynamic.ui.resources.components.modules.module.items;

public class FormItem extends BaseModuleItem {
    private String selectionText;
    private String enteredText;
    /**
     * Held apart from enteredText, so the shown text and the chosen ids can be set separately.
     * Nothing here keeps the two in step.
     */
    private String enteredTextIds;
    private boolean mandatory;
    private String keyboardType;
    /**
     * Stored as text, not a number. A caller that needs a count must parse it, e.g.
     * Integer.parseInt("50") gives 50, and that throws on null or non-numeric text.
     */
    private String characterLimit;
    private boolean multiSelect;

    public String getCharacterLimit() {
        return characterLimit;
    }

    public String getEnteredText() {
        return enteredText;
    }

    public String getEnteredTextIds() {
        return enteredTextIds;
    }

    public String getKeyboardType() {
        return keyboardType;
    }

    public String getSelectionText() {
        return selectionText;
    }

    public boolean isMandatory() {
        return mandatory;
    }

    public boolean isMultiSelect() {
        return multiSelect;
    }

    public void setCharacterLimit(String characterLimit) {
        this.characterLimit = characterLimit;
    }

    public void setEnteredText(String enteredText) {
        this.enteredText = enteredText;
    }

    /**
     * Keeps the whole id string as one value despite the singular parameter name.
     */
    public void setEnteredTextIds(String enteredTextId) {
        this.enteredTextIds = enteredTextId;
    }

    public void setKeyboardType(String keyboardType) {
        this.keyboardType = keyboardType;
    }

    public void setMandatory(boolean isMandatory) {
        this.mandatory = isMandatory;
    }

    public void setMultiSelect(boolean multiSelect) {
        this.multiSelect = multiSelect;
    }

    public void setSelectionText(String selectedText) {
        this.selectionText = selectedText;
    }
}
