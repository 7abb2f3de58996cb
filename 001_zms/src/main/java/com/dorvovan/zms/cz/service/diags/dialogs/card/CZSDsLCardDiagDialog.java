package com.dorvovan.zms.cz.service.diags.dialogs.card;

import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.service.diags.dialogs.card.panels.CZDDSLConfigViewPanel;
import com.dorvovan.zms.cz.service.diags.dialogs.common.CZSBaseDiagDialog;

import javax.swing.JComponent;
import javax.swing.JFrame;

/**
 * This Class Defines a extension to the Super Class that implements a 
 * DsL Diagnostics Dialog. This extension implements the host method 
 * to add the specific DSL Diagnostics Service UI Panel widget to the 
 * CENTER of the Dialog Frame.
 * <p>
 */


public class CZSDsLCardDiagDialog  
                extends  CZSBaseDiagDialog {

    /*------------  Class Constructor -----*/
    public CZSDsLCardDiagDialog (CZFWContext context, 
                               JFrame aParent, 
                               int aDialogType) {

        // The default bundle handle is "properties.dsLCard".
        super (context, 
               aParent, 
               "properties.dsLCard",
               aDialogType);
    }

    /**
     * This constructor takes any bundle handle while keeping the DSL center panel.
     */
    public CZSDsLCardDiagDialog (CZFWContext context, 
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

        // The same DSL panel is also used by the VDSL dialog.
        return new CZDDSLConfigViewPanel(2, context, this);
    }

    /*-------------------------------------------------------------------------*/
    /*--------------------------  Main for Test Harness ----------------------------*/
    /*-------------------------------------------------------------------------*/


    public static void main (String[] args) {

        // Test harness with a null context and dialog type 2.
        new CZSDsLCardDiagDialog(null, new JFrame(), 2);

    }

}
