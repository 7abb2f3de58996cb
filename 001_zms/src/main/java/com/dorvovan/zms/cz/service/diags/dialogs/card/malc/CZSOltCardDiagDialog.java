/*
 * Opens the diagnostics dialog for an OLT card. It keeps the inherited MALC configuration panel
 * and loads the "properties.oltCard" resource. Its title is made of framework strings and the
 * card's own title text.
 */
package com.dorvovan.zms.cz.service.diags.dialogs.card.malc;

import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import javax.swing.JFrame;

public class CZSOltCardDiagDialog extends CZSMalcCardDiagDialog 
{
    public CZSOltCardDiagDialog( CZFWContext context, JFrame frame, int dialogType )
    {
        super( context, frame, "properties.oltCard", dialogType );
    }
    
    //    Overload to add a card specific tag to the dialog name
    protected String getTitleString()
    {
        // Creates a handle for the card and takes its type string, which the title lookup below
        // uses as a framework bundle key.
        String cardType = createHandle().getTypeAsString();
        StringBuffer titleStr = new StringBuffer();
    
        titleStr.append(CZRResBundle.getString("com.dorvovan.zms.cz.resources.","properties.framework","Dialog_Title_Prefix")).append(" ");
        titleStr.append(CZRResBundle.getString("com.dorvovan.zms.cz.resources.","properties.framework",getDialogTypeKey())).append(" ");
        titleStr.append(CZRResBundle.getString( "com.dorvovan.zms.cz.resources.","properties.framework",cardType)).append(" ");
        titleStr.append(getDisplayString( getDialogTitleKey() ) );
    
        return titleStr.toString();
    }

    /**
     * Tester code
     */
    public static void main( String[] args )
    {                
        // Constructs the dialog with a null context, a new JFrame and the VIEW dialog type.
        new CZSOltCardDiagDialog( null, new JFrame(), CZFWBaseDialog.VIEW );
    }    
}
