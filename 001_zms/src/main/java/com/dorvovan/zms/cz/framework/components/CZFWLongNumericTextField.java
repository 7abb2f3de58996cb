package com.dorvovan.zms.cz.framework.components;

/**
 * Specific type of text field for entering Long values.
 * The CZFWOffsetEditor can hold this type of editor for Long attributes.
 *
 */
public class CZFWLongNumericTextField extends CZFWNumericTextField {

    /**
     * Creates an empty numeric text field
     */
    public CZFWLongNumericTextField() {
		super();
    } // end constructor

    /**
     * Creates a long numeric text field with the specified value.
     *
     * @param value     Long value of field.
     * @param maxLength Maximum length of field
     */
    public CZFWLongNumericTextField(String value, int maxLength) {
		super(value, maxLength);
    } // end constructor

    /**
     * Creates a long numeric text field with the
     * specified length.
     *
     * @param length Integer size of field
     */
    public CZFWLongNumericTextField(int length) {
		super(length);
    } // end constructor

    /**
     * Creates a long numeric text field with the specified value.
     *
     * @param value Long value of field.
     */
    public CZFWLongNumericTextField(String value) {
		super(value);
    } // end constructor

    /**
     * Creates a long numeric text field with the length to the
     * length of the value.
     *
     * @param length Size of field.
     * @param value  Field's value.
     */
    public CZFWLongNumericTextField(int length, String value) {
		super(length, value);
    } // end constructor

    /**
     * Creates a long numeric text field with the
     * specified length and maximum length.
     *
     * @param length    Size of field.
     * @param maxLength Maximum length of field.
     */
    public CZFWLongNumericTextField(int length, int maxLength) {
		super(length, maxLength);
    } // end constructor

    /**
     * Creates a text field with the specified
     * length, value, and maximum length.
     *
     * @param length    Size of field.
     * @param value     Text to display.
     * @param maxLength Maximum length of field.
     */
    public CZFWLongNumericTextField(int length, String value, int maxLength) {
		super(length, value, maxLength);
    } // end constructor

    /**
     * Creates a text field with the specified
     * length, value, and maximum length, for use as a
     * subtext field of a compound field.
     *
     * @param length       Size of field.
     * @param value        Text to display.
     * @param maxLength    Maximum length of field.
     * @param subtextIndex 1-based index of subtext field.
     */
    public CZFWLongNumericTextField(int length, String value, int maxLength, int subtextIndex) {
		super(length, value, maxLength, subtextIndex);
    } // end constructor

    /**
     * @param textField CZFWLongNumericTextField instance from which
     *                  a copy will be made.
     */
    public CZFWLongNumericTextField(CZFWLongNumericTextField textField) {

		super(textField);
    } // end constructor

    /**
     * @return long representation of <code>getText</code>
     * or 0 if an exception is thrown.
     */
    public long getLong() {

		// Empty or non-numeric text, or a value beyond the long range, gives 0.
		long value = 0;

		try {
			value = Long.parseLong(this.getText());
		} // end try
		catch(NumberFormatException nfe) { } // end catch

		return value;
    } // end getLong method

    /**
     * @see CZFWNumericTextField#getTextAsNumber
     */
    public Number getTextAsNumber() {

		// Empty text gives null rather than 0, so "no value" can be told apart from zero.
		if (this.getText().length() == 0) {
		    return null;
		}

		return new Long(this.getLong());
    } // end getTextAsNumber method

    /**
     * @see Object#clone
     */
    public Object clone() {

		// Uses the copy constructor, so the clone takes whatever state that constructor copies.
		return new CZFWLongNumericTextField(this);
    } // end clone method

    /**
     * @see CZFWComponent#sameComponentClone
     */
    public Object sameComponentClone() {

		return clone();
    } // end sameComponentClone method

    /**
     * Determines whether the specified string can be
     * used as a valid long.
     *
     * @param str String to check.
     */
    protected boolean isValid(String str) {
		try {
	    	// The field accepts a string only if the whole string parses, sign included; for
	    	// example, "12a" and "" are rejected.
	    	Long.parseLong(str);
	    	return true;
		}
		catch(Exception e) { }
		return false;
    } // end isValid method

} // end CZFWLongNumericTextField class
