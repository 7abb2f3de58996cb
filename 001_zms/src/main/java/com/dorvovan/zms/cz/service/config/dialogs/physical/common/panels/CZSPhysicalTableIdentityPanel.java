/*
 * Builds the Identity configuration panel for a physical interface. The panel registers hidden
 * ifIndex and ifType attributes. When the panel is not a template, it also adds a name field,
 * checkboxes for appending a default name and updating logical names, an extra checkbox for bond
 * groups, and a description field for every port type except GPON. A listener on the
 * append-default checkbox goes through setColumnSize to trim the name field and change its maximum
 * length. processServerResponse replaces the checkbox values in the server reply with defaults
 * from the resource bundle, then hands the reply to the superclass.
 */
package com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels;

import com.dorvovan.zms.common.types.ZBoolean;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cz.framework.attributes.CZFWCheckBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextButtonAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWCheckBox;
import com.dorvovan.zms.cz.framework.components.CZFWIfNameTextField;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.components.CZFWTextFieldButton;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.layout.CZFWAttributeLayout;
import com.dorvovan.zms.cz.framework.model.utils.CZFWVersion;
import com.dorvovan.zms.cz.framework.utils.CZFWLog;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.awt.event.ActionEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Hashtable;
import java.util.Map;

public class CZSPhysicalTableIdentityPanel extends CZConfigPanel {

	/**
	 * The name field and its attribute are assigned only when addAttributes runs for a
	 * non-template panel. setColumnSize reads and resizes both of them.
	 */
	CZFWTextField nameTf;
	CZFWTextAttribute nameTa;

	public CZSPhysicalTableIdentityPanel(Map applicability, int op, CZFWPanelContainer container) {
		super("Identity", "properties.interface", applicability, op, container);
	}

	public CZSPhysicalTableIdentityPanel(Map applicability, String resBundleName,
			int op, CZFWPanelContainer container) {
		super("Identity", resBundleName, applicability, op, container);
	}

	/**
	 * Attributes are registered in order, and addingComplete runs last, after every attribute,
	 * including any added conditionally, has been added.
	 */
	protected void addAttributes() {
		CZFWAttributeLayout layout = (CZFWAttributeLayout)getLayout();

		// Add IfIndex attribute
		CZFWNumericTextField ifTxt = new CZFWNumericTextField(15);
		CZFWTextAttribute tfa =
			new CZFWTextAttribute(new ZString("ifIndex"), ifTxt, getPanelName(),
								  getString("IfIndex"), 1);
		// ifIndex and ifType are registered with the panel but never shown on it.
		tfa.getDisplayMode().setDisplayOnPanel(false);
		addAttribute(tfa);

		// Add Type attribute
		CZFWNumericTextField typeTxt = new CZFWNumericTextField(10);
		tfa =
			new CZFWTextAttribute(new ZInteger("ifType"), typeTxt, getPanelName(),
								  getString("Type"), 1);
		tfa.getDisplayMode().setDisplayOnPanel(false);
		addAttribute(tfa);

		if (!isTemplate()) {
			//add Name attribute
			String swRunningVersion = CZFWVersion.getCardVersion(super.context.getSelection(0).getParentInstance("Device"));
			// Name is read-only on card software older than 1.8
			int access = 3;
			// The access value chosen here is also passed to the description attribute, so the
			// name and the description always share the same access.
			if(CZFWVersion.isCardSwVersion_LessThan_1_8(swRunningVersion)) {
				  access = 1;
			}
			// The second argument, 35, matches the length that setColumnSize restores when
			// append-default is unchecked.
			nameTf = new CZFWIfNameTextField(15,35);
			nameTa =
				new CZFWTextAttribute(new ZString("name"), nameTf, getPanelName(),
									  getString("Name"), access);
			nameTa.setQuickConfig(true);
			nameTa.getDisplayMode().setBulkModify(false);
			addAttribute(nameTa);

			// Add AppendDefault attribute
			CZFWCheckBox chb =
				new CZFWCheckBox("true", "false", getString("AppendDefault"), "NoAppendDefault");
			CZFWCheckBoxAttribute chba =
				new CZFWCheckBoxAttribute(new ZBoolean("appendDefaultName"),
										  chb, getPanelName(), "");
			// Only this first checkbox gets a change listener. Toggling it resizes the name field
			// through setColumnSize.
			chb.addAttributeChangeListener(new AppendDefaultAttrChangeListener(chb));
			chba.getAttributeLabel().setText("");
			chba.setQuickConfig(true);
			chba.getDisplayMode().setBulkModify(false);
			addAttribute(chba);

			// Add UpdateLogicals attribute
			chb = new CZFWCheckBox("true", "false",
								   getString("UpdateLogicals"), "NoUpdateLogicals");
			chba =
				new CZFWCheckBoxAttribute(new ZBoolean("updateLogicalNames"),
										  chb, getPanelName(), "");
			chba.getAttributeLabel().setText("");
			chba.setQuickConfig(true);
			chba.getDisplayMode().setBulkModify(false);
			addAttribute(chba);

			// do not add this option if not a bond group
			if (TypeUtils.isBondGroup(context.getSelection(0).getType())) {

				// Add UpdatePhysicals attribute
				chb = new CZFWCheckBox("true", "false",
									   getString("UpdatePhysicals"), "NoUpdatePhysicals");
				chba =
					new CZFWCheckBoxAttribute(new ZBoolean("updatePhysicalNames"),
											  chb, getPanelName(), "");
				chba.getAttributeLabel().setText("");
				chba.setQuickConfig(true);
				chba.getDisplayMode().setBulkModify(false);
				addAttribute(chba);
			}

			// Add Description attribute (not for GPON ports)
			try {
				String portType = context.getSelection(0).getType();
				// A null port type skips the description field. Any exception is printed and not
				// rethrown, so addingComplete still runs.
				if (portType != null && !portType.equals("GponPort_Physical")) {
					CZFWTextFieldButton tfb = new CZFWTextFieldButton(10, 63, getOp());
					CZFWTextButtonAttribute tba = new CZFWTextButtonAttribute(new ZString("portDesc"),
														tfb, getPanelName(), getString("Description"),access);
					tba.setQuickConfig(true);
					tba.getDisplayMode().setBulkModify(false);
					addAttribute(tba);
					if (getOp() == 2)
						tfb.disableTextFieldButton();
				}
			} catch (Exception e) {
				System.out.println(e.getMessage());
				e.printStackTrace();
			}

		}

		// Set layout constraints, etc
		addingComplete();
	}

