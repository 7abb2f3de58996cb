/*
 * Builds a settings panel for a traffic descriptor: name, index, frame discard, usage control and
 * CAC divider fields, plus a service category, a descriptor type and up to four numeric
 * parameters. The constructor fills a table from service category to the type strings allowed for
 * the device, or to every type for a template. The panel's fields are added by addAttributes and
 * addTfDescAttributes. Changing the category refills the type list. Changing the type, or
 * receiving the device's VCL rate table in the background, calls updateParamFields. That method
 * decides whether a parameter is edited as free text or picked from the VCL rate combo.
 * getAttributes then hands back only the fields left visible.
 */
package com.dorvovan.zms.cz.service.config.dialogs.pvc.atm.tfd.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.VclRateHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZOIDString;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSATMTrafficDescData;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSVclRateData;
import com.dorvovan.zms.cz.framework.attributes.CZFWBaseAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWCheckBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWCheckBox;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.utils.CZFWVersion;
import com.dorvovan.zms.cz.framework.utils.CZFWHashtable;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.service.config.components.pvc.CZSServiceType;
import com.dorvovan.zms.cz.service.config.components.pvc.CZSTfDType;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.pvc.atm.tfd.panels.attributes.CZSTfDParamAttribute;
import com.dorvovan.zms.cz.service.config.utils.CZSGetDelegate;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.Vector;

public class CZSTfDPanel extends CZConfigPanel {
	private final static String PANEL_NAME_KEY = "Descriptor";
	private final static String SERVICE_CAT_KEY = "Service_Category";
	private final static String TYPE_KEY = "Type";
	private final static String VCL_RATE_KEY = "VCL_Rate";
	private final static String INDEX_KEY = "Index";
	private final static String FRAME_DISCARD_KEY = "Frame_Discard";
	
	/**
	 * Cleared by the first processServerResponse call, so the S100 category default is applied to
	 * one response only.
	 */
	private boolean firstTime = true;
	/**
	 * Combo bound to a parameter slot whose choices come from the device's VCL rate table; stays
	 * null for templates and for devices where addTfDescAttributes skips it.
	 */
	private CZFWComboBoxAttribute vclRate;
	private CZFWComboBoxAttribute tfdType;
	private CZFWComboBox tfdTypecb;
	private BaseHandle deviceHandle; 
	private CSDeviceData deviceData;
	private CZSServiceType  servType;
	/**
	 * Software version of the device found by addAttributes; stays null when no device is found,
	 * and the version checks in the handlers read it.
	 */
	private String version;
	/**
	 * Text fields for parameters 1 and 2; updateParamFields hides whichever one the VCL rate combo
	 * is standing in for. param2a stays null when parameters 2–4 are not added.
	 */
	private CZFWTextAttribute param2a;
	private CZFWTextAttribute param1a;
	/**
	 * Created only when addAttributes adds usage control.
	 */
	private CZFWCheckBoxAttribute upcAttr;
	
	private boolean isS100;
	private boolean isZEdge;
	private boolean isBan;
	private boolean isZRG;
	private boolean isM100ADSL2PDevice;
	private boolean isRaptor100GigE;

//	Key = service category
//	Value = vector of traffic descr types	
	private Hashtable serviceTypeTable;
	/**
	 * Maps each rate's current value to its display string; rebuilt on every VCL rate reply.
	 */
	private CZFWHashtable vclRateTable;
	
