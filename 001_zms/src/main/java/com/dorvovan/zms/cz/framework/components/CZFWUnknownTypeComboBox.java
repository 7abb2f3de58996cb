/*
 * Combo box whose selection ignores a null value and maps any value missing from its hashtable
 * keys to the key "0" before selecting it.
 */
package com.dorvovan.zms.cz.framework.components;

import java.util.Hashtable;

public class CZFWUnknownTypeComboBox extends CZFWComboBox
{
    private static final long serialVersionUID = 11L;
    public CZFWUnknownTypeComboBox(Hashtable ht)
    {
        super(ht);
    }
    
    public void setValueAsSelected(String value)
    {
    	if(value == null)
    	    return;
    	  
        if(!hashData.containsKey(value))
            value = "0";

    	super.setValueAsSelected(value);
    }
}
