package com.dorvovan.zms.cz.service.diags.dialogs.card;

import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.diags.dialogs.card.panels.CZDDs3ConfigViewPanel;
import com.dorvovan.zms.cz.service.diags.dialogs.common.CZSBaseDiagDialog;

import javax.swing.JComponent;
import javax.swing.JFrame;

/**
 * This Class Defines a extension to the Super Class that implements a 
 * DS1 Diagnostics Dialog. This extension implements the host method 
 * to add the DS3 configuration view panel to the 
 * CENTER of the Dialog Frame.
 * <p>
 */


public class CZSDs1CardDiagDialog  
                extends  CZSBaseDiagDialog {

    /*------------  Class Constructor -----*/
    public CZSDs1CardDiagDialog (CZFWContext context, 
                               JFrame aParent, 
                               int aDialogType) {

        // The bundle handle is "properties.ds1Card", although the center panel is the DS3 one.
        super (context, 
               aParent, 
               "properties.ds1Card",
               aDialogType);
    }

    /*-------------------------------------------------------------------------*/
    /*--------------------------  Public Methods  ----------------------------*/
    /*-------------------------------------------------------------------------*/

    /**
     * Supplies the panel shown in the center of the dialog.
     */
    protected JComponent getCenterComponent() {

        // A DS1 card reuses the DS3 configuration view panel, and no DS1-specific panel is used.
        return new CZDDs3ConfigViewPanel(2, context, this);
    }

    /*-------------------------------------------------------------------------*/
    /*-------------------------Protected Methods  ----------------------------*/
    /*-------------------------------------------------------------------------*/

     /* 
     * Get The natural language title for the dialog. This title contains the prefix 
     * appended with the dialog type (e.g,Configure), Then the Card Type (e.g., ds1), then the dialog title.
     **/
     protected String getTitleString () {

        // The card type string is used as a resource key in the framework bundle, so every type
        // this handle can return needs an entry there.
        String ds1CardType = createHandle().getTypeAsString();

        // The title is assembled in four parts, each followed by a space: prefix, dialog type,
        // card type, and then the title text from this dialog's own bundle.
        StringBuffer titleBuffer = new StringBuffer();

        titleBuffer.append(CZRResBundle.getString(
                             "com.dorvovan.zms.cz.resources.",
                             "properties.framework",
                             "Dialog_Title_Prefix")).append(" ");

        titleBuffer.append(CZRResBundle.getString(
                             "com.dorvovan.zms.cz.resources.",
                             "properties.framework",
                             getDialogTypeKey())).append(" ");

        // If the card type key is missing from the framework bundle, the title shows whatever the
        // lookup returns for it.
        titleBuffer.append(CZRResBundle.getString(
                             "com.dorvovan.zms.cz.resources.",
                             "properties.framework",
                              ds1CardType)).append(" ");

        // Only this last part is read from the card bundle; the first three come from the shared
        // framework bundle.
        titleBuffer.append(getDisplayString(getDialogTitleKey()));
                                          
        return  titleBuffer.toString();
     }
      
    /*-------------------------------------------------------------------------*/
    /*--------------------------  Main for Test Harness ----------------------------*/
    /*-------------------------------------------------------------------------*/


    public static void main (String[] args) {

        // Test harness with a null context and dialog type 2.
        new CZSDs1CardDiagDialog(null, new JFrame(), 2);

    }

}