	public CZSTfDPanel(Map applicability, int op, CZFWPanelContainer container) {
		super(PANEL_NAME_KEY, "properties.atmTfD", applicability, op, container);
		// Templates are not tied to a device, so every category gets its full list of types and
		// all device flags are cleared; isBan keeps its default of false.
		if (isTemplate()) {
			isZEdge = false;
			isS100 = false;
			isZRG = false;
			isM100ADSL2PDevice = false;
			isRaptor100GigE = false;
			
			serviceTypeTable = new Hashtable();

			List tfdTypes = new Vector();
			tfdTypes.add("PCR CLP=0+1 (cells/sec)");
			tfdTypes.add("PCR CLP=0+1 (cells/sec);PCR CLP=0 (cells/sec) & XS CLP=1");
			serviceTypeTable.put(new Integer(6), tfdTypes);

			tfdTypes = new Vector();
			tfdTypes.add("PCR CLP=0+1 (cells/sec)");
			tfdTypes.add("PCR CLP=0+1 (cells/sec);SCR CLP=0 (cells/sec);MBS (cells)");
			tfdTypes.add("PCR CLP=0+1 (cells/sec);SCR CLP=0 (cells/sec) & XS CLP=1;MBS (cells)");
			tfdTypes.add("PCR CLP=0+1 (cells/sec);SCR CLP=0+1 (cells/sec);MBS (cells);CDVT (0.1usec)");
			tfdTypes.add("PCR CLP=0+1 (cells/sec);SCR CLP=0 (cells/sec);MBS (cells);CDVT (0.1usec)");
			tfdTypes.add("PCR CLP=0+1 (cells/sec);SCR CLP=0 (cells/sec) & XS CLP=1;MBS (cells);CDVT (0.1usec)");
			serviceTypeTable.put(new Integer(4), tfdTypes);
			
			tfdTypes = new Vector();
			tfdTypes.add("PCR CLP=0+1 (cells/sec)");
			tfdTypes.add("PCR CLP=0+1 (cells/sec);SCR CLP=0 (cells/sec);MBS (cells)");
			tfdTypes.add("PCR CLP=0+1 (cells/sec);SCR CLP=0 (cells/sec) & XS CLP=1;MBS (cells)");
			tfdTypes.add("PCR CLP=0+1 (cells/sec);SCR CLP=0+1 (cells/sec);MBS (cells);CDVT (0.1usec)");
			tfdTypes.add("PCR CLP=0+1 (cells/sec);SCR CLP=0 (cells/sec);MBS (cells);CDVT (0.1usec)");
			tfdTypes.add("PCR CLP=0+1 (cells/sec);SCR CLP=0 (cells/sec) & XS CLP=1;MBS (cells);CDVT (0.1usec)");
			serviceTypeTable.put(new Integer(3), tfdTypes);
			
			tfdTypes = new Vector();
			tfdTypes.add("PCR CLP=0+1 (cells/sec)");
			tfdTypes.add("PCR CLP=0+1 (cells/sec) CBR.1;CDVT (0.1usec)");
			tfdTypes.add("PCR CLP=0+1 (cells/sec) CLR CLP=0;CDVT (0.1usec)");
			serviceTypeTable.put(new Integer(2), tfdTypes);
		}
		else {
			// The device branch reads deviceHandle and deviceData, so these must already be set by
			// addAttributes, or the deviceData calls below fail.
			isZEdge = TypeUtils.isZEdge(deviceHandle); 
			isS100 = TypeUtils.isSechtor(deviceHandle);
			isBan = TypeUtils.isBAN(deviceHandle);
			isZRG = TypeUtils.isZRG(deviceHandle);
			isRaptor100GigE = deviceData.getDeviceSubType().getCurrentValue().equals("Raptor100Gige_Device");
			isM100ADSL2PDevice = TypeUtils.isSingleCardMalc(deviceData.getDeviceSubType().getCurrentValue());

			serviceTypeTable = new Hashtable();

			// Each list starts with the PCR-only type, which ServiceTypeChangeHandler selects by
			// default. Example: a BAN device gets no category 4 entry, and category 3 gets three
			// types (PCR-only plus the two SCR CLP=0 CDVT variants). A ZRG device keeps only
			// categories 6 and 2, each with PCR only.
			List tfdTypes = new Vector();
			tfdTypes.add("PCR CLP=0+1 (cells/sec)");
			if(!isBan  && !isZEdge && !isS100 && !isZRG)
				tfdTypes.add("PCR CLP=0+1 (cells/sec);PCR CLP=0 (cells/sec) & XS CLP=1");
			serviceTypeTable.put(new Integer(6), tfdTypes);

			if(!isBan && !isZRG) {
				tfdTypes = new Vector();
				tfdTypes.add("PCR CLP=0+1 (cells/sec)");
				if(!isZEdge && !isS100) {
					tfdTypes.add("PCR CLP=0+1 (cells/sec);SCR CLP=0 (cells/sec);MBS (cells)");
					tfdTypes.add("PCR CLP=0+1 (cells/sec);SCR CLP=0 (cells/sec) & XS CLP=1;MBS (cells)");
					tfdTypes.add("PCR CLP=0+1 (cells/sec);SCR CLP=0+1 (cells/sec);MBS (cells);CDVT (0.1usec)");
					tfdTypes.add("PCR CLP=0+1 (cells/sec);SCR CLP=0 (cells/sec);MBS (cells);CDVT (0.1usec)");
					tfdTypes.add("PCR CLP=0+1 (cells/sec);SCR CLP=0 (cells/sec) & XS CLP=1;MBS (cells);CDVT (0.1usec)");
				}
				serviceTypeTable.put(new Integer(4), tfdTypes);
			}

			// Leaving a category out of the table makes ServiceTypeChangeHandler ignore that
			// selection and leave the type list as it was.
			if(!isZRG) {
				tfdTypes = new Vector();
				tfdTypes.add("PCR CLP=0+1 (cells/sec)");
				if(!isZEdge && !isS100 && !isM100ADSL2PDevice && !isRaptor100GigE) {
					if(!isBan) {	
						tfdTypes.add("PCR CLP=0+1 (cells/sec);SCR CLP=0 (cells/sec);MBS (cells)");
						tfdTypes.add("PCR CLP=0+1 (cells/sec);SCR CLP=0 (cells/sec) & XS CLP=1;MBS (cells)");
						tfdTypes.add("PCR CLP=0+1 (cells/sec);SCR CLP=0+1 (cells/sec);MBS (cells);CDVT (0.1usec)");
					}
					tfdTypes.add("PCR CLP=0+1 (cells/sec);SCR CLP=0 (cells/sec);MBS (cells);CDVT (0.1usec)");
					tfdTypes.add("PCR CLP=0+1 (cells/sec);SCR CLP=0 (cells/sec) & XS CLP=1;MBS (cells);CDVT (0.1usec)");
				}
				serviceTypeTable.put(new Integer(3), tfdTypes);
			}
			
			tfdTypes = new Vector();
			tfdTypes.add("PCR CLP=0+1 (cells/sec)");
			if(!isZEdge && !isS100 && !isZRG && !isM100ADSL2PDevice && !isRaptor100GigE) {
				tfdTypes.add("PCR CLP=0+1 (cells/sec) CBR.1;CDVT (0.1usec)");
				tfdTypes.add("PCR CLP=0+1 (cells/sec) CLR CLP=0;CDVT (0.1usec)");
			}
			serviceTypeTable.put(new Integer(2), tfdTypes);
		}
	}
	
