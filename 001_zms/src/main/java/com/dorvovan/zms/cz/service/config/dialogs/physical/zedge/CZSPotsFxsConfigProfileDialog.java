/*
 * Edits the POTS FXS configuration entries of the selected POTS ports in a dialog with a single
 * panel. Outside template mode, the constructor lists the FXS config records under each selected
 * port's handle and gathers them into one shared list used for bulk modify. Before data leaves the
 * dialog, the server request path and the bulk-modify list path both reset ring timer, ring
 * cadence and ring row status to 0 on every FXS config data object they hold.
 */
package com.dorvovan.zms.cz.service.config.dialogs.physical.zedge;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.PotsFxsConfigHandle;
import com.dorvovan.zms.cs.CsData.CSPotsFxsConfigData;
import com.dorvovan.zms.cs.CsData.CSPotsPhysicalData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.service.base.event.CZSServiceRequest;
import com.dorvovan.zms.cz.service.base.event.CZSServiceRequestElement;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.physical.zedge.panels.CZSPotsFxsConfigurationPanel;
import com.dorvovan.zms.cz.service.list.utils.CZSListDelegate;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.JFrame;

public class CZSPotsFxsConfigProfileDialog extends CZConfigDialog {
	/**
	 * FXS config records gathered from every selected port; null until the first list
	 * notification, whose list object is then kept and extended by later notifications.
	 */
	private List configProfileData;

	public CZSPotsFxsConfigProfileDialog(CZFWContext ctx, JFrame frame,
			int dialogType) {

		super(ctx, frame, dialogType, "properties.zedgePotsPort");

		// In template mode nothing is listed, so configProfileData remains null.
		if (!isTemplate())
			retrievePotsFxsConfigProfileData();

	}

	public BaseData createFakeData() {

		return (new CSPotsFxsConfigData());
	}

	protected BaseData createDataObject() {

		return (new CSPotsFxsConfigData((PotsFxsConfigHandle) createHandle()));
	}

	protected BaseHandle createHandle() {

		// Returns a new, empty handle on every call rather than one taken from the selection.
		return new PotsFxsConfigHandle();
	}

	protected CZFWHierarchy getHierarchy(Map attrList) {
		CZSPotsFxsConfigurationPanel configProfilePanel;

		configProfilePanel = new CZSPotsFxsConfigurationPanel(getDialogType(),
				this);

		// A single FXS configuration panel sits under the root; the attribute map is not passed to
		// it.
		CZFWHierarchy h = new CZFWHierarchy();

		h.addChild(CZFWHierarchy.root, configProfilePanel);

		return h;
	}

	protected CZSServiceRequest getServerRequest(byte requestType) {

		// Starts from the request built by the parent dialog and edits its elements in place
		// before returning that same request.
		CZSServiceRequest req = super.getServerRequest(requestType);

		List reqElemList = req.getRequestElements();

		for (Iterator it = reqElemList.iterator(); it.hasNext();) {
			CZSServiceRequestElement reqElem = (CZSServiceRequestElement) it
					.next();

			BaseData data = reqElem.getData();

			// Only FXS config data elements are changed, each getting ring timer, ring cadence and
			// ring row status set to 0; other element types pass through untouched.
			if (data instanceof CSPotsFxsConfigData) {
				((CSPotsFxsConfigData) data).setRingTimer(0);
				((CSPotsFxsConfigData) data).setRingCadence(0);
				((CSPotsFxsConfigData) data).setRingRowStatus(0);

			}

		}
		return req;
	}

	/**
	 * Gets the templateType attribute of the CZSPotsFxsConfigProfileDialog object
	 * 
	 * @return The templateType value
	 */
	protected String getTemplateType() {

		return "PotsFxsConfigTemplate";
	}

	protected Vector getDataListForBulkModify() {
		CSPotsFxsConfigData fxsData = null;
		// The ring fields are zeroed on the accumulated objects themselves, so the stored list
		// changes too, not only the returned copy.
		for (Iterator it = configProfileData.iterator(); it.hasNext();) {
			fxsData = (CSPotsFxsConfigData) it.next();
			fxsData.setRingTimer(0);
			fxsData.setRingCadence(0);
			fxsData.setRingRowStatus(0);

		}
		return new Vector(configProfileData);
	}

	private void retrievePotsFxsConfigProfileData() {

		Hashtable portsTable = new Hashtable();

		// Each selected item must carry CSPotsPhysicalData, because the cast below requires it.
		for (int i = 0; i < getContext().getItemCount(); i++) {

			CSPotsPhysicalData phydata = (CSPotsPhysicalData) getContext()
					.getSelection(i).getData();

			// list the FXS config entries under each selected port
			BaseHandle parent = phydata.getHandle();
			// The listing runs under the port's own handle for the PotsFxsConfig type.
			CZSListDelegate delegate = new CZSListDelegate(parent,
					"PotsFxsConfig");

			delegate.setRequestContainer(this);

			delegate.addNotificationListener(new CZFWNotifyListener() {

				public void notify(Object list) {
					// The first result becomes the shared list; later ones are appended,
					// duplicates included.
					if (configProfileData == null) {
						configProfileData = (List) list;
					} else {
						configProfileData.addAll((List) list);
					}
				}
			});

			// Results reach configProfileData only through the listener registered above.
			delegate.list();

		}
	}
}
