/*
 * Contract for UI containers that send server requests and expose display strings, their parent
 * object and windows, view mode and error reporting.
 */
package com.dorvovan.zms.cz.framework.dialog;

import com.dorvovan.zms.cz.framework.model.CZFWInstance;
import com.dorvovan.zms.cz.framework.server.CZFWRequestContainer;

import java.awt.Component;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JFrame;

public interface CZFWComponentContainer extends CZFWRequestContainer {

    
    public String getDisplayString(String s);

    
    public CZFWInstance getParentObject();

    
    public Component getParentComponent();

    
    public JDialog getParentDialog();

    
    public JFrame getParentFrame();

    public boolean isView();

    
    public void errorNotify(Vector vector, String s);
    public void popupValidationErrors();
}
