package com.dorvovan.zms.cz.service.diags.dialogs.card;

import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.diags.dialogs.card.panels.CZDOc3ConfigViewPanel;
import com.dorvovan.zms.cz.service.diags.dialogs.common.CZSBaseDiagDialog;

import javax.swing.JComponent;
import javax.swing.JFrame;

/**
 * This Class Defines a extension to the Super Class that implements a 
 * OC3 Diagnostics Dialog. This extension implements the host method 
 * to add the specific oc3Card Diagnostics Service UI Panel widget to the 
 * CENTER of the Dialog Frame.
 * <p>
 */


public class CZSOc3CardDiagDialog  
                extends CZSBaseDiagDialog {

    /*------------  Class Constructor -----*/
    public CZSOc3CardDiagDialog (CZFWContext context, 
                               JFrame aParent, 
                               int aDialogType) {

        // The "properties.oc3Card" handle chooses the resource bundle for this dialog's strings.
        super (context, 
               aParent, 
               "properties.oc3Card",
               aDialogType);
    }

    /*-------------------------------------------------------------------------*/
    /*--------------------------  Public Methods  ----------------------------*/
    /*-------------------------------------------------------------------------*/

    /**
     * Supplies the panel shown in the center of the dialog.
     */
    protected JComponent getCenterComponent() {

        return new CZDOc3ConfigViewPanel(2, context, this);
    }

    /*-------------------------------------------------------------------------*/
    /*-------------------------Protected Methods  ----------------------------*/
    /*-------------------------------------------------------------------------*/

     /* 
     * Get The natural language title for the dialog. This title contains the prefix 
     * appended with the dialog type (e.g,Configure), Then the Card Type (e.g., oc3), then the dialog title.
     **/
     protected String getTitleString () {

        // The card type string is used as a key in the framework bundle, so each type needs an
        // entry there or the title will show whatever the lookup returns.
        String oc3CardType = createHandle().getTypeAsString();

        // The title is built in four parts, each followed by a space: prefix, dialog type, card
        // type, and the dialog title.
        StringBuffer titleBuffer = new StringBuffer();

        titleBuffer.append(CZRResBundle.getString(
                             "com.dorvovan.zms.cz.resources.",
                             "properties.framework",
                             "Dialog_Title_Prefix")).append(" ");

        // The dialog type key comes from the base dialog and is also looked up in the framework
        // bundle.
        titleBuffer.append(CZRResBundle.getString(
                             "com.dorvovan.zms.cz.resources.",
                             "properties.framework",
                             getDialogTypeKey())).append(" ");

        titleBuffer.append(CZRResBundle.getString(
                             "com.dorvovan.zms.cz.resources.",
                             "properties.framework",
                              oc3CardType)).append(" ");

        // Only this final part is read from the oc3Card bundle.
        titleBuffer.append(getDisplayString(getDialogTitleKey()));
                                          
        return  titleBuffer.toString();
     }
      
    /*-------------------------------------------------------------------------*/
    /*--------------------------  Main for Test Harness ----------------------------*/
    /*-------------------------------------------------------------------------*/


    public static void main (String[] args) {

        // Test harness with a null context and dialog type 2.
        new CZSOc3CardDiagDialog(null, new JFrame(), 2);

    }

}
