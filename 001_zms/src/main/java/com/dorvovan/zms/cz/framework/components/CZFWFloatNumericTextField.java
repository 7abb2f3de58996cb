package com.dorvovan.zms.cz.framework.components;

/**
 * Specific type of numeric text field for entering decimal values, such as "-12.5".
 */
public class CZFWFloatNumericTextField extends CZFWNumericTextField {

    public CZFWFloatNumericTextField(int length, int maxLength) {
        super(length, maxLength);
    }

    public CZFWFloatNumericTextField(CZFWFloatNumericTextField textField) {
        super(textField);
    }

    /**
     * @return float representation of <code>getText</code>
     * or 0 if the text is not a number.
     */
    public float getFloat() {
        float value = 0;
        try {
            value = Float.parseFloat(this.getText());
        }
        catch (NumberFormatException nfe) { }
        return value;
    }

    public Number getTextAsNumber() {
        if (this.getText().length() == 0) {
            return null;
        }
        return Float.valueOf(this.getFloat());
    }

    public Object clone() {
        CZFWFloatNumericTextField text = new CZFWFloatNumericTextField(this);
        text.setColumns(getColumns());
        return text;
    }

    public Object sameComponentClone() {
        return clone();
    }

    /**
     * Digits with at most one decimal point, and an optional leading minus sign.
     */
    protected boolean isValid(String str) {
        return str.matches("-?[0-9]*\\.?[0-9]*") && !str.equals("-.") && !str.equals("");
    }
}
