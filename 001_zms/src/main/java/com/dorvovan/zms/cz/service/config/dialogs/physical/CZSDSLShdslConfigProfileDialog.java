/*
 * Builds the dialog for adding, modifying or viewing SHDSL config profiles, holding a single SHDSL
 * profile panel. Outside template mode the constructor gathers the config profile names of the
 * selected ports per parent device and sends one list request per device. The returned profiles
 * pile up in configProfileData, which getDataListForBulkModify copies into a Vector.
 */
package com.dorvovan.zms.cz.service.config.dialogs.physical;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.ShdslConfigProfileHandle;
import com.dorvovan.zms.cs.CsData.CSDSLPhysicalData;
import com.dorvovan.zms.cs.CsData.CSShdslConfigProfileData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels.CZSDSLPortShdslConfigProfilePanel;
import com.dorvovan.zms.cz.service.list.utils.CZSListDelegate;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JFrame;

/**
 * Dialog for add/modify/view of SHDSL config profiles.
 * 
 */

public class CZSDSLShdslConfigProfileDialog extends CZConfigDialog {
	/**
	 * Stays null until a list notification arrives. The first list is kept and later ones are
	 * appended to it.
	 */
	private List configProfileData;

	/**
	 * Constructor.
	 * 
	 * @param context
	 *            the context information of the dialog.
	 * @param parent
	 *            the parent frame.
	 * @param dialogType
	 *            Add, Modify or View.
	 */
	public CZSDSLShdslConfigProfileDialog(CZFWContext context, JFrame parent, int dialogType) {
		// Templates skip the profile lookup.
		super(context, parent, dialogType, "properties.shdslConfigProfile");

		if (!isTemplate()) {
			retrieveDslConfigProfileData();
		}
	}

	public BaseData createFakeData() {
		BaseData d = null;
		d = new CSShdslConfigProfileData();
		return d;
	}

	protected BaseData createDataObject() {
		return new CSShdslConfigProfileData((ShdslConfigProfileHandle) createHandle());
	}

	/**
	 * A new, empty handle is made on each call.
	 */
	protected BaseHandle createHandle() {
		return (new ShdslConfigProfileHandle());
	}

	protected CZFWHierarchy getHierarchy(Map attrList) {
		CZFWHierarchy h = new CZFWHierarchy();
		h.addChild(CZFWHierarchy.root, new CZSDSLPortShdslConfigProfilePanel(getDialogType(), this));
		return h;
	}

	/**
	 * Matches the SHDSL template type that the DSL port dialog always offers.
	 */
	protected String getTemplateType() {
		return "ShdslConfigProfileTemplate";
	}

	protected Vector getDataListForBulkModify() {
		return new Vector(configProfileData);
	}

	/**
	 * Each selection must carry DSL port data and have a Device ancestor. Names are joined with
	 * commas per device, so ports with p1 and p2 on device D and p3 on device E give "p1,p2" for D
	 * and "p3" for E, and one request each.
	 */
	private void retrieveDslConfigProfileData() {
		// Group the selected ports' config profile names by their parent device
		Hashtable ht = new Hashtable();
		BaseHandle parent = null;

		for (int i = 0; i < getContext().getItemCount(); i++) {
			CSDSLPhysicalData phydata = (CSDSLPhysicalData) getContext().getSelection(i).getData();
			parent = getContext().getSelection(i).getParentInstance("Device").getHandle();
			if (ht.get(parent) == null) {
				ht.put(parent, phydata.getConfigProfName().getCurrentValue());
			} else {
				String value = (String) ht.get(parent);
				ht.put(parent, value + "," + phydata.getConfigProfName().getCurrentValue());
			}
		}

		Enumeration e = ht.keys();
		while (e.hasMoreElements()) {
			parent = (BaseHandle) e.nextElement();
			BaseFilter filter = new BaseFilter("ShdslConfigProfile");
			// Splits the joined names and adds each one as a "name" query element.
			StringTokenizer tokens = new StringTokenizer((String) ht.get(parent), ",");
			while (tokens.hasMoreTokens()) {
				filter.setQueryElement("name", tokens.nextToken(), "\t");
			}
			// The delegate reports through this dialog as request container. Its listener merges
			// each device's result into configProfileData.
			CZSListDelegate delegate = new CZSListDelegate(parent, filter);
			delegate.setRequestContainer(this);
			delegate.addNotificationListener(new CZFWNotifyListener() {
				public void notify(Object list) {
					if (configProfileData == null) {
						configProfileData = (List) list;
					} else {
						configProfileData.addAll((List) list);
					}
				}
			});

			delegate.list();
		}
	}
}
