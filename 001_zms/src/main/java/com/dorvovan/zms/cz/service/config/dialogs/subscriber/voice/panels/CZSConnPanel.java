/*
 * Edits a subscriber voice connection: connection type, gateway port index, description and the
 * two endpoint indexes. On an add, processServerResponse picks a default connection type from the
 * parent device's type and puts it into the response data before the base class applies that data.
 * For BAN and true MALC devices the type is decided instead by a callback that asks the device for
 * its voice type and writes to both the combo attribute and that same ZInteger.
 */
package com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.panels;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWDevice;
import com.dorvovan.zms.cz.framework.model.utils.CZFWModelUtils;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.service.config.components.subscriber.CZSSubVoiceConnType;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.beans.PropertyChangeListener;
import java.util.Hashtable;
import java.util.Map;

/**
 * This panel contains all the attributes for setting Connection
 * data.
 * 
 */

public class CZSConnPanel extends CZConfigPanel
{
	private static final String PANEL_NAME_KEY = "Connection";

	private static final String CONN_TYPE_KEY = "Connection_Type";

	private static final String CONN_INDEX_KEY = "Connection_Index";

	private static final String CONN_DESC_KEY = "Connection_Description";

	private static final String EP1_INDEX_KEY = "Endpoint_1_Index";

	private static final String EP2_INDEX_KEY = "Endpoint_2_Index";

	public CZSConnPanel(Map applicability, int op, CZFWPanelContainer container)
	{

		super(PANEL_NAME_KEY, "properties.subscriber", applicability, op, container, null,false);
		addAttributes();

	}

    /**
     * Registers l on the connectionType attribute that addAttributes creates; the lookup uses that
     * same name.
     */
    public void addConnectionTypeListener(PropertyChangeListener l)
    {
       getAttribute("connectionType").addPropertyChangeListener(l);
    }
    
    public void processServerResponse(Hashtable requestData, String objType)
    {
        // On add, preset the connection type from the parent device type
        if (getOp() == 1)
        {                        
            // A fresh value under the connectionType name; a device type matched by none of the
            // branches below gets no value set here.
            ZInteger connType = new ZInteger("connectionType");

            CZFWBaseObject deviceObj = context.getSelection(0).getParentInstance("Device");
            String deviceType = deviceObj.getType();
            if (deviceType.equals("S100AE1_Device"))
            {
            	// Set the connection type
                connType.setCurrentValue(2);
            }
            else if (deviceType.equals("S100AT1_Device"))
            {
                connType.setCurrentValue(1);
            }
            else if (deviceType.equals("BAN_Device") || CZFWModelUtils.isTrueMALC(deviceType))            {
            	((CZFWDevice)deviceObj).getVoiceType(new BANConnTypeListnener(connType));
            }
            else if (deviceType.equals("ZEdgeBH2A_Device"))
            {
                connType.setCurrentValue(5); 
            }
            else if (deviceType.equals("ZEdgeH2A_Device") || 
            			deviceType.equals("ZRG_Device"))
            {
                connType.setCurrentValue(4); 
            }

            // The old value copies the current one at this moment only. If the BAN/MALC callback
            // changes the current value later, the old value does not follow.
            connType.setOldValue(connType.getCurrentValue());

            // Stored under its attribute name before super runs, so the base class handles the
            // preset along with the rest of requestData.
            requestData.put(connType.getAttrName(), connType);
        }

        super.processServerResponse(requestData, objType);       
    }
	
	protected void addAttributes()
	{
		// Connection Type
		CZFWComboBox cb = new CZSSubVoiceConnType();
		CZFWComboBoxAttribute cba = new CZFWComboBoxAttribute(new ZInteger(
				"connectionType"), cb, getPanelName(),
				getDisplayString(CONN_TYPE_KEY), 1);
		// Marks the connection type as shown in the add display mode.
		cba.getDisplayMode().setAdd(true);		
		addAttribute(cba);

		// Gateway Port Index
		CZFWTextField tf = new CZFWNumericTextField(7);
		CZFWTextAttribute ta = new CZFWTextAttribute(new ZInteger(
				"connectionIndex"), tf,
				 getPanelName(), getDisplayString(CONN_INDEX_KEY),
				1);
        
		addAttribute(ta);

		// Connection Description
		tf = new CZFWTextField(20, 32);
		ta = new CZFWTextAttribute(new ZString("connectionDesc"), tf,
				getPanelName(), getDisplayString(CONN_DESC_KEY));
        // The description is excluded from bulk modify, while the other fields keep their default
        // display modes.
        ta.getDisplayMode().setBulkModify(false);
		addAttribute(ta);

		// Endpoint One Index
		tf = new CZFWNumericTextField(7);
		ta = new CZFWTextAttribute(new ZInteger(
				"endPointOneIndex"), tf, 
				getPanelName(), getDisplayString(EP1_INDEX_KEY),
				1);
		addAttribute(ta);

		// Endpoint Two Index
		tf = new CZFWNumericTextField(7);
		ta = new CZFWTextAttribute(new ZInteger(
				"endPointTwoIndex"), tf, 
				 getPanelName(),getDisplayString(EP2_INDEX_KEY),
				1);
		addAttribute(ta);

		addingComplete();
	}

    /**
     * Receives the device's voice type for BAN and MALC devices. It holds the same ZInteger that
     * processServerResponse placed in the request data.
     */
    private class BANConnTypeListnener implements CZFWNotifyListener
    {
        ZInteger connTypeInt; 
        
        BANConnTypeListnener(ZInteger connTypeInt)
        {
            this.connTypeInt = connTypeInt;
        }
        
		public void notify(Object obj)
		{
	        CZFWComboBoxAttribute connType = (CZFWComboBoxAttribute) getAttribute(
	        			"connectionType");

			// A null result leaves both the combo and the ZInteger as they were.
			if (obj == null)
			{
				return;
			}
			Integer deviceType = (Integer)obj;
			// GR-303 devices map to type 1 and every other voice type maps to 2, the same values
			// used for S100AT1 and S100AE1 devices.
			if (CZFWModelUtils.DeviceVoiceType.isGr303Device(deviceType))
			{
				connType.setTypeValue("1");
				connTypeInt.setCurrentValue(1);
			}
			else
			{
				connType.setTypeValue("2");				
				connTypeInt.setCurrentValue(2);
			}
		}
    }
}
