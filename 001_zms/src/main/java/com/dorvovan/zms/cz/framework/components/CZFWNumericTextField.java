package com.dorvovan.zms.cz.framework.components;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;

/**
 * Specific type of text field for entering integer values. Only text that
 * isValid accepts (a lone minus sign while typing, when negative numbers are
 * allowed) can be entered.
 */
public class CZFWNumericTextField extends CZFWTextField {

    public CZFWNumericTextField() {
        super();
    }

    public CZFWNumericTextField(String value, int maxLength) {
        super(value, maxLength);
    }

    public CZFWNumericTextField(int length) {
        super(length);
    }

    public CZFWNumericTextField(String value) {
        super(value);
    }

    public CZFWNumericTextField(int length, String value) {
        super(length, value);
    }

    public CZFWNumericTextField(int length, int maxLength) {
        super(length, maxLength);
    }

    public CZFWNumericTextField(int length, String value, int maxLength) {
        super(length, value, maxLength);
    }

    public CZFWNumericTextField(int length, String value, int maxLength, int subtextIndex) {
        super(length, value, maxLength, subtextIndex);
    }

    public CZFWNumericTextField(CZFWNumericTextField textField) {
        super(textField);
        setAllowNegativeNum(textField.getAllowNegativeNum());
    }

    protected TfDocument createDocument(int maxLength) {
        return new NumericDocument(this, maxLength);
    }

    public void setAllowNegativeNum(boolean allow) {
        negativeNotAllowed = !allow;
    }

    public boolean getAllowNegativeNum() {
        return !negativeNotAllowed;
    }

    /**
     * @return int representation of <code>getText</code>
     * or 0 if an exception is thrown.
     */
    public int getInteger() {
        int value = 0;
        try {
            value = Integer.parseInt(this.getText());
        }
        catch (NumberFormatException nfe) { }
        return value;
    }

    /**
     * @return the value as a Number, or null when the field is empty.
     */
    public Number getTextAsNumber() {
        if (this.getText().length() == 0) {
            return null;
        }
        return Integer.valueOf(this.getInteger());
    }

    public Object clone() {
        CZFWNumericTextField text = new CZFWNumericTextField(this);
        text.setColumns(getColumns());
        return text;
    }

    public Object sameComponentClone() {
        return clone();
    }

    /**
     * Determines whether the specified string can be used as a valid integer.
     */
    protected boolean isValid(String str) {
        try {
            Integer.parseInt(str);
            return true;
        }
        catch (Exception e) { }
        return false;
    }

    /**
     * Checks the text the field would hold after the insert.
     */
    boolean isAcceptable(String newText) {
        if (newText.startsWith("-") && negativeNotAllowed) {
            return false;
        }
        if (newText.equals("-")) {
            return true;
        }
        return isValid(newText);
    }

    private static class NumericDocument extends TfDocument {

        NumericDocument(CZFWNumericTextField owner, int max) {
            super(owner, max);
        }

        protected boolean okToInsert(int offset, String string, AttributeSet attr) {
            try {
                String text = getText(0, getLength());
                String newText = text.substring(0, offset) + string + text.substring(offset);
                return ((CZFWNumericTextField) owner).isAcceptable(newText);
            }
            catch (BadLocationException e) {
                return false;
            }
        }
    }

    // Kept negated so that it reads "allowed" while the super constructor sets the first text.
    private boolean negativeNotAllowed;
}
