package com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cz.framework.components.CZFWTreeSelectionTextField;
import com.dorvovan.zms.cz.framework.components.tree.CZTTreeSelectionFilter;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWDevice;
import com.dorvovan.zms.cz.framework.model.CZFWModelFactory;
import com.dorvovan.zms.cz.framework.model.CZFWModelHierarchy;
import com.dorvovan.zms.cz.framework.model.utils.CZFWVersion;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.service.utils.CZSServiceUtils;

import javax.swing.JDialog;

/**
 * Extends CZFWTreeSelectionTextField to add functionality that is needed for Line Redundancy Selection.
 * 
 */
public class CZSLineRedundancySelectionField extends CZFWTreeSelectionTextField {

	/**
	 * Constructor
	 * 
	 * @param parent the parent dialog.
	 * @param attrLength the displayed length of the attribute field.
	 * @param attrMaxLength the maximum length of the attribute field.
	 * @param descripLength the displayed length of the description field.
	 * @param descripMaxLength the maximum length of the description field.
	 * @param obj the parent object.
	 * @param dlgTitle the title of the dialog box.
	 */
	public CZSLineRedundancySelectionField(JDialog parent, int attrLength, int attrMaxLength, int descripLength,
			int descripMaxLength, CZFWBaseObject obj, String dlgTitle) {
		// Delegates with a null listener, so notify() only records the selection and forwards
		// nothing.
		this(parent, attrLength, attrMaxLength, descripLength, descripMaxLength, obj, dlgTitle, null);
	}

	/**
	 * Constructor
	 * 
	 * @param parent the parent dialog.
	 * @param attrLength the displayed length of the attribute field.
	 * @param attrMaxLength the maximum length of the attribute field.
	 * @param descripLength the displayed length of the description field.
	 * @param descripMaxLength the maximum length of the description field.
	 * @param obj the parent object.
	 * @param filter the filter to use for displayed child objects.
	 * @param hierarchy the hierarchy to use for displayed child objects.
	 * @param dlgTitle the title of the dialog box.
	 */
	public CZSLineRedundancySelectionField(JDialog parent, int attrLength, int attrMaxLength, int descripLength,
			int descripMaxLength, CZFWBaseObject obj, CZTTreeSelectionFilter filter, CZFWModelHierarchy hierarchy,
			String dlgTitle) {

		// The filter and hierarchy passed here are overwritten below, so these two arguments have
		// no lasting effect on this field.
		super(parent, attrLength, attrMaxLength, descripLength, descripMaxLength, obj, filter, hierarchy, dlgTitle);
		setDlgSize(415, 455);

		// This constructor never notifies an outside listener; use the listener constructor when
		// selections must be forwarded.
		listener = null;

		// Filter and hierarchy are rebuilt after super() returns because createHierarchy() reads
		// getRoot(), which needs the parent object the superclass has just stored.
		setFilter(createFilter());
		setHierarchy(createHierarchy());
	}

	/**
	 * Constructor
	 * 
	 * @param parent the parent dialog.
	 * @param attrLength the displayed length of the attribute field.
	 * @param attrMaxLength the maximum length of the attribute field.
	 * @param descripLength the displayed length of the description field.
	 * @param descripMaxLength the maximum length of the description field.
	 * @param obj the parent object.
	 * @param dlgTitle the title of the dialog box.
	 * @param listener the listener to notify when a selection is made.
	 */
	public CZSLineRedundancySelectionField(JDialog parent, int attrLength, int attrMaxLength, int descripLength,
			int descripMaxLength, CZFWBaseObject obj, String dlgTitle, CZFWNotifyListener listener) {

		super(parent, attrLength, attrMaxLength, descripLength, descripMaxLength, obj, null, null, dlgTitle);
		setDlgSize(415, 455);

		this.listener = listener;

		setFilter(createFilter());
		setHierarchy(createHierarchy());

		// Only this constructor turns on tree actions; the other two leave the superclass setting
		// as it is.
		showActionsOnTree(true);
	}

