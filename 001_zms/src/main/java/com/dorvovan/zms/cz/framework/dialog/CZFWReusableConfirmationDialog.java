/*
 * Confirmation dialog meant to be reused as one instance: it is built non-modal and starts hidden,
 * and OK only hides it.
 */
package com.dorvovan.zms.cz.framework.dialog;

import javax.swing.JFrame;

/**
 * <p>Title: CZFWReusableConfirmationDialog</p> 
 */
public class CZFWReusableConfirmationDialog extends CZFWSimpleConfirmationDialog {
    
    public CZFWReusableConfirmationDialog(JFrame parent, String confirmationString){
        super(parent, confirmationString, false);
    }
    
    protected void setDefaultVisibility(){
        setVisible(false);
    }
    
    protected void okWasChosen(){
        setVisible(false);
    }
    
    /**
     * Skips the superclass dispose, so the window and its label stay usable for a later update and
     * showing.
     */
    public void dispose(){
        // do not dispose yet
    }
    
} // end of CZFWReusableConfirmationDialog
