/*
 * Shows the line alarm bits of a DSL port as Yes/No fields and paints a raised alarm red when the
 * server reply carries lineAlarmStatus. addAttributes builds one bit-set attribute per alarm, and
 * both read the same lineAlarmStatus bit set. processServerResponse lets the base class load the
 * reply first, then walks those attributes to set each one's colour.
 */
package com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels;

import com.dorvovan.zms.common.types.ZBitSet;
import com.dorvovan.zms.cz.framework.attributes.CZFWBitSetAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWEnumValueTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZAbstractObjectConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.awt.Color;
import java.util.Hashtable;
import java.util.Map;

public class CZSDSLPortLineAlarmStatusPanel extends CZConfigPanel
{
    private static final String PANEL_NAME_KEY = "LineAlarmStatus";
    /**
     * Bit value that marks an alarm as raised; it matches the key mapped to Yes in addAttributes.
     */
    private final int HAS_ALARM = 1;

    public CZSDSLPortLineAlarmStatusPanel(Map applicability,
                                          int op,
                                          CZFWPanelContainer container)
    {
        super(PANEL_NAME_KEY,
              "properties.dslPort",
              applicability,
              op,
              container);
    }

    public CZSDSLPortLineAlarmStatusPanel(CZAbstractObjectConfigPanel peerPanel)
    {
        super(PANEL_NAME_KEY, "properties.dslPort", peerPanel);
    }
    
    public void processServerResponse(Hashtable requestData, String objType)
    {
        super.processServerResponse(requestData, objType);
        
        Object obj = requestData.get("lineAlarmStatus");
        if(obj != null)
        {
            // Every attribute is cast to a bit-set attribute, so this loop relies on the panel
            // holding nothing but the bit-set attributes added in addAttributes.
            for(int i=0; i < attributes.size(); i++)
            {
                CZFWBitSetAttribute attr = (CZFWBitSetAttribute) 
                                                        attributes.get(i);
                try
                {
                    int value = new Integer(attr.getBitPositionValue()).intValue();
                    // A value of 1 turns the field red and any other value restores the default
                    // colour, so a cleared alarm loses the red from an earlier reply; if the
                    // conversion throws NumberFormatException the colour stays as it was.
                    if (value == HAS_ALARM)
                        attr.setForegroundColor(Color.red);
                    else
                        attr.setDefaultForegroundColor();
                }
                catch (NumberFormatException nfe)
                {
                }
            }       
        }
    }

    /**
     * This method is responsible for creating the attribute view components 
     * and setting up the Data view connections.  All components
     * should be created and added in this method. 
     */
    protected void addAttributes()
    {
        // Shared Yes/No labels for both alarm fields: bit value 0 shows No and 1 shows Yes.
        Hashtable ht = new Hashtable();
        ht.put(new Integer(0),getString("No"));
        ht.put(new Integer(1),getString("Yes"));

        CZFWEnumValueTextField etf = new CZFWEnumValueTextField(ht);

        CZFWBitSetAttribute bitSetAttr = 
            new CZFWBitSetAttribute(
                                    new ZBitSet("lineAlarmStatus"),
                                    2,
                                    etf,
                                    getPanelName(),
                                    getString("DeviceFault"),
                                    2);
        addAttribute(bitSetAttr);

        CZFWBaseObject obj = context.getSelection(0);
        // The second alarm field is skipped for BondedDsl_Physical objects and also when nothing
        // is selected, which leaves DeviceFault as the only field.
        if(obj != null && !obj.getType().equals("BondedDsl_Physical"))
        {
            etf = new CZFWEnumValueTextField(ht);
            bitSetAttr =  
                new CZFWBitSetAttribute(new ZBitSet("lineAlarmStatus"), 
                                        6, 
                                        etf,
                                        getPanelName(), 
                                        getString("LoswFailureAlarm"), 
                                        2);
            addAttribute(bitSetAttr);
        }
    }

    private boolean isT1AtmPhysical()
    {
        return context.getSelection(0).getType().equals("T1ATM_Physical");
    }
}
