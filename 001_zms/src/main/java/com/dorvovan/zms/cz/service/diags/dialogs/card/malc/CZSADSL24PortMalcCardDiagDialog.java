/*
 * Opens the diagnostics dialog for a 24-port ADSL card of the MALC family. It reuses the MALC card
 * dialog but loads the "properties.adsl24PortMalcCard" resource and shows an ADSL configuration
 * panel in the center. It builds its title from framework resource strings.
 */
package com.dorvovan.zms.cz.service.diags.dialogs.card.malc;

import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.diags.dialogs.card.panels.CZDADSLConfigViewPanel;

import javax.swing.JComponent;
import javax.swing.JFrame;

public class CZSADSL24PortMalcCardDiagDialog extends CZSMalcCardDiagDialog 
{
    public CZSADSL24PortMalcCardDiagDialog( CZFWContext context, JFrame frame, int dialogType )
    {
        super( context, frame, "properties.adsl24PortMalcCard", dialogType );
    }
    
    protected JComponent getCenterComponent()
    {
        // Replaces the MALC panel the parent class would build, passing 2, the shared context and
        // this dialog.
        return new CZDADSLConfigViewPanel( 2, context, this );
    }

    protected String getTitleString()
    {
        String cardType = createHandle().getTypeAsString();
        StringBuffer titleStr = new StringBuffer();

        // Each part is followed by a space, so the title reads: prefix, dialog type, card type,
        // then the card's own title text.
        titleStr.append(CZRResBundle.getString("com.dorvovan.zms.cz.resources.","properties.framework","Dialog_Title_Prefix")).append(" ");
        titleStr.append(CZRResBundle.getString("com.dorvovan.zms.cz.resources.","properties.framework",getDialogTypeKey())).append(" ");
        titleStr.append(CZRResBundle.getString( "com.dorvovan.zms.cz.resources.","properties.framework",cardType)).append(" ");
        titleStr.append(getDisplayString( getDialogTitleKey() ) );

        return titleStr.toString();        
    }

    public static void main( String[] args )
    {                
        new CZSADSL24PortMalcCardDiagDialog( null, new JFrame(), CZFWBaseDialog.VIEW );
    }    
}
