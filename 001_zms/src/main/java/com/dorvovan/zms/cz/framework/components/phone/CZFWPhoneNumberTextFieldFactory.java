/*
 * Hands out phone number fields chosen by the "PhoneNumberFormat" setting in the
 * "properties.framework" resource bundle. The single instance is built when the class loads, and
 * FORMAT is looked up once at that point. Each later create call compares that stored value with
 * "US" and returns either a new US field or a new one-field field. Later changes to the bundle are
 * therefore not seen by this instance.
 */
package com.dorvovan.zms.cz.framework.components.phone;

import com.dorvovan.zms.cz.resources.CZRResBundle;

/**
* Use this singleton class to create instances of the appropriate CZFWPhoneNumberTextField.
*/
public class CZFWPhoneNumberTextFieldFactory {

    ////////////////////////////////////////////////////////////////////////////////////////////
    // Singleton pattern methods
    ////////////////////////////////////////////////////////////////////////////////////////////

    public static CZFWPhoneNumberTextFieldFactory instance() {
        return instance;
    }

    ////////////////////////////////////////////////////////////////////////////////////////////
    // Public methods
    ////////////////////////////////////////////////////////////////////////////////////////////

    public CZFWPhoneNumberTextField create() {
        CZFWPhoneNumberTextField phoneNumTextFld;
        // The match is exact and case-sensitive, so "us" or any other value gives the one-field
        // version. FORMAT must be non-null here, because equals is called on it.
        if (FORMAT.equals(US_FORMAT)) {
            phoneNumTextFld = new CZFWUSPhoneNumberTextField();
        } else {
            phoneNumTextFld = new CZFWOtherPhoneNumberTextField();
        }
        
        return phoneNumTextFld;
    }


    ////////////////////////////////////////////////////////////////////////////////////////////
    // Singleton pattern variables and methods
    ////////////////////////////////////////////////////////////////////////////////////////////

    private CZFWPhoneNumberTextFieldFactory() {
    }

    private static final CZFWPhoneNumberTextFieldFactory instance =
            new CZFWPhoneNumberTextFieldFactory();


    ////////////////////////////////////////////////////////////////////////////////////////////
    // Private variables
    ////////////////////////////////////////////////////////////////////////////////////////////

    private static final String US_FORMAT = "US";


    ////////////////////////////////////////////////////////////////////////////////////////////
    // Private init variables
    ////////////////////////////////////////////////////////////////////////////////////////////
    
    private final String FORMAT = CZRResBundle.getString("properties.framework", "PhoneNumberFormat");
}