	public void processServerResponse(BaseData requestData) {
//		For S100 adds, default the service category to 2
		if(firstTime && !isTemplate() && isS100 && isAdd()) {
			((CSATMTrafficDescData) requestData).setServiceCategory(2);
		}
		// Cleared before delegating, so later responses for the same panel never reset the
		// category again.
		firstTime = false;
		super.processServerResponse(requestData);
	}

	/**
	 * updateParamFields flips visibility as category and type change, so the list returned here
	 * depends on the current selection and can leave out the text field that the VCL rate combo
	 * replaces.
	 */
	public Vector getAttributes() {
		Vector attrs = super.getAttributes();
		Vector newAttrList = new Vector();
		for (int i = 0; i < attrs.size(); i++) {
			CZFWBaseAttribute attr = (CZFWBaseAttribute) attrs.get(i);
//			Don't add hidden attributes
			if (attr.isVisible()) {
				newAttrList.add(attr);
			}
		}
		return newAttrList;
	}

	public void addTfDescAttributes() {
		// The local version shadows the field and is read from the selected item's device; it
		// stays null if there is no parent device.
		CZFWBaseDevice deviceObj = (CZFWBaseDevice) context.getSelection(0).getParentInstance("Device");
		String version = null;
		if(deviceObj != null)
			version = deviceObj.getSwRunningVersion();
		
	//	Service Category drop down box
		servType = new CZSServiceType(version, deviceObj);
		CZFWComboBoxAttribute cba = new CZFWComboBoxAttribute(new ZInteger("serviceCategory"), servType, getPanelName(), this.getDisplayString(SERVICE_CAT_KEY));
		addAttribute(cba);
		// Listeners are attached after each attribute is added, so category changes refill this
		// panel's type combo and type changes reach updateParamFields.
		cba.addPropertyChangeListener(new ServiceTypeChangeHandler());

//		Type drop down box - according to category 
		tfdTypecb = new CZSTfDType(version, deviceHandle);
		tfdType = new CZFWComboBoxAttribute(new ZOIDString("trafficDescrType"), tfdTypecb, getPanelName(), this.getDisplayString(TYPE_KEY));
		addAttribute(tfdType);
		tfdType.addPropertyChangeListener(new TypeChangeHandler());
		
//		Parameters
		StringTokenizer st = new StringTokenizer("PCR CLP=0+1 (cells/sec);SCR CLP=0+1 (cells/sec);MBS (cells);CDVT (0.1usec)", ";");
		CZFWTextField tf = new CZFWNumericTextField(10, 10);
		param1a = new CZSTfDParamAttribute(new ZInteger("trafficDescrParam1"), tf, getPanelName(), st.nextToken(), tfdType, 1);
		addAttribute(param1a);
		
		// Slots 2–4 and the VCL rate combo appear for templates, or for a device that is not
		// ZEdge, S100, ZRG or a single-card MALC, provided it is not a Raptor100 GigE unless the
		// version is unknown or below 1.12. Example: a Raptor100 GigE below 1.12 gets the VCL rate
		// combo but no parameter 2–4 text fields.
		if(isTemplate() || (!isZEdge && !isS100 && !isZRG && !isM100ADSL2PDevice && (!isRaptor100GigE || version == null || CZFWVersion.isCardSwVersion_LessThan_1_12(version)))) {
//			Hide VCL rate from template dialog
			if(!isTemplate()) {
//			VCL Rate drop down box
				CZFWComboBox cb = new CZFWComboBox();
				// Bound to trafficDescrParam2 at first; updateParamFields may later rebind it to
				// parameter 1.
				vclRate = new CZFWComboBoxAttribute(new ZString("trafficDescrParam2"), cb, getPanelName(), this.getDisplayString(VCL_RATE_KEY));
				addAttribute(vclRate);
//				Grab the VCL rate table and populate the VCL Rate combo box with 
//					information from that table
				retrieveVclRateData(); 
			}
				
			if(isTemplate() || !isRaptor100GigE) {
				tf = new CZFWNumericTextField(10, 10);
				param2a = new CZSTfDParamAttribute(new ZInteger("trafficDescrParam2"), tf, getPanelName(), st.nextToken(), tfdType, 2);
				addAttribute(param2a);
				// Starts disabled.
				param2a.setEnabled(false);
				
				tf = new CZFWNumericTextField(10, 10);
				CZFWTextAttribute ta = new CZSTfDParamAttribute(new ZInteger("trafficDescrParam3"), tf, getPanelName(), st.nextToken(), tfdType, 3);
				addAttribute(ta);
				
				tf = new CZFWNumericTextField(10, 10);
				ta = new CZSTfDParamAttribute(new ZInteger("trafficDescrParam4"), tf, getPanelName(), st.nextToken(), tfdType, 4);
				addAttribute(ta);
			}
		}
	}

