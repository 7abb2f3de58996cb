package com.dorvovan.zms.cz.framework.components;

/**
 * Specific type of text field for entering IP addresses.
 * The CZFWOffsetEditor can hold this type of editor for IP address attributes.
 *
 */
public class CZFWIPTextField extends CZFWCompoundTextField {

    /**
     * Creates an empty ip text field
     */
    public CZFWIPTextField() {

        // Delegates with a null value, so the field starts with no address text.
        this( null );
    } // end constructor

    /**
     * Creates an ip text field with the specified value.
     *
     * @param value ip address value
     */
    public CZFWIPTextField(String value) {

        // Four sub-fields joined by "." separators, one per octet.
        super(4, ".", value);
    } // end constructor

    /**
     * @see Object#clone
     */
    public Object clone() {

        CZFWIPTextField clonedIPTXField = new CZFWIPTextField(this.getText());
        clonedIPTXField.setEditable(this.isEditable());

        return(clonedIPTXField);
    } // end clone method

    /**
     * @see CZFWComponent#sameComponentClone
     */
    public Object sameComponentClone() {

		return clone();
    } // end sameComponentClone method

    /**
     * @see CZFWCompoundTextField#isTextValid
     */
    public boolean isTextValid() {

		// Each of the four octets must parse within 0 to 255 inclusive; the first failing octet
		// ends the check.
		for (int field = 0; field < 4; field++) {
			if (!isFieldValid(field, 0, 255)) {
				return false;
			}
		} // end for

		return true;
	} // end isTextValid method

	/**
     * @see CZFWCompoundTextField#getFieldGap
     */
	protected int getFieldGap(int subtextIndex) { return 2;	}

    /**
     * @see CZFWCompoundTextField#getFieldLength
     */
	protected int getFieldLength(int subtextIndex) { return 3; }

	/**
     * @see CZFWCompoundTextField#getMaxFieldLength
     */
	protected int getMaxFieldLength(int subtextIndex) { return 3; }

} // end CZFWIPTextField class
