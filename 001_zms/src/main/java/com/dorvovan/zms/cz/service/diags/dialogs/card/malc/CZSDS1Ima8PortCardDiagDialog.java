/*
 * Opens the diagnostics dialog for an 8-port DS1 IMA card. Unlike the MALC card dialogs beside it,
 * it extends the common base dialog directly. It loads the "properties.ds1Ima8PortCard" resource,
 * puts a DS1 IMA configuration panel in the center and assembles its own title.
 */
package com.dorvovan.zms.cz.service.diags.dialogs.card.malc;

import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.diags.dialogs.card.malc.panels.CZDDS1ImaConfigViewPanel;
import com.dorvovan.zms.cz.service.diags.dialogs.common.CZSBaseDiagDialog;

import javax.swing.JComponent;
import javax.swing.JFrame;

public class CZSDS1Ima8PortCardDiagDialog extends CZSBaseDiagDialog
{
    public CZSDS1Ima8PortCardDiagDialog( CZFWContext context, JFrame frame, int dialogType )
    {
        super( context, frame, "properties.ds1Ima8PortCard", dialogType );
    }
    
    protected JComponent getCenterComponent()
    {
        return new CZDDS1ImaConfigViewPanel( 2, context, this );
    }

    protected String getTitleString()
    {
        // The card type string read from a new handle is itself used as a resource key, so each
        // card type needs an entry in the framework bundle.
        String cardType = createHandle().getTypeAsString();
        StringBuffer titleStr = new StringBuffer();

        titleStr.append(CZRResBundle.getString("com.dorvovan.zms.cz.resources.","properties.framework","Dialog_Title_Prefix")).append(" ");
        titleStr.append(CZRResBundle.getString("com.dorvovan.zms.cz.resources.","properties.framework",getDialogTypeKey())).append(" ");
        titleStr.append(CZRResBundle.getString( "com.dorvovan.zms.cz.resources.","properties.framework",cardType)).append(" ");
        // Only this last part goes through getDisplayString with the dialog's title key instead of
        // the framework bundle.
        titleStr.append(getDisplayString( getDialogTitleKey() ) );

        return titleStr.toString();        
    }

    public static void main( String[] args )
    {                
        new CZSDS1Ima8PortCardDiagDialog( null, new JFrame(), CZFWBaseDialog.VIEW );
    }    
}