	/**
	 * Create the hierarchy for this panel
	 * 
	 * @return the hierarchy for this panel
	 */
	protected CZFWModelHierarchy createHierarchy() {
		/* Get model hierarchy */
		CZFWModelHierarchy hier = getModelHierarchy();

		/* set child hierarchy */
		hier.addChildContainer("Root", "MALC");
		// Each call maps a parent model type name to the child container type listed under it, so
		// a card type missing here shows no ports in the tree.
		hier.addChildContainer("Device", "card");

		/* GPON OLT ports */
		hier.addChildContainer("Mx1u194_Device", "GponOltPhysical");
		// Every device variant is listed separately because the hierarchy matches on the exact
		// type name, not on a shared prefix.
		hier.addChildContainer("Mx1u19410g_Device", "GponOltPhysical");
		hier.addChildContainer("Mx1u19410gTop_Device", "GponOltPhysical");
		hier.addChildContainer("Mx1u194Top_Device", "GponOltPhysical");
		hier.addChildContainer("Mx1u198_Device", "GponOltPhysical");
		hier.addChildContainer("Mx1u19810g_Device", "GponOltPhysical");
		hier.addChildContainer("Mx1u19810gTop_Device", "GponOltPhysical");
		hier.addChildContainer("Mx1u198Top_Device", "GponOltPhysical");

		// GPON cards, as distinct from the fixed-port device variants above, also expose
		// GponOltPhysical children.
		hier.addChildContainer("Mx4Gpon_Card", "GponOltPhysical");
		hier.addChildContainer("Mx4NewGpon_Card", "GponOltPhysical");
		hier.addChildContainer("Mx8Gpon_Card", "GponOltPhysical");

		/* ethernet ports */
		hier.addChildContainer("Mx20ActiveEth_Card", "EtherPhysical");
		hier.addChildContainer("Mx20ActiveEthSingleWide_Card", "EtherPhysical");
		hier.addChildContainer("Mx20ActiveEthSscsfp_Card", "EtherPhysical");

		// getRoot() must have a "Device" ancestor; if getParentInstance returns null, the version
		// lookup receives null.
		CZFWBaseObject obj = getRoot();
		CZFWDevice devObj = (CZFWDevice) obj.getParentInstance("Device");
		// Uplink card ports are offered only when the device software is not older than 2.2; on
		// older devices these cards show no Ethernet children.
		if (!CZFWVersion.isCardSwVersion_LessThan_2_2(CZFWVersion.getDeviceVersion(devObj))) {

			hier.addChildContainer("MxUplink2Tg8g_Card", "EtherPhysical");
			hier.addChildContainer("MxUplink4g_Card", "EtherPhysical");
			hier.addChildContainer("MxUplink4gCopper_Card", "EtherPhysical");
			hier.addChildContainer("MxUplink8g_Card", "EtherPhysical");

		}

		// A fresh hierarchy is returned on each call, since getModelHierarchy() builds a new
		// instance rather than sharing one.
		return hier;
	}

	/**
	 * 
	 * @return A model hierarchy instance for this panel.
	 */
	protected CZFWModelHierarchy getModelHierarchy() {
		// Subclasses can override this to supply a different model factory while keeping the
		// container mappings added in createHierarchy().
		return new CZFWModelHierarchy(new CZFWModelFactory());
	}

	/**
	 * Create a filter to apply to the child objects displayed in the tree
	 * 
	 * @return a filter to apply for this panel
	 */
	protected CZTTreeSelectionFilter createFilter() {
		// An empty filter: nothing beyond what the hierarchy lists is excluded. Override to narrow
		// the selectable objects.
		return new CZTTreeSelectionFilter();
	}

	/**
	 * Return the string to place in the text field.
	 * 
	 * @param obj the object to determine the string for.
	 * @return the string to place in the text field.
	 */
	protected String getAttrString(Object obj) {
		// the supplied object is a CZFWBaseObject, so cast it
		CSPhysicalData data = (CSPhysicalData) ((CZFWBaseObject) obj).getData();
		// The field shows the line group id of the chosen port, not its shelf/slot/port name; the
		// object's data must be CSPhysicalData or the cast fails.
		return (data.getLineGroupId().getCurrentValueAsString());
	}

	/**
	 * Return the string to display in the tree.
	 * 
	 * @param obj the object to determine the string for.
	 * @return the string to display in the tree.
	 */
	protected String getDisplayString(Object obj) {
		// the supplied object is a CZFWBaseObject, so cast it
		CZFWBaseObject baseObj = (CZFWBaseObject) obj;
		CSPhysicalData data = (CSPhysicalData) baseObj.getData();

		// The tree labels each port by shelf, slot and port, while the text field holds the line
		// group id.
		return (CZSServiceUtils.getShelfSlotPortString(data));
	}

	/**
	 * Notify the field that a value has changed.
	 * 
	 * @param obj the object that has changed.
	 */
	public void notify(Object obj) {
		// The superclass runs first so the text field is updated before selectedData changes and
		// the listener is called.
		super.notify(obj);

		CZFWBaseObject baseObj = (CZFWBaseObject) obj;
		// Only the most recent selection is kept; it stays null until the first notify.
		selectedData = baseObj.getData();
		if (listener != null) {
			listener.notify(obj);
		}
	}

	/**
	 * Return the selected data object
	 * 
	 * @return the selected data object
	 */
	public BaseData getSelectedData() {
		// Returns null if no selection has been made yet.
		return selectedData;
	}

	protected BaseData selectedData = null;
	protected CZFWNotifyListener listener;

}
