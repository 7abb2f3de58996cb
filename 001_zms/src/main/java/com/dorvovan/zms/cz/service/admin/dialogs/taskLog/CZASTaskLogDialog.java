/*
 * Dialog that shows the task log panel and reads and writes settings in the "ADS" property file
 * through server requests. makeGetRequest sends ADS_GET_PROPERTY and modifyProperties sends
 * ADS_SET_PROPERTY, both with this dialog as the requester. On a set request,
 * setSpecialAttributeValues copies each panel checkbox into the matching data attribute as "1" or
 * "0". The panel field is assigned only in createPanel, so refresh and setSpecialAttributeValues
 * rely on it having run first.
 */
package com.dorvovan.zms.cz.service.admin.dialogs.taskLog;

import com.dorvovan.zms.ads.AdsData.ADSPropertyData;
import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.RootHandle;
import com.dorvovan.zms.common.types.ZSimpleString;
import com.dorvovan.zms.cz.framework.attributes.CZFWBaseAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWCheckBox;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWRefreshCloseButtonSet;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWStandardButtonSet;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.service.admin.dialogs.common.CZASBaseSimpleDialog;
import com.dorvovan.zms.cz.service.admin.dialogs.taskLog.panels.CZASTaskLogPanel;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;
import com.dorvovan.zms.cz.user.CZUser;

import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;

import javax.swing.JFrame;

public class CZASTaskLogDialog extends CZASBaseSimpleDialog {

    public CZASTaskLogDialog(CZFWContext context, JFrame frame) {
        // Opens in MOD mode with "properties.taskLog" as the resource key and the shared
        // PREFERENCES flags.
        super(context, frame, CZFWBaseDialog.MOD, "properties.taskLog", PREFERENCES);
        setSize(800, 600);
        setRefreshButtonEnabled(true);
    }

    protected String getTitleString() {
       return getResourceString("DialogTitle");
    }

    public void modifyProperties() {
        super.makeServerRequest(ZMSRequestTypes.ADS_SET_PROPERTY, this);
    }

    /**
     * Left empty because the checkbox values are copied into the data object in
     * setSpecialAttributeValues.
     */
    protected void extractData() {
    }

    protected void setSpecialAttributeValues( BaseData dataObject) {
    
        ADSPropertyData data = (ADSPropertyData) dataObject;
        // The file name is set here as well as in createDataObject, because a data object from
        // createFakeData has none.
        data.setPropertyFileName("ADS");
        int requestType = getCurrentRequestType();
        // Only set requests take values from the checkboxes; for get requests the data object is
        // left as it is.
        if ( requestType == ZMSRequestTypes.ADS_SET_PROPERTY ) {
            Hashtable dataAttrList = dataObject.makeDataAttrList();
            Vector attributes = panel.getAttributes();
            // Every panel attribute must have a CZFWCheckBox editor and an entry in the data
            // attribute list under its attribute name, otherwise the casts or setCurrentValue
            // fail.
            for (int i=0; i< attributes.size(); i++) {
                CZFWBaseAttribute attribute = (CZFWBaseAttribute)attributes.elementAt(i);
                ZSimpleString value = (ZSimpleString)dataAttrList.get(attribute.getType().getAttrName());
                CZFWCheckBox cb = (CZFWCheckBox) attribute.getEditableComponent();
                // A selected box is stored as "1" and a cleared one as "0".
                String cbvalue = "0";
                if (cb.isSelected()) cbvalue = "1";
                value.setCurrentValue(cbvalue);
            }
       }
    }
    
    public void makeGetRequest() {
        super.makeServerRequest (ZMSRequestTypes.ADS_GET_PROPERTY, this);
    }

    protected CZFWStandardButtonSet createModifyButtonSet() {
        CZFWStandardButtonSet buttonSet = null;
        // A refresh and close button set replaces the standard modify buttons; refresh is enabled
        // in the constructor.
        buttonSet = new CZFWRefreshCloseButtonSet(this, getHelpID());
        return buttonSet;
    }

    public BaseData createFakeData() {
        return new ADSPropertyData();
    }

    
    protected CZFWBasePanel createPanel(Map attrList) {
        // Keeps a reference to the panel so refresh and setSpecialAttributeValues can reach its
        // attributes.
        panel = new CZASTaskLogPanel(0, this);
        return panel;
    }
    protected BaseData createDataObject() {
        ADSPropertyData data = new ADSPropertyData();
        data.setPropertyFileName("ADS");
        return data;
    }

    protected void refresh() {
        panel.refreshPanel();
    }

    protected String getHelpID() {
        return "TaskLogViewer";
    }



    protected BaseHandle createHandle() {
        RootHandle rootHandle = new RootHandle();
        // Requests are scoped to the group currently selected by the user.
        rootHandle.setGroupId(CZUser.instance.getCurrentGroup());
        return rootHandle;
    }
    
    private static final CZBaseConfigDialog.Preferences PREFERENCES = new CZBaseConfigDialog.Preferences(false,false,
    																	false,true,false,false); 

    private CZASTaskLogPanel panel;

}
