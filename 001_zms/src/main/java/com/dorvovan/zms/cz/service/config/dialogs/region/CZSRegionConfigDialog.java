package com.dorvovan.zms.cz.service.config.dialogs.region;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.RegionHandle;
import com.dorvovan.zms.common.handles.RootHandle;
import com.dorvovan.zms.cs.CsData.CSRegionData;
import com.dorvovan.zms.cz.framework.components.CZFWOptionDialog;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.framework.model.CZFWRegion;
import com.dorvovan.zms.cz.framework.model.CZFWRegionContainer;
import com.dorvovan.zms.cz.service.config.CZSConfigService;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZSimpleConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.region.panels.CZSIdentityPanel;
import com.dorvovan.zms.cz.user.CZUser;

import java.awt.Dimension;
import java.util.Hashtable;
import java.util.Map;

import javax.swing.JFrame;

/**
 * The Class CZSRegionConfigDialog.
 */
public class CZSRegionConfigDialog extends CZSimpleConfigDialog {

    /**
     * Instantiates a new cZS region config dialog.
     * 
     * @param context
     *            the context
     * @param parent
     *            the parent
     * @param dialogType
     *            the dialog type
     */
    public CZSRegionConfigDialog(CZFWContext context, JFrame parent,
	    int dialogType) {
	super(context, parent, dialogType, "properties.region", PREFERENCES);
	setResizable(false);
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.dorvovan.zms.cz.service.config.dialogs.common.CZSimpleConfigDialog#
     * createFakeData ()
     */
    public BaseData createFakeData() {
	// Builds sample region data with every attribute set to a fixed value, without needing a
	// server. The polygon string is four corner points separated by colons, each written as
	// latitude then longitude.
	CSRegionData region = new CSRegionData();
	region.createAllAttributes();
	region.setRegionName("The Drake");
	region.setProjectionName("EquidistantCylindricalProjection");
	region.setEllipsoid(0);
	region.setUnitConversionFactor(45000.0);
	region.setMapName("namap.ivl");
	region.setCenter("");
	region.setBgColor(3769260);
	region.setGlobalZoomFactor(0.861998);
	region.setGlobalFocusX(15537);
	region.setGlobalFocusY(9280);
	region.setRegionalZoomFactor(0.861998);
	region.setRegionalFocusX(15557);
	region.setRegionalFocusY(9318);
	region
		.setPolygonPoints("42D39.N 71D55.W:42D39.N 71D38.W:42D13.N 71D38.W:42D13.N 71D55.W");
	return region;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.dorvovan.zms.cz.service.config.dialogs.common.CZSimpleConfigDialog#
     * closeDialog ()
     */
    protected void closeDialog() {
	// hides the dialog and unregisters it from the window manager
	dispose();
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.dorvovan.zms.cz.service.config.dialogs.common.CZSimpleConfigDialog#
     * setObjectGroup (com.dorvovan.zms.common.basics.BaseData)
     */
    protected void setObjectGroup(BaseData data) {
	// The group id of the data is replaced with the group currently chosen by the user, whatever
	// group it held before.
	int group = CZUser.instance.getCurrentGroup();
	data.getHandle().setGroupId(group);
    }

    /**
     * Redisplay.
     * 
     * @param context
     *            the context
     * @param dialogType
     *            the dialog type
     */
    public void redisplay(CZFWContext context, int dialogType) {
	showBusyDialog();
	// The old data and handle are cleared first, so nothing from the previous use carries over.
	// Because setDataObject also calls display, the dialog is drawn once here while still empty.
	setDataObject(null);
	setHandle(null);
	setContext(context);
	setDialogType(dialogType);
	setTitle(getTitleString());
	setButtonPanel();
	// In modify or view mode the panel needs the selected region before the get request, and
	// display happens once the result comes back through setDataObject. In add mode nothing is
	// fetched, so the dialog is shown at once.
	if (!isAdd()) {
	    // Assumes that selection 0 is a CZFWRegion; any other selection type fails with a
	    // ClassCastException.
	    CZFWRegion region = (CZFWRegion) context.getSelection(0);
	    identityPanel.setRegion(region);
	    makeGetRequest();
	} else {
	    display();
	}
    }

    /**
     * Sets the data object.
     * 
     * @param region
     *            the new data object
     */
    public void setDataObject(BaseData region) {
	super.setDataObject(region);
	display();
    }

    /**
     * Dispose.
     */
    public void dispose() {
	// The data references are dropped and the panel attributes reset to initialAttrs before the
	// dialog is unregistered. This lets the pooled instance be reused cleanly by redisplay.
	data = null;
	operStatusData = null;
	identityPanel.close();
	setVisible(false);
	reInitAttrs();
	getWindowManager().unregisterComponent(this);
    }

    /**
     * Creates the data object.
     * 
     * @return the base data
     */
    protected BaseData createDataObject() {
	return new CSRegionData((RegionHandle) createHandle());
    }

    /**
     * Creates the handle.
     * 
     * @return the base handle
     */
    protected BaseHandle createHandle() {
	RegionHandle handle = null;

	// Dialog type 1 builds a new handle with id 0 under the root that owns the selected region
	// container. Every other type reuses the handle of the selected region.
	if (getDialogType() == CZFWBaseDialog.ADD) {
	    RootHandle rootHandle = (RootHandle) ((CZFWRegionContainer) context
		    .getSelection(0)).getParent().getHandle();
	    handle = new RegionHandle(CZUser.instance.getCurrentGroup(), 0,
		    rootHandle);
	} else {
	    handle = (RegionHandle) context.getSelection(0).getHandle();
	}

	return handle;
    }

    /**
     * Sets the special attribute values.
     * 
     * @param dataObject
     *            the new special attribute values
     */
    protected void setSpecialAttributeValues(BaseData dataObject) {
	// On a get request the attributes come from the server, so the panel values are not written
	// into the data object.
	if (isCurrentRequestGet()) {
	    return;
	}

	identityPanel.setAttributes((CSRegionData) dataObject);
    }

    /**
     * Creates the panel.
     * 
     * @param attrList
     *            the attr list
     * 
     * @return the cZFW base panel
     */
    protected CZFWBasePanel createPanel(Map attrList) {
	// Type 1 builds the panel without a region. Other types pass the selected region so that its
	// existing values can be shown.
	if (getDialogType() == CZFWBaseDialog.ADD) {
	    identityPanel = new CZSIdentityPanel(this, getDialogType());
	} else {
	    CZFWRegion region = (CZFWRegion) context.getSelection(0);
	    identityPanel = new CZSIdentityPanel(this, getDialogType(), region);
	}
	return identityPanel;
    }

    /** The identity panel. */
    protected CZSIdentityPanel identityPanel;

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.dorvovan.zms.cz.service.config.dialogs.common.CZSimpleConfigDialog#
     * getExactSize ()
     */
    protected Dimension getExactSize() {
	// Fixed size; the constructor makes the dialog non-resizable.
	return new Dimension(823, 580);
    }

    /**
     * Re init attrs.
     */
    private void reInitAttrs() {
	// The panel is reset first and then the remaining panels are updated, both from the same
	// initialAttrs.
	identityPanel.reInitAttrs(initialAttrs);
	updatePanels(initialAttrs);
    }

    /** The initial attrs. */
    protected Hashtable initialAttrs = new Hashtable();

    /**
     * Gets the dialog set of dialogs.
     * 
     * @param context
     *            the context
     * @param parent
     *            the parent
     * @param dialogType
     *            the dialog type
     * 
     * @return c z s region config dialog
     */
    public static CZSRegionConfigDialog getDialog(CZFWContext context,
	    JFrame parent, int dialogType) {
	// Only dialog types below NUM_DLG_INSTANCES (0, 1, 2) have a pool slot; any larger type shows
	// an error and returns null, so callers must check for null.
	if (dialogType < NUM_DLG_INSTANCES) {
	    // One dialog is kept per dialog type and reused. A later call with the same type gets the
	    // same instance, even when the context or parent differs.
	    CZSRegionConfigDialog dlg = dialogPool[dialogType];
	    if (dlg == null) {
		dlg = dialogPool[dialogType] = new CZSRegionConfigDialog(
			context, parent, dialogType);
	    } else {
		// A visible pooled dialog is returned as it is, without being reloaded, so its current
		// contents are kept. Only a hidden one is rebuilt for the new context.
		if (!dlg.isVisible()) {
		    // remake the dialog
		    dlg.redisplay(context, dialogType);
		}
	    }
	    return dlg;
	} else {
	    // error
	    CZFWOptionDialog.showError(parent, new StringBuffer()
		    .append(CZSConfigService.getErrorString("dlgNotAvailable1"))
		    .append(" ")
		    .append(
			    dialogType == 2 ? CZSConfigService
				    .getErrorString("dlgNotAvailableForView")
				    : CZSConfigService
					    .getErrorString("dlgNotAvailableForEdit"))
		    .append(" ").append(
			    context.getSelection(0).getSuperType()).append(
			    CZSConfigService.getErrorString("dlgNotAvailable2"))
		    .append(" ").append(NUM_DLG_INSTANCES).append(".")
		    .toString());
	}

	return null;
    }

    /** The Constant PREFERENCES. */
    private final static CZBaseConfigDialog.Preferences PREFERENCES = new CZBaseConfigDialog.Preferences(false, false,
	    false, true, false, false);

    /** The num dlg instances. */
    private static int NUM_DLG_INSTANCES = 3;

    /** The dialog pool. */
    private static CZSRegionConfigDialog[] dialogPool = new CZSRegionConfigDialog[NUM_DLG_INSTANCES];

    /**
     * The main method.
     * 
     * @param args
     *            the arguments
     */
    public static void main(String[] args) {

    }
}
