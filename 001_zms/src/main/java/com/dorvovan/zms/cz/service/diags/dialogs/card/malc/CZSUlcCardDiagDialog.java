/*
 * Opens the diagnostics dialog for a ULC card and picks its center panel from the selected card's
 * interface type. Six listed values get the ADSL configuration panel, and every other value gets
 * the MALC one. The title is built like the other card dialogs here, from framework bundle strings
 * and the card's own title text.
 */
package com.dorvovan.zms.cz.service.diags.dialogs.card.malc;

import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.diags.dialogs.card.malc.panels.CZDMalcConfigViewPanel;
import com.dorvovan.zms.cz.service.diags.dialogs.card.panels.CZDADSLConfigViewPanel;
import com.dorvovan.zms.cz.service.diags.dialogs.common.panels.CZDConfigViewPanel;

import javax.swing.JComponent;
import javax.swing.JFrame;

public class CZSUlcCardDiagDialog extends CZSMalcCardDiagDialog
{
    public CZSUlcCardDiagDialog( CZFWContext context, JFrame frame, int dialogType )
    {
        super( context, frame, "properties.ulcCard", dialogType );
    }
    
    protected JComponent getCenterComponent()
    {
        CZDConfigViewPanel configPanel = null;
        
    	// Requires a selected object at index 0 whose data is a CSCardData. With no selection the
    	// next call throws, and any other data fails the cast.
    	CZFWBaseObject cardObj = getContext().getSelection( 0 );
    	CSCardData cardData = (CSCardData) cardObj.getData();
    	
    	// These card interface types get the ADSL config view, all others the MALC one
    	if ( cardData.getCardInterfaceType().getCurrentValue() == 5056 ||
		    cardData.getCardInterfaceType().getCurrentValue() == 5050 ||
		    cardData.getCardInterfaceType().getCurrentValue() == 5094 ||
		    cardData.getCardInterfaceType().getCurrentValue() == 5095 ||
		    cardData.getCardInterfaceType().getCurrentValue() == 5099 ||
		    cardData.getCardInterfaceType().getCurrentValue() == 5054 )
    	{
        	// For example, a current interface type of 5050 matches the test above and lands here.
        	configPanel = new CZDADSLConfigViewPanel( 2, context, this );
    	} 
    	else
    	{
        	// Any value outside the six, for instance 5051, gets the same MALC panel the parent
        	// class builds.
        	configPanel = new CZDMalcConfigViewPanel( 2, context, this );
    	}
    	
        return configPanel;
    }

    protected String getTitleString()
    {
        // The card type from a new handle is looked up as a key in the framework bundle for the
        // third part of the title.
        String cardType = createHandle().getTypeAsString();
        StringBuffer titleStr = new StringBuffer();

        titleStr.append(CZRResBundle.getString("com.dorvovan.zms.cz.resources.","properties.framework","Dialog_Title_Prefix")).append(" ");
        titleStr.append(CZRResBundle.getString("com.dorvovan.zms.cz.resources.","properties.framework",getDialogTypeKey())).append(" ");
        titleStr.append(CZRResBundle.getString( "com.dorvovan.zms.cz.resources.","properties.framework",cardType)).append(" ");
        titleStr.append(getDisplayString( getDialogTitleKey() ) );

        return titleStr.toString();        
    }

    public static void main( String[] args )
    {                
        new CZSUlcCardDiagDialog( null, new JFrame(), CZFWBaseDialog.VIEW );
    }    
}
