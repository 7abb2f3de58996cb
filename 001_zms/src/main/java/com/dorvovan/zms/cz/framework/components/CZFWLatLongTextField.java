package com.dorvovan.zms.cz.framework.components;

/**
 * Specific type of text field for entering Lat/Long values.
 * The CZFWOffsetEditor and CZFWLatLongOffsetEditor can hold this
 * type of editor for Lat/long attributes.
 *
 */
public class CZFWLatLongTextField extends CZFWCompoundTextField {

    /** field separator for Lat/Long fields */
    static private final String FIELD_SEPARATORS = "D'\"/D'\"";

    /** latitude direction string */
    static private final String LAT_DIRECTIONS = "NS";

    /** longitude direction string */
    static private final String LONG_DIRECTIONS = "EW";

    /** index of latitude degrees field */
    static private final int LAT_DEG_FIELD = 0;

    /** index of latitude minutes field */
    static private final int LAT_MIN_FIELD = 1;

    /** index of latitude seconds field */
    static private final int LAT_SEC_FIELD = 2;

    /** index of latitude direction field */
    static private final int LAT_DIR_FIELD = 3;

    /** index of longitude degrees field */
    static private final int LONG_DEG_FIELD = 4;

    /** index of longitude minutes field */
    static private final int LONG_MIN_FIELD = 5;

    /** index of longitude seconds field */
    static private final int LONG_SEC_FIELD = 6;

    /** index of longitude direction field */
    static private final int LONG_DIR_FIELD = 7;

    /** the number of fields currently contained in this text field */
    static private final int NUM_FIELDS = 8;

    /**
     * Creates an Lat/Long text field.
     */
    public CZFWLatLongTextField() {

        this((String)null);
    } // end constructor

    /**
     * Creates an Lat/Long offset text field with the specified
     * value.
     *
     * @param value Offset value
     */
    public CZFWLatLongTextField(String value) {

    	// pass FIELD_SEPARATORS to superclass for both
    	// prev and next strings
		super(FIELD_SEPARATORS, FIELD_SEPARATORS, value);

		// Pins the minimum size to the preferred size so a layout cannot squeeze the eight fields
		// narrower.
		this.setMinimumSize(this.getPreferredSize());
    } // end constructor

    /**
     * @see Object#clone
     */
    public Object clone() {

		CZFWLatLongTextField clone = new CZFWLatLongTextField(this.getText());
		clone.setEditable(this.isEditable());

		return(clone);
    } // end clone method

    /**
     * @see CZFWComponent#sameComponentClone
     */
    public Object sameComponentClone() {

		return clone();
    } // end sameComponentClone method

    /**
     * @see CZFWCompoundTextField#getFieldGap
     */
    protected int getFieldGap(int subtextIndex) { return 2; }

    /**
     * @see CZFWCompoundTextField#getFieldLength
     */
    protected int getFieldLength(int subtextIndex) {

		// Minutes and seconds are two digits, degrees three, and the direction letter one.
		int fieldLength = 2;

		if (isDegreeField(subtextIndex)) {
		    fieldLength = 3;
		}
		else if (isDirectionField(subtextIndex)) {
	    	fieldLength = 1;
		}

		return fieldLength;
    } // end getFieldLength method

    /**
     * @see CZFWCompoundTextField#getMaxFieldLength
     */
    protected int getMaxFieldLength(int subtextIndex) {

        return getFieldLength(subtextIndex);
    } // end getMaxFieldLength method

    /**
	 * @see CZFWCompoundTextField#getPadString
	 */
	protected String getPadString(int subtextIndex) {

		// Numeric fields pad with "00"; direction fields default to the first letter, "N" for
		// latitude and "E" for longitude.
		String padStr = "00";

		if (isLatDirectionField(subtextIndex)) {
			padStr = LAT_DIRECTIONS.substring(0,1);
		}
		else if (isLongDirectionField(subtextIndex)) {
			padStr = LONG_DIRECTIONS.substring(0,1);
		}

		return padStr;
	} // end getPadString method

