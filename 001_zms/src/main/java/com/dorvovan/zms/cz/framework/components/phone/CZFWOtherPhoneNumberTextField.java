/*
 * Provides the non-US phone field: a single sub-field with an empty delimiter that accepts any
 * text, limited only by the visible and maximum lengths it reports to the compound base class. The
 * factory returns it whenever the configured format is not "US". Because isFormatValid always
 * answers true, the inherited setText never reaches format, so incoming text is kept exactly as
 * given.
 */
package com.dorvovan.zms.cz.framework.components.phone;

import com.dorvovan.zms.cz.framework.components.CZFWTextField;

/**
* The only restriction on a Phone Number is the length. This class uses the lenght limitation
* built into this class. Other than that it is always valid.
*/
class CZFWOtherPhoneNumberTextField extends CZFWPhoneNumberTextField {

    ////////////////////////////////////////////////////////////////////////////////////////////
    // Constructors
    ////////////////////////////////////////////////////////////////////////////////////////////

    public CZFWOtherPhoneNumberTextField() {
        this(null);
    }

    public CZFWOtherPhoneNumberTextField(String phNum) {
        // One field and an empty delimiter, so the whole number sits in a single sub-field.
        super(1, "", phNum);
    }


    ////////////////////////////////////////////////////////////////////////////////////////////
    // Cloning methods
    ////////////////////////////////////////////////////////////////////////////////////////////

    public Object clone() {
        return new CZFWOtherPhoneNumberTextField(getText());
    }

    public Object sameComponentClone() {
        return clone();
    }


    ////////////////////////////////////////////////////////////////////////////////////////////
    // CZFWCompoundTextField overriden methods
    ////////////////////////////////////////////////////////////////////////////////////////////

    protected CZFWTextField createSubTextField(int length, String value, int maxLength,
            int subtextIndex) {
        return new CZFWTextField(subtextIndex, length, value, maxLength);
    }

    protected int getFieldGap(int field) {
        return 0;
    }

    protected int getFieldLength(int field) {
        // The field is laid out 17 characters wide but accepts up to 20, per getMaxFieldLength
        // below.
        return 17;
    }

    protected int getMaxFieldLength(int field) {
        return 20;
    }

    protected boolean isFormatValid(String text) {
        return true;
    }

    protected String format(String text) {
        return text;
    }
}
