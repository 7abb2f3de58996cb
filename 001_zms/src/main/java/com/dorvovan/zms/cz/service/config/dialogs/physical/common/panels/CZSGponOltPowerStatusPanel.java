/*
 * Shows the optical readings of a GPON OLT physical: temperature, voltage, TX bias current, TX
 * power and an optic status code. addAttributes registers five attributes on the panel.
 * processServerResponse then fills them from a response Hashtable keyed by attribute name. Raw
 * voltage is divided by 100 and TX power by 10 before display; other values are shown as received.
 */
package com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZDouble;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cz.framework.attributes.CZFWBaseAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.utils.CZFWLog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZAbstractObjectConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.util.Hashtable;
import java.util.Map;

public class CZSGponOltPowerStatusPanel extends CZConfigPanel
{
    private static final String PANEL_NAME_KEY = "OltPowerStatus";
    
    public CZSGponOltPowerStatusPanel(Map applicability, int op, CZFWPanelContainer container)
    {
        // PANEL_NAME_KEY names the panel and "properties.gponOltPhysical" is the resource bundle,
        // the same pair the peer-panel constructor passes.
        super( PANEL_NAME_KEY, "properties.gponOltPhysical", applicability, op, container );
     
    }

    
    public CZSGponOltPowerStatusPanel(CZAbstractObjectConfigPanel peerPanel)
    {
        super( PANEL_NAME_KEY, "properties.gponOltPhysical", peerPanel );
    }

    
    /**
     * Temperature and bias current stay integers in numeric fields. Voltage and TX power are
     * ZDouble attributes in plain text fields, because processServerResponse swaps in scaled
     * values that can have a fractional part.
     */
    protected void addAttributes()
    {
        CZFWNumericTextField ntf = new CZFWNumericTextField(10, 10);
        
        CZFWTextAttribute tfa = new CZFWTextAttribute(new ZInteger("opticTemparature"), 
                ntf,
                getPanelName(), 
                getString( "OpticTemparature" ),
                2 );
        
        this.addAttribute(tfa);
        
        CZFWTextField tf = new CZFWTextField(10, 10);
        
        // scaled in processServerResponse
        tfa = new CZFWTextAttribute(new ZDouble("opticVoltage"), 
                tf,
                getPanelName(), 
                getString( "OpticVoltage" ),
                2 );
        
        this.addAttribute(tfa);
        
        ntf = new CZFWNumericTextField(10, 10);
        
        tfa = new CZFWTextAttribute(new ZInteger("opticTxBiasCurrent"), 
                ntf,
                getPanelName(), 
                getString( "OpticTxBiasCurrent" ),
                2 );
        
        this.addAttribute(tfa);
        
        tf = new CZFWTextField(10, 10);
        
        // scaled in processServerResponse
        tfa = new CZFWTextAttribute(new ZDouble("opticTxPower"), 
                tf,
                getPanelName(), 
                getString( "OpticTxPower" ),
                2 );
        
        this.addAttribute(tfa);
        
        // Keys are the raw opticStatus codes (1, 2, 4, 8, 16), each mapped to a localized label
        // for the combo box.
        Hashtable ht = new Hashtable();
        ht.put( new Integer( 1 ), getString( "OK" ) );
        ht.put( new Integer( 2 ), getString( "Warning" ) );
        ht.put( new Integer( 4 ), getString( "Alarm" ) );
        ht.put( new Integer( 8 ), getString( "SfpNotPresent" ) );
        ht.put( new Integer( 16 ), getString( "oltActive" ) );
        CZFWComboBox cb = new CZFWComboBox( ht );
        CZFWComboBoxAttribute cba = new CZFWComboBoxAttribute( new ZInteger( "opticStatus" ),
                                            cb, getPanelName(), getString( "OpticStatus" ),
                                            2 );
        this.addAttribute(cba);
        
    }
    
    /** 
     * Based on the request, find attributes and set values. Optic voltage and
     * tx power are scaled down to their display units.
     * 
     * @param requestData - Hashtable of attributes
     * @param objType - the object type we care about. Can be null.
     */
    public void processServerResponse( Hashtable requestData, String objType )
    {
        CZFWBaseAttribute attr = null;
        ZAnyType type = null;
        
        CZFWLog.level2Trace( "CZFWBasePanel - processServerResponse()" );
        CZFWLog.level2Trace( "- Panel Name = " + getPanelName() );
        
        //step through our list of components updating the value indicated by the
        //MibObject from the attibute value
        for( int i = 0; i < attributes.size(); i++ )
        {
            attr = (CZFWBaseAttribute)attributes.elementAt( i );
            // Starts true, so an attribute is matched on name alone when either objType or its own
            // ZMS object type is null.
            boolean isCorrectZMSType = true;
            
            // check to see if the objtype is correct
            if( objType != null && attr.getZMSObjectType() != null )
            {
                isCorrectZMSType = objType.equals( attr.getZMSObjectType() );
            }
            
            // The lookup uses the attribute's name. An attribute with no entry in the response
            // keeps its previous type and value.
            type = (ZAnyType)requestData.get( attr.getType().getAttrName() );
                
            if( ( type != null ) && isCorrectZMSType )
            {
                String attrName = type.getAttrName();
                
                CZFWLog.level2Trace( "- Attribute = " + attrName + " - Value = " +
                    type.getCurrentValueAsString() );
                
                CZFWLog.level3Trace( "- Type = " + type );
                // A new ZDouble is built for every matched attribute, but it is only installed for
                // the two scaled names.
                ZDouble doubleType = new ZDouble(attrName);
                if (attrName.equals("opticVoltage"))
                {
                  // For example, a raw voltage of "330" becomes 330 / 100 = 3.3. A value that does
                  // not parse as a number throws NumberFormatException here.
                  doubleType.setCurrentValue(Double.toString(Double.parseDouble(type.getCurrentValueAsString())/100));
                  // The old value keeps the raw unscaled string, such as "330", while the current
                  // value holds the scaled "3.3".
                  doubleType.setOldValue(type.getCurrentValueAsString());
                  attr.setType(doubleType);
                }
                else if (attrName.equals("opticTxPower"))
                {
                  // For example, a raw TX power of "-25" becomes -25 / 10 = -2.5.
                  doubleType.setCurrentValue(Double.toString(Double.parseDouble(type.getCurrentValueAsString())/10));
                  doubleType.setOldValue(type.getCurrentValueAsString());
                  attr.setType(doubleType);
                }
                else  
                {
                  // Unscaled attributes reuse the response's own type object. Its old value is set
                  // equal to the current value, so it starts out unchanged.
                  type.setOldValue( type.getCurrentValueAsString() );
                  
                  attr.setType( type );
                }
                
                // Clearing the row's changed flag keeps freshly loaded values from counting as
                // user edits.
                if( attr.getTableRow() != null )
                {
                    attr.getTableRow().setChanged( false );
                }
            }
        }
    }

    
    
}