    /**
     * @see CZFWCompoundTextField#createSubTextField
     */
	protected CZFWTextField createSubTextField(int length, String value, int maxLength,
										   int fieldIndex) {

		CZFWCharacterTextField ctf;

		CZFWTextField tf;

		// The index passed in is one-based, so fieldIndex - 1 gives the zero-based field constant;
		// for example, fieldIndex 4 is LAT_DIR_FIELD.
		if (isDirectionField(fieldIndex - 1)) {

			ctf = new CZFWCharacterTextField(value, fieldIndex);

			String directions = LAT_DIRECTIONS;  // initially for the lat direction field

			// This repeats the outer test, so it always holds here.
			if (isDirectionField(fieldIndex - 1)) {

				if (isLatDirectionField(fieldIndex-1)) {
					directions = LAT_DIRECTIONS;
				}
				else if (isLongDirectionField(fieldIndex-1)) {
					directions = LONG_DIRECTIONS;
				}

	    		// Direction letters are upper-cased so that "n" is accepted as "N" against the
	    		// valid set.
	    		ctf.setTranslateToUpper(true);
			}

			// Restricts the character field to "NS" or "EW" according to which direction field it
			// is.
			ctf.setValid(directions);

			return ctf;
		}
		else {
			tf = super.createSubTextField(length, value, maxLength, fieldIndex);

			return tf;
		}
	} // end createSubTextField method

	/**
     * @see CZFWCompoundTextField#isTextValid
     */
	public boolean isTextValid() {

		// Degrees have separate ranges for latitude (0-90) and longitude (0-180); minutes and
		// seconds use 0-59.
		for (int field = 0; field < NUM_FIELDS; field++) {
			if (isLatDegreeField(field)) {
				if (!isLatDegreeFieldValid(field)) {
					return false;
				}
			}
			else if (isLongDegreeField(field)) {
				if (!isLongDegreeFieldValid(field)) {
					return false;
				}
			}
			else if (isFractionalDegreeField(field)) {
				if (!isFractionalDegreeFieldValid(field)) {
					return false;
				}
			}
			else if (isDirectionField(field)) {
				if (!isDirectionFieldValid(field))
					return false;
			} // end if
		} // end for

		return true;
	} // end isTextValid method

	private boolean isDegreeField(int index) {
		return(index == LAT_DEG_FIELD || index == LONG_DEG_FIELD);
	}

	private boolean isLatDegreeField(int index) {
		return(index == LAT_DEG_FIELD);
	}

	private boolean isLongDegreeField(int index) {
		return(index == LONG_DEG_FIELD);
	}

	private boolean isFractionalDegreeField(int index) {
    	return(index == LAT_MIN_FIELD || index == LONG_MIN_FIELD ||
    		   index == LAT_SEC_FIELD || index == LONG_SEC_FIELD);
	}

	private boolean isDirectionField(int index) {
    	return(isLatDirectionField(index) || isLongDirectionField(index));
	}

	private boolean isLatDirectionField(int index) {
    	return(index == LAT_DIR_FIELD);
	}

	private boolean isLongDirectionField(int index) {
    	return(index == LONG_DIR_FIELD);
	}

	private boolean isLatDegreeFieldValid(int subtextIndex) {

    	// this field needs to be between 0 and 90
    	return(isFieldValid(subtextIndex, 0, 90));
    } // end isLatDegreeFieldValid method

	private boolean isLongDegreeFieldValid(int subtextIndex) {

    	// this field needs to be between 0 and 180
    	return(isFieldValid(subtextIndex, 0, 180));
    } // end isLongDegreeFieldValid method

    private boolean isFractionalDegreeFieldValid(int subtextIndex) {

		// this field needs to be between 0 and 59
		return(isFieldValid(subtextIndex, 0, 59));
	} // end isFractionalDegreeFieldValid method

	private boolean isDirectionFieldValid(int subtextIndex) {

		// This cast holds only because createSubTextField builds a CZFWCharacterTextField for
		// every direction index.
		CZFWCharacterTextField textField =
									(CZFWCharacterTextField)getField(subtextIndex);

		return textField.isTextValid();
	}


} // end CZFWLatLongTextField class
