package com.dorvovan.zms.cz.service.diags.components.buttons;

import com.dorvovan.zms.cz.framework.components.buttons.CZFWCustomButtonSet;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import java.awt.event.ActionListener;

/**
 * Defines an extension to the class CZFWCustomButtonSet.
 * The <code>CZSDStartStopSuspendResumeCloseButtonSet</code> creates a button set panel with the 
 * following buttons: <code>Start, Stop, Suspend,
 * Resume, Close and Help</code>.<p> 
 * 
 * @see     CZFWCustomButtonSet
 */  
public final class CZSDStartStopSuspendResumeCloseButtonSet 
                            extends CZFWCustomButtonSet {

    /*-------------Class Constants-------*/

    public final static String CZSDDiagServiceBtnActCmd_Suspend = 
                                        "CZSDDiagBtn-Suspend";
    /**
     * Listeners tell Suspend and Resume apart by these action command strings, so changing either
     * value also means changing every listener that compares against it.
     */
    public final static String CZSDDiagServiceBtnActCmd_Resume = 
                                        "CZSDDiagBtn-Resume";

    /*------------  Class Constructor -----*/

    public CZSDStartStopSuspendResumeCloseButtonSet(ActionListener al) {
        // The listener goes to the superclass first, then the six buttons are added with
        // orientation 0.
        super(al);
        // Suspend and Resume labels come from the diagnostics button bundle, while the other four
        // come from the framework bundle.
        addButtons(al, 0);
    }

    /*-------------------------------------------------------------------------*/
    /*--------------------------  Public Methods  ----------------------------*/
    /*-------------------------------------------------------------------------*/
    
  
    /**
     * This method can be used to add the buttons to the button set.
     */
    public void addButtons(ActionListener al, int orientation) {

         //start button  
          addButton(CZRResBundle.getString("properties.framework", "Start"), 
            "CZFWStdBtn-Start", 
            al, 
            orientation);

        //stop button  
          addButton(CZRResBundle.getString("properties.framework", "Stop"), 
            "CZFWStdBtn-Stop", 
            al, 
            orientation);

    
        //suspend button  
          addButton(CZRResBundle.getString("com.dorvovan.zms.cz.service.diags.", 
                                         "properties.buttons",
                                         "Suspend"), 
            CZSDDiagServiceBtnActCmd_Suspend, 
            al, 
            orientation);

        //resume button  
            
            addButton(CZRResBundle.getString("com.dorvovan.zms.cz.service.diags.",
                                             "properties.buttons",
                                             "Resume"), 
               CZSDDiagServiceBtnActCmd_Resume, 
               al, 
               orientation);
              
        //close button  
        addButton(CZRResBundle.getString("properties.framework", "Close"), 
            "CZFWStdBtn-Close", 
            al, 
            orientation);
          
        //help button  
        addButton(CZRResBundle.getString("properties.framework", "Help"), 
            "CZFWStdBtn-Help", 
            orientation);
              
    }

}
