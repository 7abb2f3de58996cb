package com.dorvovan.zms.cz.service.diags.dialogs.card;

import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.service.diags.dialogs.card.panels.CZDInfoServConfigViewPanel;
import com.dorvovan.zms.cz.service.diags.dialogs.common.CZSBaseDiagDialog;

import javax.swing.JComponent;
import javax.swing.JFrame;

/**
 * This Class Defines a extension to the Super Class that implements a 
 * InfoServ Diagnostics Dialog. This extension implements the host method 
 * to add the specific infoServCard Diagnostics Service UI Panel widget to the 
 * CENTER of the Dialog Frame.
 * <p>
 */


public class CZSInfoServCardDiagDialog  
                extends  CZSBaseDiagDialog {

    /*------------  Class Constructor -----*/
    public CZSInfoServCardDiagDialog (CZFWContext context, 
                               JFrame aParent, 
                               int aDialogType) {

        // The "properties.infoServCard" handle chooses the resource bundle for this dialog's
        // strings.
        super (context, 
               aParent, 
               "properties.infoServCard",
               aDialogType);
    }

    /*-------------------------------------------------------------------------*/
    /*--------------------------  Public Methods  ----------------------------*/
    /*-------------------------------------------------------------------------*/

    /**
     * Supplies the panel shown in the center of the dialog.
     */
    protected JComponent getCenterComponent() {

        // The panel is given this dialog as its owner, the shared context, and the leading
        // argument 2 used by every card dialog here.
        return new CZDInfoServConfigViewPanel(2, context, this);
    }

    /*-------------------------------------------------------------------------*/
    /*--------------------------  Main for Test Harness ----------------------------*/
    /*-------------------------------------------------------------------------*/


    public static void main (String[] args) {

        // Test harness only: it passes a null context and dialog type 2.
        new CZSInfoServCardDiagDialog(null, new JFrame(), 2);

    }

}
