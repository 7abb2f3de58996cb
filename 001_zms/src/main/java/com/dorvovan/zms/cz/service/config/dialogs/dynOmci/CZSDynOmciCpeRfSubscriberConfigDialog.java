/*
 * Shows the add or edit dialog for one CPE RF subscriber. The base config dialog calls
 * getHierarchy to build the single attribute panel, calls createHandle and createDataObject to get
 * the object being worked on, and calls addIdentityPanelAttributes to fill the read-only identity
 * rows. In ADD mode the handle is built under the GponOnu_Physical ancestor of the first selected
 * item. In every other mode the first selected item's own handle is used. The panel reference
 * lives in a field from getHierarchy until dispose.
 */
package com.dorvovan.zms.cz.service.config.dialogs.dynOmci;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.GponOnuPhysicalHandle;
import com.dorvovan.zms.common.handles.dynOmci.DynOmciCpeRfSubscriberHandle;
import com.dorvovan.zms.cs.CsData.dynOmci.CSDynOmciCpeRfSubscriberData;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.layout.CZFWAttributeLayout;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.utils.CZFWVersion;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.dynOmci.panels.CZSDynOmciCpeRfSubscriberConfigPanel;

import java.util.Map;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 * Configuration dialog for a dynamic OMCI CPE RF Subscriber.
 */
public class CZSDynOmciCpeRfSubscriberConfigDialog extends CZConfigDialog
{

    /**
     * Constructor.
     *
     * @param context Context
     * @param parent Parent frame
     * @param dialogType the dialog type
     */
    public CZSDynOmciCpeRfSubscriberConfigDialog(
            CZFWContext context,
            JFrame parent,
            int dialogType)
    {
        // Both constructors pass the same bundle key and the shared preferences; they differ only
        // in the parent window type.
        super(context, parent, dialogType,
            "properties.dynOmci", vsConfigDialogPreferences);
        // The flag is set after the superclass constructor has finished, which asks the base
        // dialog to close once an add has gone through.
        setCloseAfterAdd(true);
    }

    /**
     * Constructor.
     *
     * @param context Context
     * @param parent Parent dialog
     * @param dialogType the dialog type
     */
    public CZSDynOmciCpeRfSubscriberConfigDialog(
            CZFWContext context,
            JDialog parent,
            int dialogType)
    {
        super(context, parent, dialogType,
            "properties.dynOmci", vsConfigDialogPreferences);
        setCloseAfterAdd(true);
    }

    /* (non-Javadoc)
     * @see com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog#createFakeData()
     */
    public BaseData createFakeData()
    {
        // The fake data wraps a handle from the no-argument constructor, so it is not bound to any
        // selection, unlike the object from createDataObject.
        CSDynOmciCpeRfSubscriberData vsc = new CSDynOmciCpeRfSubscriberData(
                new DynOmciCpeRfSubscriberHandle());
        return vsc;
    }

    /* (non-Javadoc)
     * @see com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog#getHierarchy()
     */
    protected CZFWHierarchy getHierarchy(Map attrList)
    {
        CZFWHierarchy h = new CZFWHierarchy();

        // This reads the Device instance of the first selection; the cast throws
        // ClassCastException if that instance is not a CZFWBaseDevice.
        CZFWBaseDevice device = (CZFWBaseDevice)
                context.getSelection(0).getInstance("Device");
        CZFWVersion.getDeviceVersion(device);

        // The panel receives the dialog type and the attribute map and is kept in vscPanel so
        // dispose can release it.
        vscPanel = new CZSDynOmciCpeRfSubscriberConfigPanel(
                getDialogType(), attrList, this);

        // Only one child hangs under the root, so this dialog has exactly one content panel.
        h.addChild(CZFWHierarchy.root, vscPanel);
        return h;
    }

    /* (non-Javadoc)
     * @see com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog#createDataObject()
     */
    protected BaseData createDataObject()
    {
        // The cast matches createHandle, whose result is a DynOmciCpeRfSubscriberHandle in both
        // branches.
        return new CSDynOmciCpeRfSubscriberData(
            (DynOmciCpeRfSubscriberHandle) createHandle());
    }