	protected void addAttributes() {
		
		// Device and version come from the first context item here, while addTfDescAttributes uses
		// selection 0.
		CZFWBaseDevice device = (CZFWBaseDevice)context.getFirst().getParentInstance("Device");
		if (device != null){
			version = device.getSwRunningVersion();
		}
		if(device != null) {
			deviceHandle = device.getHandle();
			deviceData = (CSDeviceData)device.getData();
		}
		CZFWTextField tf = new CZFWTextField(18, 32);
		CZFWTextAttribute ta = new CZFWTextAttribute(new ZString("name"), tf, getPanelName(), this.getString("EntityName"));
		addAttribute(ta);

		tf =  new CZFWNumericTextField(6,10);
		ta = new CZFWTextAttribute(new ZInteger("trafficDescrIndex"), tf, getPanelName(), INDEX_KEY, 1);
		addAttribute(ta);

		// Frame discard values: 1 shows as Enabled, 2 as Disabled.
		CZFWHashtable ht = new CZFWHashtable();
		ht.put(new Integer(1), this.getString("Enabled"));
		ht.put(new Integer(2), this.getString("Disabled"));
		CZFWComboBox cb = new CZFWComboBox(ht);
		CZFWComboBoxAttribute cba = new CZFWComboBoxAttribute(new ZInteger("frameDiscard"), cb, getPanelName(), this.getDisplayString("FrameDiscard"));
		addAttribute(cba);
		
		// Usage control and CAC divider are added when there is no device handle or the version is
		// 1.6 or later.
		if(deviceHandle == null || !CZFWVersion.isCardSwVersion_LessThan_1_6(version)) {
			int access = 3;
			// Raptor50 devices, and Raptor100 devices that are not single-card GigE, pass access 1
			// instead of 3.
			if(device != null && 
					(( TypeUtils.isRaptor100(device.getType()) &&
						!TypeUtils.isSingleCardGigeDevice(deviceData.getDeviceSubType().getCurrentValue())) 
						|| TypeUtils.isRaptor50(device.getType()))
				) 
	   		{
				access = 1;
			}
			upcAttr = new CZFWCheckBoxAttribute(new ZInteger("usageControl"), new CZFWCheckBox(), getPanelName(), this.getDisplayString("UsageControl"), access);
			addAttribute(upcAttr);
	
			tf =  new CZFWNumericTextField(10, 10);
			addAttribute(new CZFWTextAttribute(new ZString("cacDivider"), tf, getPanelName(), this.getString("CACDivider")));
		}
	}
	
