/*
 * Edits the ISDN BRI alarm profile of one or more selected ports in a config dialog with a single
 * panel. Outside template mode, the constructor lists the alarm profile records under each
 * selected port and gathers every delivered list into one shared list, which bulk modify later
 * copies into a Vector. The data object wraps a handle that is built once from the first selected
 * port and that port's parent card, so createHandle and createDataObject use the same profile
 * handle.
 */
package com.dorvovan.zms.cz.service.config.dialogs.physical.zedge;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.handles.IsdnAlarmProfileHandle;
import com.dorvovan.zms.common.handles.IsdnBriPhysicalHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsData.CSIsdnAlarmProfileData;
import com.dorvovan.zms.cs.CsData.CSIsdnBriPhysicalData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.physical.zedge.panels.CZSIsdnBriAlarmProfileConfigPanel;
import com.dorvovan.zms.cz.service.list.utils.CZSListDelegate;
import com.dorvovan.zms.cz.user.CZUser;

import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.JFrame;

public class CZSIsdnBriAlarmProfileDialog
        extends CZConfigDialog {

    /**
     * Alarm profile records gathered from all selected ports; it stays null until the first list
     * notification, which stores that list object itself, and later notifications append to it.
     */
    private List alarmProfileData;

    public CZSIsdnBriAlarmProfileDialog(CZFWContext ctx, JFrame frame, int dialogType) {

        super(ctx, frame, dialogType, "properties.zedgeIsdnBriPort");


        // In template mode no listing request is made, so alarmProfileData is left null.
        if (!isTemplate())
            retrieveAlarmProfileData();

    }


    public BaseData createFakeData() {

        return (new CSIsdnAlarmProfileData());
    }


    protected BaseData createDataObject() {

        // Wraps the cached handle from createHandle, so every data object built here shares one
        // handle.
        return (new CSIsdnAlarmProfileData((IsdnAlarmProfileHandle)createHandle()));
    }


    /**
     * Built on the first createHandle call and returned unchanged afterwards, even if the
     * selection changes later.
     */
    private IsdnAlarmProfileHandle handle;

    protected BaseHandle createHandle() {
        if (handle == null) {
            // Only the first selection is used; with several ports selected, the handle still
            // refers to the first one.
            IsdnBriPhysicalHandle isdnBriHandle = (IsdnBriPhysicalHandle) context.getSelection(0).getHandle();
            CardHandle parentHandle = (CardHandle) isdnBriHandle.getParentHandle();

            // The handle is keyed by the current user group and the port's id, unwrapped from its
            // ZInteger; the third argument is passed as null.
            handle = new IsdnAlarmProfileHandle(CZUser.instance.getCurrentGroup(), ((ZInteger) isdnBriHandle.getId()).getCurrentValue(), null);
            // The profile handle takes the port's parent card handle as its parent, not the port
            // handle.
            handle.setParentHandle(parentHandle);
        }
        return handle;
    }


    protected BaseData createTestData() {

        CSIsdnAlarmProfileData d = new CSIsdnAlarmProfileData();
        d.setAmiViolations(0l);
        d.setUnbalancedFrames(0l);
        return d;

    }


    /**
     * Gets the hierarchy attribute of the CZSIsdnBriAlarmProfileDialog object
     *
     * @return The hierarchy value
     */
    protected CZFWHierarchy getHierarchy(Map attrList) {

        // The hierarchy holds just one config panel under the root, built with the attribute map
        // passed in.
        CZFWHierarchy h = new CZFWHierarchy();

        h.addChild(CZFWHierarchy.root,
                new CZSIsdnBriAlarmProfileConfigPanel(getDialogType(), this, attrList));


        return h;

    }


    /**
     * Gets the templateType attribute of the CZSIsdnBriAlarmProfileDialog object
     *
     * @return The templateType value
     */
    protected String getTemplateType() {

        return "IsdnAlarmProfileTemplate";
    }


    protected Vector getDataListForBulkModify() {
        // Copies the accumulated records into a new Vector; this needs at least one list
        // notification to have set alarmProfileData, because the field is read directly.
        return new Vector(alarmProfileData);
    }


    public static void main(String args[]) {

        CZSIsdnBriAlarmProfileDialog dlg = new CZSIsdnBriAlarmProfileDialog(null, new JFrame(),
                CZFWBaseDialog.MOD);
    }

    private void retrieveAlarmProfileData() {

        Hashtable portsTable = new Hashtable();

        // One list delegate per selected item, so three selected ports give three list requests
        // whose results all end up in alarmProfileData.
        for (int i = 0; i < getContext().getItemCount(); i++) {

            CSIsdnBriPhysicalData phydata = (CSIsdnBriPhysicalData)getContext().getSelection(i).getData();

            IsdnBriPhysicalHandle isdnBriHandle = (IsdnBriPhysicalHandle)context.getSelection(i).getHandle();
            // list the alarm profiles of each selected port
            BaseFilter filter = new BaseFilter("IsdnAlarmProfile");
            CZSListDelegate  delegate = new CZSListDelegate(isdnBriHandle, filter);

            delegate.setRequestContainer(this);

            delegate.addNotificationListener(new CZFWNotifyListener() {
                public void notify(Object list) {
                    // The first notification adopts the delivered list as the shared list; later
                    // ones append with addAll, so records from different ports are kept side by
                    // side, duplicates included.
                    if(alarmProfileData == null) {
                        alarmProfileData  = (List)list;
                    } else {
                        alarmProfileData.addAll((List)list);
                    }
                }
            });

            // Starts the listing; results reach the dialog only through the listener registered
            // above.
            delegate.list();

        }


    }
}
