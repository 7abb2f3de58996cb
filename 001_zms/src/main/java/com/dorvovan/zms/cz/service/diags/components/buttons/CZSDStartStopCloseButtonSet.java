package com.dorvovan.zms.cz.service.diags.components.buttons;

import com.dorvovan.zms.cz.framework.components.buttons.CZFWCustomButtonSet;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import java.awt.event.ActionListener;

/**
 * Defines an extension to the class CZFWCustomButtonSet.
 * The <code>CZSDStartStopCloseButtonSet</code> creates a button set panel with the 
 * following buttons: <code>Start, Stop, Close and Help</code>.<p> 
 * 
 * @see     CZFWCustomButtonSet
 */  
public final class CZSDStartStopCloseButtonSet extends CZFWCustomButtonSet {
	  
  
    /*------------  Class Constructor -----*/
	
    public CZSDStartStopCloseButtonSet(ActionListener al) {
        // The superclass is given the listener before any button exists, so each button added
        // below can share it.
        super(al);
        // Orientation 0 is passed for every button, and the order of the calls is the order the
        // buttons appear: Start, Stop, Close, Help.
        addButtons(al, 0);
    }

    /**
     * This method can be used to add the buttons to the button set.
     */
    public void addButtons(ActionListener al, int orientation) {

        //start button  
        addButton(CZRResBundle.getString("properties.framework", 
        										"Start"), 
                                                "CZFWStdBtn-Start", 
          										al, 
          										orientation);

        //stop button  
        addButton(CZRResBundle.getString("properties.framework", 
        										"Stop"), 
            									"CZFWStdBtn-Stop", 
              									al, 
              									orientation);

        //close button  
        addButton(CZRResBundle.getString("properties.framework", 
        										"Close"), 
				 								"CZFWStdBtn-Close", 
												al, 
												orientation);
          
        //help button           
        addButton(CZRResBundle.getString("properties.framework", 
        										"Help"), 
				 								"CZFWStdBtn-Help", 
              									orientation);
              				
    }
}
