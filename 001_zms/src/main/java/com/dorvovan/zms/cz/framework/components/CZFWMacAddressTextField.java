package com.dorvovan.zms.cz.framework.components;

/**
 * Specific type of text field for entering Mac addresses.
 * The CZFWOffsetEditor can hold this type of editor for Mac address attributes.
 *
 */
public class CZFWMacAddressTextField extends CZFWCompoundTextField {

    /**
     * Creates an empty Mac text field
     */
    public CZFWMacAddressTextField() {

        // Delegates with a null value, so the field starts with no address text.
        this( null );
    } // end constructor

    /**
     * Creates an Mac address text field with the specified value.
     *
     * @param value Mac address value
     */
    public CZFWMacAddressTextField(String value) {

        // Six sub-fields joined by ":" separators, one per byte.
        super(6, ":", value);
    } // end constructor
    
    /**
	 * Create a suitable sub text field accepting two hexadecimal digits.
	 * 
	 * @return suitable sub text field for specified field index.
	 */
	protected CZFWTextField createSubTextField(int length, String value, int maxLength,
										   int fieldIndex) {
		// Every sub-field is two hex characters wide, whatever length and maxLength are passed in.
		tf = new CZFWTextField(2, value, 2, fieldIndex);
		tf.setValidCharString("0123456789ABCDEFabcdef");
		return tf;
	} // end createSubTextField method

    /**
     * @see Object#clone
     */
    public Object clone() {

        CZFWMacAddressTextField clonedIPTXField = new CZFWMacAddressTextField(this.getText());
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

		for (int field = 0; field < 6; field++) {
			// The 0-9 bounds are ignored by the override below, which checks only for hex
			// characters.
			if (!isFieldValid(field, 0, 9)) {
				return false;
			}
		} // end for

		return true;
	} // end isTextValid method

	/**
     * Determines whether the specified field is a valid mac address
     *
     * @param subtextIndex   0-based field to check.
     * @param minValue Minimum value allowed.
     * @param maxValue Maximum value allowed.
     */
	protected boolean isFieldValid(int subtextIndex, int minValue, int maxValue) {
		// tf holds the most recently created sub-field. All of them share the same valid set, so
		// any one of them serves.
		String validStr = tf.getValidCharString();
		String s = this.getFieldValue(subtextIndex);
		
		// An empty octet makes the whole address invalid.
		if(s == null || s.length() == 0) {
			return false;
		}
		else {
			if(validStr.length() > 0) {
				int len = s.length();
				for(int i = 0; i < len; i++) {
					if(validStr.indexOf(s.charAt(i)) == -1) {
						return false;
					}
				}
				return true;
			}
			else {
				return true;
			}	
		}
	}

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
	
	private CZFWTextField tf;
}
