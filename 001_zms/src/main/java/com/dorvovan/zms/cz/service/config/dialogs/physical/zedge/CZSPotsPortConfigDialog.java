/*
 * Port configuration dialog for POTS physical ports. A fixed set of identity, interface
 * configuration and interface status panels is built up front. An E&M or FXS panel is added later,
 * once a port's line type is known from a server response or from processPortObject; each of these
 * extra panels is created at most once and kept in a field. Requests leaving the dialog have the
 * ring fields of FXS config data reset to 0. The interface type of the first selection, compared
 * against 245, chooses the template types, the template list filter, the default template name and
 * the dialog title key.
 */
package com.dorvovan.zms.cz.service.config.dialogs.physical.zedge;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.PotsPhysicalHandle;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cs.CsData.CSPotsFxsConfigData;
import com.dorvovan.zms.cs.CsData.CSPotsPhysicalData;
import com.dorvovan.zms.cs.CsData.CSTemplateData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.templates.CZFWTemplate;
import com.dorvovan.zms.cz.framework.model.templates.CZFWTemplateContainer;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.service.base.event.CZSServiceRequest;
import com.dorvovan.zms.cz.service.base.event.CZSServiceRequestElement;
import com.dorvovan.zms.cz.service.base.template.CZSTemplateListMgr;
import com.dorvovan.zms.cz.service.config.dialogs.physical.common.CZSPhysicalConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.physical.zedge.panels.CZSPotsEmConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.physical.zedge.panels.CZSPotsFxsConfigurationPanel;
import com.dorvovan.zms.cz.service.config.dialogs.physical.zedge.panels.CZSPotsInterfaceConfigurationPanel;
import com.dorvovan.zms.cz.service.config.dialogs.physical.zedge.panels.CZSPotsInterfaceStatusPanel;
import com.dorvovan.zms.cz.service.config.dialogs.physical.zedge.panels.CZSPotsPhysicalTableIdentityPanel;

import java.awt.Container;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.JDialog;
import javax.swing.JFrame;

public class CZSPotsPortConfigDialog extends CZSPhysicalConfigDialog {

	/**
	 * Created at most once, by processServerResponse or processPortObject, when a port's line type
	 * calls for the FXS panel; null until then.
	 */
	private CZSPotsFxsConfigurationPanel fxsConfigPanel;
	/**
	 * Created at most once, for line type 3, by the same two methods.
	 */
	private CZSPotsEmConfigPanel emConfigPanel;
	/**
	 * Line type of the most recent response or port data processed; overwritten on each call.
	 */
	private int  lineType;

	public CZSPotsPortConfigDialog(CZFWContext ctx, JFrame frame, int dialogType) {

		super(ctx, frame, dialogType, "properties.zedgePotsPort");
	}

	public BaseData createFakeData() {

		return new CSPotsPhysicalData();
	}

	protected BaseData createDataObject() {

		return new CSPotsPhysicalData((PotsPhysicalHandle) createHandle());
	}

	protected BaseHandle createHandle() {

		// Modify works on the first selected port's handle; in ADD mode null is returned after the
		// message.
		PotsPhysicalHandle handle = null;
		// dialog type 1 is add
		if (dialogType == CZFWBaseDialog.ADD) {
			System.out.println("Add is not supported for physical Ports");
		} else {
			handle = (PotsPhysicalHandle) context.getSelection(0).getHandle();
		}

		return handle;
	}

	/**
	 * Overide the super class behavior
	 * 
	 */
	protected CZSServiceRequest getServerRequest(byte requestType) {
		// Reuses the parent's request and edits it in place; only FXS config data elements have
		// ring timer, ring cadence and ring row status set to 0.
		CZSServiceRequest req = super.getServerRequest(requestType);
		List reqElemList = req.getRequestElements();

		for (Iterator it = reqElemList.iterator(); it.hasNext();) {
			CZSServiceRequestElement reqElem = (CZSServiceRequestElement) it.next();

			BaseData data = reqElem.getData();

			if (data instanceof CSPotsFxsConfigData) {
				((CSPotsFxsConfigData) data).setRingTimer(0);
				((CSPotsFxsConfigData) data).setRingCadence(0);
				((CSPotsFxsConfigData) data).setRingRowStatus(0);

			}

		}
		return req;
	}

