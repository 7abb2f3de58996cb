package com.dorvovan.zms.cz.framework.components;

/**
 * One-character sub field of a compound text field, such as the N/S
 * direction of a latitude. The character may be translated to upper case;
 * isTextValid checks it against the set given to setValid.
 */
public class CZFWCharacterTextField extends CZFWTextField {

    public CZFWCharacterTextField(String value, int subtextIndex) {
        super(1, value, 1, subtextIndex);
    }

    public void setTranslateToUpper(boolean upper) {
        translateToUpper = upper;
    }

    /**
     * @param chars the characters the field accepts as valid.
     */
    public void setValid(String chars) {
        validChars = chars;
    }

    public boolean isTextValid() {
        String text = getText();
        return text.length() == 1 && (validChars == null || validChars.indexOf(text.charAt(0)) >= 0);
    }

    protected String translate(String from) {
        String to = super.translate(from);
        return translateToUpper ? to.toUpperCase() : to;
    }

    private boolean translateToUpper;
    private String validChars;
}
