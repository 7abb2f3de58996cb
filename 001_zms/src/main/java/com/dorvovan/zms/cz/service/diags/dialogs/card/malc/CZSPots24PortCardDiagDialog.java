package com.dorvovan.zms.cz.service.diags.dialogs.card.malc;

import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.diags.dialogs.card.malc.panels.CZDPotsConfigViewPanel;

import javax.swing.JComponent;
import javax.swing.JFrame;

/**
 * POTS 24-port dialog; it replaces both the title key and the center panel.
 */
public class CZSPots24PortCardDiagDialog extends CZSMalcCardDiagDialog
{
    public CZSPots24PortCardDiagDialog( CZFWContext context, JFrame frame, int dialogType )
    {
        super( context, frame, "properties.pots24PortCard", dialogType );
    }

    /**
     * Overload to add a card specific tag to the dialog name
     */
    protected String getTitleString()
    {
        String cardType = createHandle().getTypeAsString();
        StringBuffer titleStr = new StringBuffer();

        titleStr.append(CZRResBundle.getString("com.dorvovan.zms.cz.resources.","properties.framework","Dialog_Title_Prefix")).append(" ");
        titleStr.append(CZRResBundle.getString("com.dorvovan.zms.cz.resources.","properties.framework",getDialogTypeKey())).append(" ");
        titleStr.append(CZRResBundle.getString( "com.dorvovan.zms.cz.resources.","properties.framework",cardType)).append(" ");
        // getDialogTitleKey is overridden below, so this part changes for the 900 variant of the
        // card.
        titleStr.append(getDisplayString( getDialogTitleKey() ) );

        return titleStr.toString();        
    }

    /**
     * Determine if the selected card is a Pots24Port900 card and adjust the title accordingly.
     */
    /*
     * (non-Javadoc)
     * @see com.dorvovan.zms.cz.service.diags.dialogs.common.CZSBaseDiagDialog#getDialogTitleKey()
     */
    protected String getDialogTitleKey()
    {
        // Used when nothing is selected or the card is not the 900 variant.
        String key = "Pots24PortDialogTitle";
        // Check the type of the selected handle
        if( getContext().getSelection( 0 ) != null )
        {
            // Only the first selection is checked; a null type string would throw here.
            String type = getContext().getSelection( 0 ).getHandle().getTypeString();
            // Exact, case-sensitive match; any other type keeps the default key.
            if( type.equals( "Pots24Port900_Card" ))
            {
                key = "Pots90024PortDialogTitle";
            }
        }
        return key;
    }

    /**
     * The normal behavior to return a CZDMalcConfigViewPanel is overridden. The POTS card uses 
     * its own config view panel.
     */
    /*
     * (non-Javadoc)
     * @see com.dorvovan.zms.cz.service.diags.dialogs.card.malc.CZSMalcCardDiagDialog#getCenterComponent()
     */
    protected JComponent getCenterComponent()
    {
        // The POTS card uses its own config view panel instead of the MALC one.
        return new CZDPotsConfigViewPanel( 2, context, this );
    }

    public static void main( String[] args )
    {                
        new CZSPots24PortCardDiagDialog( null, new JFrame(), CZFWBaseDialog.VIEW );
    }    
}
