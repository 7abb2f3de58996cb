package com.dorvovan.zms.cz.service.config.components;

import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.model.utils.CZFWModelUtils;
import com.dorvovan.zms.cz.framework.model.utils.CZFWVersion;
import com.dorvovan.zms.cz.framework.utils.CZFWHashtable;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * CZFWAal2AppIdComboBox: Subclass of CZFWComboBox to display valid AAL2 Application Ids
 * for the type of card that is selected
 */

public class CZFWAal2AppIdComboBox extends CZFWComboBox
{

/* member variables */
    private CZFWNotifyListener notifyListener; //who to notify

/**
 * Construct a CZFWAal2AppIdComboBox
 * default constructor
 */
    public CZFWAal2AppIdComboBox()
    {
        // With no card type or version, only the choices that need neither are offered: 10 and 13,
        // plus 255 if the version check passes for a null version.
        super (getItems(null, null, false));
        notifyListener = null;
    }


/**
 * Construct a CZFWAal2AppIdComboBox
 * @param cardType the type of card we are creating an AAL2 connection for
 * @param listener the object to notify when there is a value change
 */
    public CZFWAal2AppIdComboBox (String cardType, CZFWNotifyListener listener, String cardVersion)
    {
        // Delegates with template ELCP support off, so ELCP ids appear only for qualifying card
        // types and versions.
        this( cardType, listener, cardVersion, false);
    }

    /**
     * Construct a CZFWAal2AppIdComboBox
     * @param cardType the type of card we are creating an AAL2 connection for
     * @param listener the object to notify when there is a value change
     */
        public CZFWAal2AppIdComboBox (String cardType, CZFWNotifyListener listener, String cardVersion, boolean templateThatSupportsELCP)
        {
            super (getItems (cardType, cardVersion, templateThatSupportsELCP));
            notifyListener = listener;
            // The listener is attached only in this constructor; the default constructor never
            // notifies anyone.
            getEditableComponent().addActionListener(new ValChangeListener());
        }



/**
 * Utility method to get a HashTable of AAL2 Application Ids
 * depending on cardType that is selected
 */
    private static CZFWHashtable getItems(String cardType, String cardVersion, boolean addSupportedELCPOptions)
    {
        CZFWHashtable types = new CZFWHashtable();
        
        // Id 10 is offered for every card type and version.
        types.put(new Integer(10), CZRResBundle.getString("properties.application", "CasPotsOnlyNoElcp"));
        
        // Id 13 is left out for S100AT1_Device, and for MALC cards below version 1.8; a null card
        // type always gets it.
        if ( cardType == null || ! (cardType.equals("S100AT1_Device") || 
                                    (CZFWModelUtils.isMALC( cardType) && CZFWVersion.isCardSwVersion_LessThan_1_8(cardVersion) ) ) ) 
        {
            types.put(new Integer(13), CZRResBundle.getString("properties.application", "Dss1BriOnlyNoElcp"));
        }
        
        if ( ! CZFWVersion.isCardSwVersion_LessThan_1_5(cardVersion) ) {
            // A null card type counts as MALC here, so the generic list includes id 255 when the
            // version allows it.
            if (cardType == null || CZFWModelUtils.isMALC(cardType)) {
                types.put(new Integer(255), 
                          CZRResBundle.getString("properties.application", "JetStream"));
            }
        }

        // ELCP options are offered for supported cards from version 1.8 on, or when the template supports them
        if ((cardType != null && (CZFWModelUtils.isE1Sechtor(cardType) || CZFWModelUtils.isBAN(cardType) || CZFWModelUtils.isTrueMALC(cardType) ) 
        		&& !CZFWVersion.isCardSwVersion_LessThan_1_8(cardVersion)) || addSupportedELCPOptions)
        {
        	// Ids 12 and 14 are added together; the template flag alone is enough, even with a
        	// null card type.
        	types.put(new Integer(12), CZRResBundle.getString("properties.application", "PstnPotsOnlyElcp"));
        	types.put(new Integer(14), CZRResBundle.getString("properties.application", "Dss1BriOnlyElcp"));
        }
        
        return types;
    } //end getItems


    /**
     * My convenience ActionListener class
     */
    private class ValChangeListener implements ActionListener
    {
        public void actionPerformed (ActionEvent evt)
        {
            if (notifyListener != null && getSelectedValue() != null)
            {
                // The selected value is parsed as an integer, so a non-numeric selection throws
                // NumberFormatException.
                notifyListener.notify(new Integer(getSelectedValue()));
            }
        }
    } //end of ValChangeListener

} //end of class CZFWAal2AppIdComboBox
