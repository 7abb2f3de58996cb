/*
 * Diagnostics dialog for a GPON card that differs from the Ethernet card dialog only in its
 * resource bundle key. Its center panel is the same Ethernet configuration view panel.
 */
package com.dorvovan.zms.cz.service.diags.dialogs.card;

import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.service.diags.dialogs.card.panels.CZDEthernetConfigViewPanel;
import com.dorvovan.zms.cz.service.diags.dialogs.common.CZSBaseDiagDialog;

import javax.swing.JComponent;
import javax.swing.JFrame;

public class CZSGponCardDiagDialog 
                extends CZSBaseDiagDialog {

    /*------------  Class Constructor -----*/
    public CZSGponCardDiagDialog (CZFWContext context, 
                               JFrame aParent, 
                               int aDialogType) {

        // Passes the gponCard bundle key, so the base dialog resolves its strings from the
        // gponCard resources rather than the Ethernet ones.
        super (context, 
               aParent, 
               "properties.gponCard",
               aDialogType);
    }

    /*-------------------------------------------------------------------------*/
    /*--------------------------  Public Methods  ----------------------------*/
    /*-------------------------------------------------------------------------*/

    /**
     * Supplies the panel shown in the center of the dialog.
     */
    protected JComponent getCenterComponent() {

        // Reuses the Ethernet panel with the same arguments as the Ethernet dialog, making a new
        // instance on each call.
        return new CZDEthernetConfigViewPanel(2, context, this);
    }

    /*-------------------------------------------------------------------------*/
    /*--------------------------  Main for Test Harness ----------------------------*/
    /*-------------------------------------------------------------------------*/

    public static void main (String[] args) {

        // Test harness with a null context, a new frame and dialog type 2.
        new CZSGponCardDiagDialog(null, new JFrame(), 2);

    }

}
