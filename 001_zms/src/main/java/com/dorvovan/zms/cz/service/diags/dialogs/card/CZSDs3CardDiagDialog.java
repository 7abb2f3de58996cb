package com.dorvovan.zms.cz.service.diags.dialogs.card;

import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.service.diags.dialogs.card.panels.CZDDs3ConfigViewPanel;
import com.dorvovan.zms.cz.service.diags.dialogs.common.CZSBaseDiagDialog;

import javax.swing.JComponent;
import javax.swing.JFrame;

/**
 * This Class Defines a extension to the Super Class that implements a 
 * DS3 Diagnostics Dialog. This extension implements the host method 
 * to add the specific ds3Card Diagnostics Service UI Panel widget to the 
 * CENTER of the Dialog Frame.
 * <p>
 */


public class CZSDs3CardDiagDialog 
                 extends  CZSBaseDiagDialog {

    /*------------  Class Constructor -----*/
    public CZSDs3CardDiagDialog (CZFWContext context, 
                               JFrame aParent, 
                               int aDialogType) {

        // The default bundle handle is "properties.ds3Card".
        super (context, 
               aParent, 
               "properties.ds3Card",
               aDialogType);
    }

    /**
     * This constructor lets subclasses supply their own bundle handle while keeping the DS3 center
     * panel.
     */
    public CZSDs3CardDiagDialog (CZFWContext context, 
                               JFrame aParent, 
                               String resBundleHandle,
                               int aDialogType) {

        super (context, 
               aParent, 
               resBundleHandle,
               aDialogType);
    }

    /*-------------------------------------------------------------------------*/
    /*--------------------------  Public Methods  ----------------------------*/
    /*-------------------------------------------------------------------------*/

    /**
     * Supplies the panel shown in the center of the dialog.
     */
    protected JComponent getCenterComponent() {

        // Subclasses that use the handle-taking constructor also inherit this panel.
        return new CZDDs3ConfigViewPanel(2, context, this);
    }

    /*-------------------------------------------------------------------------*/
    /*--------------------------  Main for Test Harness ----------------------------*/
    /*-------------------------------------------------------------------------*/


    public static void main (String[] args) {

        // Test harness with a null context and dialog type 2.
        new CZSDs3CardDiagDialog(null, new JFrame(), 2);

    }

}
