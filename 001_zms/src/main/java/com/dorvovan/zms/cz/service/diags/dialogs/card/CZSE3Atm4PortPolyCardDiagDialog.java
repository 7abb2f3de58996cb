package com.dorvovan.zms.cz.service.diags.dialogs.card;

import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import javax.swing.JFrame;

/**
 * This Class Defines a extension to the DS3 Diagnostics Dialog that implements a 
 * E3 Atm 4 Port Poly Card Diagnostics Dialog, reusing the DS3 configuration view panel
 * in the CENTER of the Dialog Frame.
 * <p>
 */


public class CZSE3Atm4PortPolyCardDiagDialog  
                extends  CZSDs3CardDiagDialog {

    /*------------  Class Constructor -----*/
    public CZSE3Atm4PortPolyCardDiagDialog (CZFWContext context, 
                               JFrame aParent, 
                               int aDialogType) {

        // This goes through the DS3 dialog's handle-taking constructor, so it gets the DS3 panel
        // but with the e3Atm4PortPolyCard bundle.
        super (context, 
               aParent, 
               "properties.e3Atm4PortPolyCard",
               aDialogType);
    }

 
    /**
     * Get The natural language title for the dialog. This title contains the prefix 
     * appended with the dialog type (e.g,Configure), Then the Card Type (e.g., e3Atm4PortPolyCard), then the dialog title.
     */
    protected String getTitleString () {

        // The card type string is used as a framework bundle key, which builds a title such as
        // prefix, type, card, then title.
        String e3Atm4PortPolyCardType = createHandle().getTypeAsString();

        StringBuffer titleBuffer = new StringBuffer();

        // The parts are appended in a fixed order, each followed by a space, and only the final
        // part comes from the card bundle.
        titleBuffer.append(CZRResBundle.getString(
                             "com.dorvovan.zms.cz.resources.",
                             "properties.framework",
                             "Dialog_Title_Prefix")).append(" ");

        titleBuffer.append(CZRResBundle.getString(
                             "com.dorvovan.zms.cz.resources.",
                             "properties.framework",
                             getDialogTypeKey())).append(" ");

        titleBuffer.append(CZRResBundle.getString(
                             "com.dorvovan.zms.cz.resources.",
                             "properties.framework",
                              e3Atm4PortPolyCardType)).append(" ");

        titleBuffer.append(getDisplayString(getDialogTitleKey()));
                                          
        return  titleBuffer.toString();
     }
      
    /**
     * Test harness with a null context and dialog type 2.
     */
    public static void main (String[] args) {

        new CZSE3Atm4PortPolyCardDiagDialog(null, new JFrame(), 2);

    }

}