	/**
	 * Adds the E&M or FXS panel that fits the line type of the response
	 * 
	 */
	public void processServerResponse(BaseData responseData) {
		// The inherited response handling runs first, for every response type.
		super.processServerResponse(responseData);

		// Only port data carries a line type; any other response ends here.
		if (!(responseData instanceof CSPotsPhysicalData)) {
			return;
		}
		CSPotsPhysicalData data = (CSPotsPhysicalData) responseData;

		// Stored before the mode check, so lineType is updated even in bulk and template modes.
		lineType = data.getLineType().getCurrentValue();

		// No extra panels are added while bulk modifying or editing templates.
		if (!(isBulkModify() || isTemplate())) {
			if (lineType == 3) {
				// The null check keeps repeated responses from adding a second E&M panel; a new
				// panel is added to the dialog and then asked to fetch its data.
				if (emConfigPanel == null) {
					emConfigPanel = new CZSPotsEmConfigPanel(getDialogType(), this);
                    addPanelToDialog(emConfigPanel);
					emConfigPanel.makeGetRequest();
				}
			} else if (lineType == 1) {
				// The FXS panel follows the same once-only pattern, so makeGetRequest runs only
				// when the panel is first created.
				if (fxsConfigPanel == null) {
					fxsConfigPanel = new CZSPotsFxsConfigurationPanel(getDialogType(), this);
                    addPanelToDialog(fxsConfigPanel);
					fxsConfigPanel.makeGetRequest();
				}
			} else if (lineType == 4 ) {
				// line type 4 gets the FXS panel only on cards of interface type 5099
				if( getContext() != null && getContext().getParentObject() != null ) {
				    // Without a context or a parent object, line type 4 adds nothing.
				    BaseData cardData = getContext().getParentObject().getData();
				    if( cardData instanceof CSCardData == false ) {
					// A parent that is not card data ends the whole method here, not just this
					// branch.
					return;
				    }

				    int cardInterfaceType = ((CSCardData)cardData).getCardInterfaceType().getCurrentValue();
				    // If the FXS panel already exists, for example from an earlier type 1
				    // response, no second one is made.
				    if( cardInterfaceType == 5099 && fxsConfigPanel == null ) {
					fxsConfigPanel = new CZSPotsFxsConfigurationPanel(getDialogType(), this);
                    addPanelToDialog(fxsConfigPanel);
					fxsConfigPanel.makeGetRequest();
				    }
				}
			}
		}
	}

	/**
	 * Gets the hierarchy attribute of the CZSPotsPortConfigDialog object
	 * 
	 * @return The hierarchy value
	 */
	protected CZFWHierarchy getHierarchy(Map attrList) {

		// Builds a fresh hierarchy instead of extending the parent's, so only these three panels
		// exist before any line-type panel is added.
		CZFWHierarchy h = new CZFWHierarchy();

		h.addChild(CZFWHierarchy.root, new CZSPotsPhysicalTableIdentityPanel(attrList, getDialogType(), this));

		h.addChild(CZFWHierarchy.root, new CZSPotsInterfaceConfigurationPanel(getDialogType(), attrList, this));
		h.addChild(CZFWHierarchy.root, new CZSPotsInterfaceStatusPanel(getDialogType(), attrList , getContext(), this));

		return h;
	}

	/**
	 * Method to handle the processing of the data object if required
	 * 
	 * @param attrData
	 *            port data object
	 */
	public void processPortObject(BaseData attrData, String portName) {

		if (attrData instanceof CSPotsPhysicalData) {
			CSPotsPhysicalData physicalData = (CSPotsPhysicalData) attrData;
			// Port data without a line type goes straight to the inherited handling.
			if (physicalData.getLineType() == null) {
				super.processPortObject(attrData, portName);
				return;
			}

			// This path has no bulk or template check and handles only line types 3 and 1; any
			// other type adds no panel here.
			lineType = physicalData.getLineType().getCurrentValue();

			if (lineType == 3) {
				if (emConfigPanel == null) {
					emConfigPanel = new CZSPotsEmConfigPanel(getDialogType(), this);
                    addPanelToDialog(emConfigPanel);
				}
				// makePortListRequest runs on every call, even when the panel already existed, so
				// each processed port is passed to the panel.
				emConfigPanel.makePortListRequest(physicalData);
			} else if (lineType == 1) {
				if (fxsConfigPanel == null) {
					fxsConfigPanel = new CZSPotsFxsConfigurationPanel(getDialogType(), this);
                    addPanelToDialog(fxsConfigPanel);
				}
				fxsConfigPanel.makePortListRequest(physicalData);
			}

		}
		// Reached for every argument type, including data that is not POTS port data.
		super.processPortObject(attrData, portName);
	}

	/*
	 * This method changes to super for Multiple Templates (non-Javadoc)
	 * 
	 * @see com.dorvovan.zms.cz.service.config.dialogs.physical.common.CZSPhysicalConfigDialog#supportsMutipleTemplates()
	 */

