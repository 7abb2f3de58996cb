/*
 * Diagnostics dialog for an Ethernet card. The constructor gives the base dialog the ethernetCard
 * resource bundle key and the caller's dialog type, and the override supplies an Ethernet
 * configuration view panel for the center.
 */
package com.dorvovan.zms.cz.service.diags.dialogs.card;

import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.service.diags.dialogs.card.panels.CZDEthernetConfigViewPanel;
import com.dorvovan.zms.cz.service.diags.dialogs.common.CZSBaseDiagDialog;

import javax.swing.JComponent;
import javax.swing.JFrame;

public class CZSEthernetCardDiagDialog 
                extends CZSBaseDiagDialog {

    /*------------  Class Constructor -----*/
    public CZSEthernetCardDiagDialog (CZFWContext context, 
                               JFrame aParent, 
                               int aDialogType) {

        // The bundle key picks which card's resource strings the base dialog resolves for this
        // dialog.
        super (context, 
               aParent, 
               "properties.ethernetCard",
               aDialogType);
    }

    /*-------------------------------------------------------------------------*/
    /*--------------------------  Public Methods  ----------------------------*/
    /*-------------------------------------------------------------------------*/

    /**
     * Supplies the panel shown in the center of the dialog.
     */
    protected JComponent getCenterComponent() {

        // Builds a fresh panel on each call, passing the inherited context and this dialog to it.
        return new CZDEthernetConfigViewPanel(2, context, this);
    }

    /*-------------------------------------------------------------------------*/
    /*--------------------------  Main for Test Harness ----------------------------*/
    /*-------------------------------------------------------------------------*/

    public static void main (String[] args) {

        // Test harness: builds the dialog with a null context and a new parent frame.
        new CZSEthernetCardDiagDialog(null, new JFrame(), 2);

    }

}
