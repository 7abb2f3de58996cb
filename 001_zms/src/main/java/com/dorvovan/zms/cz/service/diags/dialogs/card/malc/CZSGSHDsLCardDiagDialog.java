/*
 * Opens the diagnostics dialog for a GSHDSL card. All layout and title behaviour come from the
 * shared DSL card dialog, and this class only supplies the "properties.gshdsLCard" resource name.
 */
package com.dorvovan.zms.cz.service.diags.dialogs.card.malc;

import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.service.diags.dialogs.card.CZSDsLCardDiagDialog;

import javax.swing.JFrame;

public class CZSGSHDsLCardDiagDialog extends CZSDsLCardDiagDialog
{
    public CZSGSHDsLCardDiagDialog( CZFWContext context, JFrame frame, int dialogType )
    {
        super( context, frame, "properties.gshdsLCard", dialogType );
    }
    
    /**
     * Tester code
     */
    public static void main( String[] args )
    {                
        new CZSGSHDsLCardDiagDialog( null, new JFrame(), CZFWBaseDialog.VIEW );
    }    

}
