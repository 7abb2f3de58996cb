package com.dorvovan.zms.cz.service.diags.dialogs.card;

import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.service.diags.dialogs.card.panels.CZDADSLConfigViewPanel;
import com.dorvovan.zms.cz.service.diags.dialogs.common.CZSBaseDiagDialog;

import javax.swing.JComponent;
import javax.swing.JFrame;

/**
 * This Class Defines a extension to the Super Class that implements a 
 * ADSL Diagnostics Dialog. This extension implements the host method 
 * to add the specific adslCard Diagnostics Service UI Panel widget to the 
 * CENTER of the Dialog Frame.
 * <p>
 */


public class CZSADSLCardDiagDialog  
                extends CZSBaseDiagDialog {

    /*------------  Class Constructor -----*/
    public CZSADSLCardDiagDialog (CZFWContext context, 
                               JFrame aParent, 
                               int aDialogType) {

        // The "properties.adslCard" handle chooses the resource bundle that the base dialog uses
        // to look up this dialog's strings.
        super (context, 
               aParent, 
               "properties.adslCard",
               aDialogType);
    }

    /*-------------------------------------------------------------------------*/
    /*--------------------------  Public Methods  ----------------------------*/
    /*-------------------------------------------------------------------------*/

    /**
     * Supplies the panel shown in the center of the dialog.
     */
    protected JComponent getCenterComponent() {

        // The panel is given this dialog as its owner, along with the shared context and the same
        // leading argument 2 that every card dialog here passes.
        return new CZDADSLConfigViewPanel(2, context, this);
    }

    /*-------------------------------------------------------------------------*/
    /*--------------------------  Main for Test Harness ----------------------------*/
    /*-------------------------------------------------------------------------*/

    public static void main (String[] args) {

        // Test harness only: it passes a null context and dialog type 2, so anything that
        // dereferences the context will fail when run this way.
        new CZSADSLCardDiagDialog(null, new JFrame(), 2);

    }

}