	private void retrieveVclRateData() {
		// The cast requires the parent of the first selection to carry a DeviceHandle.
		VclRateHandle handle = new VclRateHandle((DeviceHandle)context.getSelection(0).getParent().getHandle());
		
		CZSGetDelegate getDelegate = new CZSGetDelegate(handle);
		getDelegate.setRequestContainer(this.getContainer());
		getDelegate.addNotificationListener(new CZFWNotifyListener() {
			public void notify(Object obj) {
				// A null reply is ignored, leaving the VCL rate combo empty.
				if (null != obj) {
					updateVclRate((CSVclRateData)obj);
				}
			}
		});
		getDelegate.get();
	}
	
	private void updateVclRate(CSVclRateData vclData) {
		vclRateTable = new CZFWHashtable();
		Hashtable attrList = vclData.makeAttrList();
		String[] vclRateAttrNames = CSVclRateData.getVclRateAttrNames();
		// Only the first 16 rate names are read unless the device is a non-Raptor MALC on version
		// 1.9 or later, which uses every name, so the name array must hold at least 16 entries.
		// Rates with no value in the attribute list are skipped.
		int numOfRates = 16;
		if(!TypeUtils.isRaptor100(deviceHandle) && !TypeUtils.isRaptor50(deviceHandle)
				&& TypeUtils.isMALC(deviceHandle) && !CZFWVersion.isCardSwVersion_LessThan_1_9(version)) {
			numOfRates = vclRateAttrNames.length;
		}
		for (int i = 0; i < numOfRates; i++) {
			ZInteger val = (ZInteger)attrList.get(vclRateAttrNames[i]);
			if (null != val) {
				vclRateTable.put(val.getCurrentVal(), val.getCurrentValueAsString());		
			}
		}
		if(vclRate != null)
			vclRate.setMap(vclRateTable);
		// Run after the map is set, so the combo's visibility and binding match the current
		// category and type.
		updateParamFields();
	}
	
