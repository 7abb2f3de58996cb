/*
 * Shapes phone numbers as three groups of 3, 3 and 4 characters joined by "-", as in
 * "555-123-4567". The constructors pass three fields and the dash delimiter to the compound base
 * class, and the field-size overrides tell it each group's width. isFormatValid and format let the
 * inherited setText coerce any incoming text into the 12-character pattern.
 */
package com.dorvovan.zms.cz.framework.components.phone;

/**
* This class has three fields with lengths of 3, 3 and 4,
* separated by dashes.
*/
class CZFWUSPhoneNumberTextField extends CZFWPhoneNumberTextField {

    ////////////////////////////////////////////////////////////////////////////////////////////
    // Constructors
    ////////////////////////////////////////////////////////////////////////////////////////////

    public CZFWUSPhoneNumberTextField() {
        this(null);
    }

    public CZFWUSPhoneNumberTextField(String phNum) {
        super(3, DELIM, phNum);
    }


    ////////////////////////////////////////////////////////////////////////////////////////////
    // Cloning methods
    ////////////////////////////////////////////////////////////////////////////////////////////

    public Object clone() {
        return new CZFWUSPhoneNumberTextField(getText());
    }

    public Object sameComponentClone() {
        return clone();
    }


    ////////////////////////////////////////////////////////////////////////////////////////////
    // CZFWCompoundTextField overriden methods
    ////////////////////////////////////////////////////////////////////////////////////////////

    protected int getFieldGap(int field) {
        return 3;
    }

    protected int getFieldLength(int field) {
        // Field index 2, the third group, is 4 wide; indices 0 and 1 are 3 wide.
        if (field == 2) return 4;
        else return 3;
    }

    protected int getMaxFieldLength(int field) {
        if (field == 2) return 4;
        else return 3;
    }

    protected boolean isFormatValid(String text) {
        // Only the length and the dash positions are checked, so "abc-def-ghij" passes as well.
        return text.length() == 12 && text.charAt(3) == '-' && text.charAt(7) == '-';
    }

    /**
     * Copies characters in order, adds a dash whenever the buffer reaches 3 or 7 characters, stops
     * at 12, then pads with '0'. For "5551234" the buffer becomes "555-" after three characters
     * and "555-123-" after six. The final "4" brings it to 9, and the padding adds "000", giving
     * "555-123-4000".
     */
    protected String format(String text) {
        StringBuffer newText = new StringBuffer(12);
        for (int i=0; i < text.length() && newText.length() < 12; ++i) {
            newText.append(text.charAt(i));
            if (newText.length() == 3) newText.append(DELIM);
            if (newText.length() == 7) newText.append(DELIM);
        } while (newText.length() < 12) {
            newText.append('0');
            if (newText.length() == 3) newText.append(DELIM);
            if (newText.length() == 7) newText.append(DELIM);
        }
        return newText.toString();
    }


    ////////////////////////////////////////////////////////////////////////////////////////////
    // Private variables
    ////////////////////////////////////////////////////////////////////////////////////////////

    private static final String DELIM = "-";
}
