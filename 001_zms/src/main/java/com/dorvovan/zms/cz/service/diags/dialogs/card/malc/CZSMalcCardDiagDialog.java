/*
 * Base diagnostics dialog for MALC cards. Subclasses inherit its MALC configuration panel and pass
 * their own resource name through the second constructor, while the first constructor uses the
 * generic card resource.
 */
package com.dorvovan.zms.cz.service.diags.dialogs.card.malc;

import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.service.diags.dialogs.card.malc.panels.CZDMalcConfigViewPanel;
import com.dorvovan.zms.cz.service.diags.dialogs.common.CZSBaseDiagDialog;

import javax.swing.JComponent;
import javax.swing.JFrame;

public class CZSMalcCardDiagDialog extends CZSBaseDiagDialog
{
    public CZSMalcCardDiagDialog( CZFWContext context, JFrame frame, int dialogType )
    {
        super( context, frame, "properties.card", dialogType );
    }
    
    /**
     * Lets each card-specific subclass name its own resource file while keeping the MALC center
     * panel, unless the subclass overrides getCenterComponent.
     */
    public CZSMalcCardDiagDialog( CZFWContext context, JFrame frame, String resourceFile, int dialogType )
    {
        super( context, frame, resourceFile, dialogType );
    }
    
    protected JComponent getCenterComponent()
    {
        return new CZDMalcConfigViewPanel( 2, context, this );
    }

    /**
     * Tester code
     */
    public static void main( String[] args )
    {                
        new CZSMalcCardDiagDialog( null, new JFrame(), CZFWBaseDialog.VIEW );
    }    
}