	/**
	 * Any exception, such as an unparsable category, is swallowed and leaves the panel as it was.
	 */
	class ServiceTypeChangeHandler implements PropertyChangeListener {
		public void propertyChange(PropertyChangeEvent e) {
			try {
				Integer serviceType = new Integer(servType.getSelectedValue());
				Vector applicableTfdTypes = (Vector) serviceTypeTable.get(serviceType);
				if (applicableTfdTypes == null) {
					return;
				}
				tfdType.removeAllItemsFromDisplay();
				for (int i = 0; i < applicableTfdTypes.size(); i++) {
					tfdType.addItemToDisplay( (String) applicableTfdTypes.get(i));
				}
				// The first type, always the PCR-only one, becomes the default after each category
				// change.
				tfdType.setTypeValue( (String) applicableTfdTypes.get(0));
				// Category 2 forces UPC on; on Raptors UPC is read only, otherwise editable
				if(!isView()) {
					if(serviceType.intValue() == 2) 
						upcAttr.setTypeValue("1");
					else if(( TypeUtils.isRaptor100(deviceHandle) && 
							!TypeUtils.isSingleCardGigeDevice(deviceData.getDeviceSubType().getCurrentValue())) 
							|| TypeUtils.isRaptor50(deviceHandle))
		    			upcAttr.setReadOnly(true);
		   			else 
		    			upcAttr.setReadOnly(false);
				}
			}
			catch (Exception ex) {}
		}
	}
	
	/**
	 * Returns early for the same devices that addTfDescAttributes gives no VCL rate combo;
	 * updateParamFields would do nothing for them anyway because vclRate is null.
	 */
	class TypeChangeHandler implements PropertyChangeListener {
		public void propertyChange(PropertyChangeEvent e) {
			if(isZEdge || isS100 || isZRG || isM100ADSL2PDevice || (isRaptor100GigE && version != null && !CZFWVersion.isCardSwVersion_LessThan_1_12(version))) {
				return;
			}
			updateParamFields();
		}
	}
	
	/**
	 * Returns early if the category does not parse, for example before one is selected. Nothing
	 * changes unless the VCL rate combo and the data object both exist.
	 */
	private void updateParamFields() {
		int serviceType=-1;
		try {
			serviceType = Integer.parseInt(servType.getSelectedValue());
		} catch (Exception e) {
			return;
		}
		String type = tfdTypecb.getSelectedValue();
		CSATMTrafficDescData traffData =(CSATMTrafficDescData) this.getDataObject();
		if(vclRate != null && traffData != null) {
			
			// Category 3 with the PCR-only type: the combo takes parameter 1's value and attribute
			// name and replaces its text field. Any other category 3 type moves the combo to
			// parameter 2 and shows parameter 1 as text.
			if (serviceType == 3) {
				if (type.equals("PCR CLP=0+1 (cells/sec)")) {
					vclRate.setType(traffData.getTrafficDescrParam1());
					vclRate.setAttributeName(param1a.getAttributeName());
					param1a.setVisible(false);
					vclRate.setVisible(true);
					if(param2a != null)
						param2a.setVisible(true);
				}
				else {
					vclRate.setType(traffData.getTrafficDescrParam2());
					if(param2a != null)
						vclRate.setAttributeName(param2a.getAttributeName());
					param1a.setVisible(true);
					vclRate.setVisible(true);
					if(param2a != null)
						param2a.setVisible(false);
				}
			}
			else if (serviceType == 2) {
				vclRate.setType(traffData.getTrafficDescrParam1());
				vclRate.setAttributeName(param1a.getAttributeName());
				param1a.setVisible(false);
				vclRate.setVisible(true);
				if(param2a != null)
					param2a.setVisible(true);
				if(upcAttr != null) {
					upcAttr.setReadOnly(true);
					if(!isView() && serviceType == 2) {
						upcAttr.setTypeValue("1");
					}
				}
			}
			else {
				// For any other category both parameters are typed as text and the combo is
				// hidden.
				vclRate.setVisible(false);
				if(param2a != null)
					param2a.setVisible(true);
				if(param1a != null)
					param1a.setVisible(true);
			}
		}
	}
}
