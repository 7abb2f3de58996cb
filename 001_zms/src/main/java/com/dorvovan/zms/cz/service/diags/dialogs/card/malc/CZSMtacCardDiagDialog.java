/*
 * Opens the diagnostics dialog for an MTAC card. It keeps the MALC configuration panel inherited
 * from its parent and loads the "properties.mtacCard" resource. It builds a title from framework
 * strings plus the card's own title text.
 */
package com.dorvovan.zms.cz.service.diags.dialogs.card.malc;

import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import javax.swing.JFrame;

public class CZSMtacCardDiagDialog extends CZSMalcCardDiagDialog 
{
    public CZSMtacCardDiagDialog( CZFWContext context, JFrame frame, int dialogType )
    {
        super( context, frame, "properties.mtacCard", dialogType );
    }
    
    //    Overload to add a card specific tag to the dialog name
    protected String getTitleString()
    {
        String cardType = createHandle().getTypeAsString();
        StringBuffer titleStr = new StringBuffer();
    
        titleStr.append(CZRResBundle.getString("com.dorvovan.zms.cz.resources.","properties.framework","Dialog_Title_Prefix")).append(" ");
        titleStr.append(CZRResBundle.getString("com.dorvovan.zms.cz.resources.","properties.framework",getDialogTypeKey())).append(" ");
        // The handle's type string doubles as a key in the framework bundle, giving the
        // card-specific part of the title.
        titleStr.append(CZRResBundle.getString( "com.dorvovan.zms.cz.resources.","properties.framework",cardType)).append(" ");
        titleStr.append(getDisplayString( getDialogTitleKey() ) );
    
        return titleStr.toString();
    }

    public static void main( String[] args )
    {                
        // Builds the dialog in VIEW mode with no context and a fresh frame.
        new CZSMtacCardDiagDialog( null, new JFrame(), CZFWBaseDialog.VIEW );
    }    
}
