/*
 * Adds or modifies a single GigaMux cross connect, with one quick panel as the root of its panel
 * hierarchy. createHandle chooses by dialog type. For ADD it builds a new handle under the device
 * that parents the selected container, using the user's current group. Otherwise it reuses the
 * handle of the selected cross connect. createDataObject wraps that handle in cross connect data,
 * while createFakeData returns data with no handle.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.crossconnect;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.gigamux.GigaMuxCrossConnHandle;
import com.dorvovan.zms.cs.CsData.gigamux.CSGigaMuxCrossConnData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.model.CZFWGigaMuxCrossConnContainer;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.device.crossconnect.panels.CZSQuickGigaMuxCrossConnPanel;
import com.dorvovan.zms.cz.user.CZUser;

import java.awt.Point;
import java.util.Map;

import javax.swing.JDialog;
import javax.swing.JFrame;

public class CZSGigaMuxCrossConnConfigDialog extends CZConfigDialog
{
   
    /**
     * Not final, so any change to it affects every later instance. Both constructors pass it on.
     */
    protected static CZBaseConfigDialog.Preferences DEF_PREF =
        new CZBaseConfigDialog.Preferences(
        false,
        true,
        true,
        false,
        true,
        true);

    /**
     * The two constructors differ only in parent type, a JDialog here and a JFrame below.
     */
    public CZSGigaMuxCrossConnConfigDialog(CZFWContext context, JDialog parent, 
        int dialogtype)
    {
       super(context, parent, dialogtype, "properties.gigamuxCrossConn", 
           DEF_PREF);

    }
    
    public CZSGigaMuxCrossConnConfigDialog(CZFWContext context, JFrame parent, 
        int dialogtype)
    {
       super(context, parent, dialogtype, "properties.gigamuxCrossConn", 
           DEF_PREF);

    }    

    protected CZFWHierarchy getHierarchy(Map attrList)
    {
        CZFWHierarchy hierarchy = new CZFWHierarchy();
        // The hierarchy holds just the quick panel as the root's only child.
        hierarchy.addChild(CZFWHierarchy.root,
            new CZSQuickGigaMuxCrossConnPanel(context, attrList,
                getDialogType(), this));
        return hierarchy;

    }


    protected String getHelpID()
    {
        return "GigamuxModCrossConnect";
    }
    
    protected void addWasChosen()
    {
        // After the base add handling, the dialog moves one pixel to the right.
        super.addWasChosen();
        Point p = getLocation();
        setLocation(p.x + 1, p.y);
    }

    public BaseData createFakeData()
    {
        return new CSGigaMuxCrossConnData();
    }

    protected BaseData createDataObject()
    {
        return new CSGigaMuxCrossConnData((GigaMuxCrossConnHandle)createHandle());
    }

    protected BaseHandle createHandle()
    {
        GigaMuxCrossConnHandle handle = null;

        // For ADD, the first selection must be a CZFWGigaMuxCrossConnContainer whose parent's
        // handle is a DeviceHandle. The group comes from the current user.
        if ( getDialogType() == CZFWBaseDialog.ADD )
        {
            CZFWGigaMuxCrossConnContainer obj =
                (CZFWGigaMuxCrossConnContainer)context.getSelection(0);
            int groupId = CZUser.instance.getCurrentGroup();
            handle = new GigaMuxCrossConnHandle(
                         (DeviceHandle)obj.getParent().getHandle(),
                          groupId, 0);
        }
        else
        {
            // For any type other than ADD, the first selection's handle must already be a
            // GigaMuxCrossConnHandle.
            handle = (GigaMuxCrossConnHandle)getContext().getSelection(0).getHandle();
        }
        return handle;

    }

    protected String getTitleString()
    {
        return getResourceString("ModifyGigamuxCrossConnects");
    }
    
    public static void main(String[] args)
    {
        CZSGigaMuxCrossConnConfigDialog dlg =
                  new CZSGigaMuxCrossConnConfigDialog(null, new JDialog(), 1);
    }

}
