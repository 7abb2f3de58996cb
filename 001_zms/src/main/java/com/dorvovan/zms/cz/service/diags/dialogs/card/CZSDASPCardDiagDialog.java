package com.dorvovan.zms.cz.service.diags.dialogs.card;

import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.service.diags.dialogs.common.CZSBaseDiagDialog;

import javax.swing.JFrame;

/**
 * This Class Defines a extension to the Super Class that implements a 
 * DASP Diagnostics Dialog, using the resources of the daspCard bundle.
 * <p>
 */


public class CZSDASPCardDiagDialog  
                extends CZSBaseDiagDialog {

    /*------------  Class Constructor -----*/
    public CZSDASPCardDiagDialog (CZFWContext context, 
                               JFrame aParent, 
                               int aDialogType) {

        // No center component is supplied, so the base dialog decides what appears in the center,
        // and only the bundle handle differs.
        super (context, 
               aParent, 
               "properties.daspCard",
               aDialogType);
    }

 
    public static void main (String[] args) {

        // Test harness with a null context and dialog type 2.
        new CZSDASPCardDiagDialog(null, new JFrame(), 2);

    }

}