	/**
	 * For each of the three checkbox keys present in the reply, the current value is overwritten
	 * with a resource-bundle property; keys that are absent are left alone. A property that is
	 * null, "###" or empty becomes "false". For example, a missing Update_Logicals entry sets
	 * updateLogicalNames to "false". Only after that does the superclass see the data.
	 */
	public void processServerResponse(Hashtable requestData, String objType) {
		Object obj = requestData.get("appendDefaultName");
		if (obj != null) {
			String appendProp = CZRResBundle.getString("com.dorvovan.zms.",
															"properties.NetHorizhon", "Append_Default_Name");
			if (appendProp == null || appendProp.equals("###") || appendProp.equals(""))
				appendProp = "false";
			// The cast assumes the stored value is a ZBoolean. The same object is put back under
			// the same key.
			ZBoolean val = (ZBoolean)obj;
			val.setCurrentValue(appendProp);
			requestData.put("appendDefaultName", val);
		}

		obj = requestData.get("updateLogicalNames");
		if (obj != null) {
			String updateLogicalsProp = CZRResBundle.getString("com.dorvovan.zms.",
					"properties.NetHorizhon", "Update_Logicals");
			if (updateLogicalsProp == null || updateLogicalsProp.equals("###") || updateLogicalsProp.equals(""))
				updateLogicalsProp = "false";
			ZBoolean val = (ZBoolean)obj;
			val.setCurrentValue(updateLogicalsProp);
			requestData.put("updateLogicalNames", val);
		}
		obj = requestData.get("updatePhysicalNames");
		if (obj != null) {
			String updateBGProp = CZRResBundle.getString("com.dorvovan.zms.",
					"properties.NetHorizhon", "Update_Physicals_In_BondGroup");
			if (updateBGProp == null || updateBGProp.equals("###") || updateBGProp.equals(""))
				updateBGProp = "false";
			ZBoolean val = (ZBoolean)obj;
			val.setCurrentValue(updateBGProp);
			requestData.put("updatePhysicalNames", val);
		}
	    super.processServerResponse(requestData, objType);
	}

public void actionPerformed(ActionEvent e) {
	   String action = e.getActionCommand();

   }

	/**
	 * On any property change from the checkbox, a checked box limits the name to 21 characters and
	 * trims it. An unchecked box restores 35 characters and leaves the text as it is.
	 */
	private class AppendDefaultAttrChangeListener implements PropertyChangeListener{

		private CZFWCheckBox chb;

		public AppendDefaultAttrChangeListener(CZFWCheckBox chb){
			this.chb=chb;
		}

		public void propertyChange(PropertyChangeEvent e){

			if(this.chb.isSelected()){

				setColumnSize(21,true);
			} else {
				setColumnSize(35, false);
			}
		}
	}

	/**
	 * The text is trimmed only when appendDefaultChecked is true. It is cut at the first colon,
	 * then truncated to colWidth. For example, "uplink:abc" becomes "uplink", and a 30-character
	 * name with no colon keeps its first 21 characters. An exception here is only logged, so the
	 * max-length updates below still run.
	 */
	private void setColumnSize(int colWidth, boolean appendDefaultChecked){

		try{

			String name=this.nameTf.getText();

			if(name!=null && appendDefaultChecked){

				int separator=name.indexOf(":");

				if(separator>=0){

					name = name.substring(0, separator);
				}

				// After the cut at the colon, the name is shortened only if it is still longer
				// than colWidth.
				if(name!=null && name.length()>colWidth){
					this.nameTf.setText(name.substring(0, colWidth));
				} else {
					this.nameTf.setText(name);
				}
			}

		} catch(Exception e){

			CZFWLog.level3Trace("Text too long or too short "+this.getPanelName());
		}

		((CZFWTextField)this.nameTa.getQuickConfigPanelComponent()).setMaxLength(colWidth);
		((CZFWTextField)this.nameTa.getPanelComponent()).setMaxLength(colWidth);
		((CZFWTextField)this.nameTa.getTableComponent()).setMaxLength(colWidth);
	}
}
