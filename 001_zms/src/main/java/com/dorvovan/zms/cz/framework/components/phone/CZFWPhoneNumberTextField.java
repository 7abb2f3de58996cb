/*
 * Base for phone number fields made of delimited sub-fields. setText checks each incoming string
 * with the subclass's isFormatValid and, when that fails, rewrites it with format before handing
 * it to the compound base class.
 */
package com.dorvovan.zms.cz.framework.components.phone;

import com.dorvovan.zms.cz.framework.components.CZFWCompoundTextField;

/**
* Subclasses of this TextField have different fields and field lenghts.
*/
public abstract class CZFWPhoneNumberTextField extends CZFWCompoundTextField {

    ////////////////////////////////////////////////////////////////////////////////////////////
    // Constructors
    ////////////////////////////////////////////////////////////////////////////////////////////

    public CZFWPhoneNumberTextField(int numFields, String delim, String phNum) {
        super(numFields, delim, phNum);
        // Pins the minimum size to the preferred size that the just-built sub-fields produce.
        setMinimumSize(getPreferredSize());
    }

    public void setText(String text) {
        // Null and a single space skip both the check and the rewrite and go to the base class
        // unchanged.
        if (text != null && !text.equals(" ")) {
            String newText = text;
            if (!isFormatValid(text)) {
                newText = format(text);
            }
            super.setText(newText);
        } else {
            super.setText(text);
        }
    }

    public boolean isTextValid() {
        return true;
    }

    protected abstract boolean isFormatValid(String text);

    protected abstract String format(String text);
}