	protected boolean supportsMutipleTemplates() {

		return true;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.dorvovan.zms.cz.service.config.dialogs.physical.common.CZSPhysicalConfigDialog#getTemplateTypes()
	 */
	protected ArrayList getTemplateTypes() {

		CSPhysicalData phyData = (CSPhysicalData) context.getSelection(0).getData();
		// The first selection's interface type picks the template list; that selection's data must
		// be CSPhysicalData for the cast.
		int ifType = phyData.getIfType().getCurrentValue();

		// Any interface type other than 245 gets the parent's types plus the FXS config template
		// type; 245 gets a list holding only Pots_PhysicalTemplate.
		if (ifType != 245) {
			ArrayList templateTypes = super.getTemplateTypes();

			templateTypes.add("PotsFxsConfigTemplate");

			return templateTypes;
		} else {
			ArrayList ebsTemplateTypes = new ArrayList();

			ebsTemplateTypes.add("Pots_PhysicalTemplate");

			return ebsTemplateTypes;
		}

	}

	public static void main(String args[]) {

		CZSPotsPortConfigDialog dlg = new CZSPotsPortConfigDialog(null, new JFrame(), CZFWBaseDialog.MOD);
	}

	protected void multipleTemplateListWasChosen() {

		// Both branches build the same one-entry type list and differ only in the third argument
		// of the ifType query element on the filter.
		CSPhysicalData phyData = (CSPhysicalData) context.getSelection(0).getData();

		int ifType = phyData.getIfType().getCurrentValue();

		ArrayList templateTypes;

		if (ifType == 245) {

			templateTypes = new ArrayList();
			templateTypes.add("Pots_PhysicalTemplate");

			BaseFilter filter = new com.dorvovan.zms.common.basics.BaseFilter();
			filter.setType((String) templateTypes.get(0));
			filter.setQueryElement("ifType", Integer.toString(245), "\b");

			CZFWBaseObject baseObj = context.getSelection(0);
			// The manager depends on the dialog's parent: a JFrame parent receives the filter, and
			// any other parent is cast to JDialog and gets no filter.
			Container parent = this.getParent();
			if (!templateTypes.isEmpty()) {
				if (parent instanceof JFrame) {
					new CZSTemplateListMgr((JFrame) parent, baseObj, templateTypes, this, filter);
				} else {
					new CZSTemplateListMgr((JDialog) parent, baseObj, templateTypes, this);
				}

			}
		} else {
			templateTypes = new ArrayList();
			templateTypes.add("Pots_PhysicalTemplate");

			BaseFilter filter = new com.dorvovan.zms.common.basics.BaseFilter();
			filter.setType((String) templateTypes.get(0));
			filter.setQueryElement("ifType", Integer.toString(245), "\u0011");

			CZFWBaseObject baseObj = context.getSelection(0);
			Container parent = this.getParent();
			if (!templateTypes.isEmpty()) {
				if (parent instanceof JFrame) {
					new CZSTemplateListMgr((JFrame) parent, baseObj, templateTypes, this, filter);
				} else {
					new CZSTemplateListMgr((JDialog) parent, baseObj, templateTypes, this);
				}

			}
		}

	}

	public void initTemplatePanel() {
		// Nothing is filled in unless template display is enabled in preferences and a context
		// exists.
		if (getPreferences().displayTemplate() && context != null) {
			CZFWBaseObject object = context.getSelection(0);

			if (dialogType == CZFWBaseDialog.ADD) {
				// In ADD mode the field shows the selection's template name when it has one, and
				// the button state is left as it is.
				if (object.getTemplateName() != null) {
					templateNameTf.setText(object.getTemplateName());
				}
			} else if (dialogType == CZFWBaseDialog.MOD) {

				// In MOD mode the button is enabled, and the name field filled, only when
				// canModifyFromTemplate allows it.
				if (canModifyFromTemplate()) {
					templateButton.setEnabled(true);

					if (object.getTemplateName() != null) {
						templateNameTf.setText(object.getTemplateName());
					} else {
						// Without a stored template name, interface type 245 shows
						// Ebs_PhysicalTemplate and any other type shows the first context item's
						// template type for modify.
						int ifType = ((CSPhysicalData)object.getData()).getIfType().getCurrentValue();
						if(ifType == 245){
							templateNameTf.setText("Ebs_PhysicalTemplate");
						}else {
							templateNameTf.setText((getContext().getFirst()).getTemplateTypeForModify());
						}
					}
				}
			}
		}
	}

	protected String getDialogTitleKey() {
		CZFWBaseObject baseObj = getContext().getSelection(0);
		// Three kinds of selection are checked: a template container by its name prefix, a
		// template by the interface type of its entity data, and anything else by the interface
		// type of its own port data.
		if (baseObj instanceof CZFWTemplateContainer) {
			String templateCategoryName = getContext().getSelection(0).getName();

			// A container whose name starts with the display string for EbsPhysicalTemplates gets
			// the EbsDialogTitle key.
			if (templateCategoryName.startsWith(getDisplayString("EbsPhysicalTemplates"))) {
				return "EbsDialogTitle";
			}
		} else if (baseObj instanceof CZFWTemplate) {
			CSTemplateData tempData = (CSTemplateData) ((CZFWTemplate) getContext().getSelection(0)).getData();
			// The template's entity data must be CSPhysicalData for the ifType check.
			CSPhysicalData phyData = (CSPhysicalData) tempData.getEntityData();
			int ifType = phyData.getIfType().getCurrentValue();
			if (ifType == 245) {
				return "EbsDialogTitle";
			}
		} else {
			int ifType = ((CSPhysicalData) getContext().getSelection(0).getData()).getIfType().getCurrentValue();
			if (ifType == 245) {
				return "EbsDialogTitle";
			}
		}
		// Every case that matches none of the checks falls back to DialogTitle.
		return "DialogTitle";
	}
}