    /* (non-Javadoc)
     * @see com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigDialog#createHandle()
     */
    protected BaseHandle createHandle()
    {
        DynOmciCpeRfSubscriberHandle handle;
        // dialog type 1: a new subscriber is created under the selected ONU
        if(getDialogType() == CZFWBaseDialog.ADD)
        {
            // In ADD mode the first selection may be any item below an ONU; getParentInstance
            // walks up to the GponOnu_Physical ancestor, whose handle becomes the new subscriber's
            // parent.
            GponOnuPhysicalHandle onuHandle = (GponOnuPhysicalHandle)
                    context.getSelection(0).getParentInstance(
                    "GponOnu_Physical").getHandle();
            handle = new DynOmciCpeRfSubscriberHandle(onuHandle, 0);
        }
        else
        {
            // In other modes the selected item is the subscriber itself; a selection of any other
            // handle type makes this cast throw ClassCastException.
            handle = (DynOmciCpeRfSubscriberHandle)
                    context.getSelection(0).getHandle();
        }
        return handle;
    }

    /**
     * Returns the help identifier of this dialog.
     *
     * @return help identifier
     */
    protected String getHelpID()
    {
        return "ConfigDynOmciCpeRfSubscriber";
    }

    /*
     *  (non-Javadoc)
     * @see com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog#getDialogTitleKey()
     */
    protected String getDialogTitleKey()
    {
        return "DynOmciCpeRfSubscriber";
    }

    /* (non-Javadoc)
     * @see com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog#dispose()
     */
    public void dispose()
    {
        vscPanel = null;
        super.dispose();
    }

    /**
     * This method add all attributes to identity panel.
     */
    protected void addIdentityPanelAttributes(JPanel identityPanel)
    {
        // The layout adds label and field rows in call order: Name (when shown), then ParentName,
        // then ParentType.
        CZFWAttributeLayout layout = new CZFWAttributeLayout(identityPanel);

        // Each field is 24 columns wide, and its minimum size is pinned to its preferred size so
        // the layout cannot squeeze it narrower.
        nameTfOnIdentityPanel = new CZFWTextField(24);
        nameTfOnIdentityPanel.setMinimumSize(
            nameTfOnIdentityPanel.getPreferredSize());

        CZFWTextField parentNameTf = new CZFWTextField(24);
        parentNameTf.setMinimumSize(parentNameTf.getPreferredSize());

        CZFWTextField typeTf = new CZFWTextField(24);
        typeTf.setMinimumSize(typeTf.getPreferredSize());

        // All three fields are display only; nothing typed here reaches the data object.
        nameTfOnIdentityPanel.setEditable(false);
        parentNameTf.setEditable(false);
        typeTf.setEditable(false);

        // Parent details are filled only when a context exists and the parent context is not the
        // root; otherwise the parent rows are still added but stay empty.
        if ((getContext() != null) && !isParentContextRoot())
        {
            CZFWBaseObject parentObject = getActualParent();

            parentNameTf.setText(parentObject.getName());
            typeTf.setText(parentObject.getObjectType());
            // The tooltip carries the parent's full path, while the text shows only its short
            // name.
            parentNameTf.setToolTipText(parentObject.getPath());
        }

        if (showIdentityNameField())
        {
            // When the name row is shown, the first selection's data must be subscriber data, or
            // this cast throws ClassCastException.
            CSDynOmciCpeRfSubscriberData sbrData =
                    (CSDynOmciCpeRfSubscriberData)
                    getContext().getSelection(0).getData();

            nameTfOnIdentityPanel.setText(sbrData.getCliName());

            layout.addAttribute(getBaseString("Name"),
                    nameTfOnIdentityPanel);
        }

        // The parent rows are added unconditionally, after the optional name row.
        layout.addAttribute(getBaseString("ParentName"), parentNameTf);
        layout.addAttribute(getBaseString("ParentType"), typeTf);
    }

    /** Dialog preferences */
    private static final CZBaseConfigDialog.Preferences vsConfigDialogPreferences
                = new CZBaseConfigDialog.Preferences(true, true,
                                                 true, true,
                                                 true, true);

    /**
     * Assigned in getHierarchy and set back to null in dispose before the superclass disposes.
     */
    private CZSDynOmciCpeRfSubscriberConfigPanel vscPanel; /* CPE RF Subscriber config panel */

}
