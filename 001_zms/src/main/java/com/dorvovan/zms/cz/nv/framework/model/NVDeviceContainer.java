package com.dorvovan.zms.cz.nv.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.cs.CsData.CSTemplateData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDeviceContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.utils.CZFWModelUtils;
import com.dorvovan.zms.cz.nv.views.allDevices.NVAllDevicesViewController;
import com.dorvovan.zms.cz.resources.CZRImageLoader;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import java.util.Vector;

import javax.swing.ImageIcon;

/**
 * This class represents the touplevel container of all devices on the system.
 * </p>
 */
public class NVDeviceContainer extends CZFWBaseDeviceContainer {

    /**
     * Constructs with zero values.
     * 
     * @param parent the parent of this CZFWBaseObject (typically the root
     *        object).
     */
    public NVDeviceContainer(CZFWBaseObject parent) {
        // The "DeviceLT" type string is passed to the base container and identifies this container
        // to it.
        super("DeviceLT", parent);
    }

    /**
     * Gets the icon associated with this object.
     * 
     * @return Image the icon associated with this object
     */
    public ImageIcon getLargeIcon() {
        ImageIcon icon = CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/",
                "malcZmsLt.gif");
        return icon;
    }

    /**
     * Construct the name of the device container.
     * 
     * @return String this container's name
     */
    public String createName() {
        return CZRResBundle.getString("properties.framework", "StandAloneMALCs");
    }

    /**
     * Get the handle to use to retrieve the list of objects in this container.
     * 
     * @return BaseHandle the handle of the data used to search for objects in
     *         the container (typically a CSEntityHandle type).
     */
    public BaseHandle getListRequestHandle() {
        // The list request uses the handle of the "Root" ancestor, so this container must sit
        // beneath an object of that type.
        return getParentInstance("Root").getHandle();
    }

    /**
     * Get the type of templates to be used in checking for valid device
     * templates. This also determines whether templates will be received from
     * the server.
     * 
     * @return String the template type (or null if none)
     */
    public String getTemplateType() {

        return "DeviceTemplate";

    }

    /**
     * Filter true template list and returns only MALC templates.
     * 
     * @param templateList the vector of templates
     * @return Vector the list of all acceptable templates (may be an empty
     *         vector).
     */
    public Vector filterTemplates(Vector templateList) {
        // Builds a new vector rather than editing the caller's list; an empty input yields an
        // empty result, never null.
        Vector newList = new Vector();
        CSTemplateData templateData = null;
        boolean okToAdd = false;
        for (int i = 0; i < templateList.size(); i++) {
            okToAdd = false;
            // Every element must be a CSTemplateData; any other type throws ClassCastException
            // here.
            templateData = (CSTemplateData) templateList.elementAt(i);

            // Only templates whose entity data passes isMALC are kept; all others are dropped
            // silently.
            if (CZFWModelUtils.isMALC(templateData.getEntityData())) {
                okToAdd = true;
            }

            if (okToAdd) {
                newList.add(templateData);
            }
        }

        return newList;

    }

    /**
     * This method is called be the view controller (NVAllDevicesViewController)
     * to invoke the popopAddDialog for this list panel
     */
    public CZFWBaseDialog popupAddDlg(CZFWContext context) {
        // Without a registered view controller the request is ignored. Either way null is
        // returned, since the controller shows the dialog itself.
        if (viewController != null) {
            viewController.popupAddDlg(context);
        }
        return null;
    }

    /**
     * Determine whether the add device command is applicable.
     * 
     * @return Always true.
     */
    public boolean isAddApplicable() {
        return true;
    }

    /**
     * Set the NVAllDevicesViewController for this container
     * 
     * @param viewController The viewController to set.
     */
    public void setNVAllDevicesViewController(NVAllDevicesViewController viewController) {
        this.viewController = viewController;
    }

    /*
     * (non-Javadoc)
     * @see com.dorvovan.zms.cz.framework.model.CZFWBaseDeviceContainer#createInstance(com.dorvovan.zms.common.basics.BaseData)
     */
    public CZFWBaseObject createInstance(BaseData data) {
        CZFWBaseObject device = null;
        // Data that passes isTrueMALC becomes an NVMalc; everything else falls through to
        // NVRaptor, so no device type is rejected.
        if (CZFWModelUtils.isTrueMALC(data)) {
            device = new NVMalc(data, this);
        } else {
            device = new NVRaptor(data, this);
        }
        // Graphics are initialised before the device is returned, so callers receive a
        // ready-to-display object.
        device.graphicsInit();
        return device;
    }

    /*
     * (non-Javadoc)
     * @see com.dorvovan.zms.cz.framework.model.CZFWBaseObject#initSmallIcon()
     */
    protected ImageIcon initSmallIcon() {
        ImageIcon icon = CZRImageLoader
                .getImageIcon("com/dorvovan/zms/cz/resources/images/", "malc.gif");
        return icon;
    }

    /*
     * (non-Javadoc)
     * @see com.dorvovan.zms.cz.framework.model.CZFWBaseObject#initLargeIcon()
     */
    protected ImageIcon initLargeIcon() {
        ImageIcon icon = CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/",
                "malc32.gif");
        return icon;
    }

    /**
     * The controller used by the viewport for this container.
     */
    private NVAllDevicesViewController viewController;

} // class NVDeviceContainer
