/*
 * Starts a bulk-modify flow as soon as it is constructed. getTemplates either runs a modify action
 * handler directly when no template type is given, or opens a template list manager that gets this
 * object as its callback. When a template is chosen, processTemplateObject derives an object type
 * from the template's type name and runs a modify handler loaded with that template's data.
 * dispose drops the held references once the flow is finished.
 */
package com.dorvovan.zms.cz.service.config.dialogs.common;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cs.CsData.CSPotsPhysicalData;
import com.dorvovan.zms.cs.CsData.CSTemplateData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWDisposeIfc;
import com.dorvovan.zms.cz.framework.utils.CZFWParentFrame;
import com.dorvovan.zms.cz.service.base.CZSService;
import com.dorvovan.zms.cz.service.base.template.CZSTemplateListIfc;
import com.dorvovan.zms.cz.service.base.template.CZSTemplateListMgr;
import com.dorvovan.zms.cz.service.config.menus.CZSCModifyViewActionHandler;

import javax.swing.JDialog;
import javax.swing.JFrame;

public class CZSBulkModifyRequestMgr implements CZSTemplateListIfc, CZFWDisposeIfc {
    private CZSService service;
    private CZFWContext context;
    private CZDialogUpdateListener dialogUpdateListener;
    private javax.swing.JDialog parentDialog;
    private Object dialogObject;
    private String templateType;

    /**
     * The shorter constructors pass null for the listener, parent dialog and dialog object.
     */
    public CZSBulkModifyRequestMgr(CZSService service, CZFWContext context, String templateType) {
        this(service, context, templateType, null, null);
    }

    public CZSBulkModifyRequestMgr(CZSService service, CZFWContext context, String templateType,
                                   CZDialogUpdateListener listener, JDialog parentDialog) {
        this(service, context, templateType, listener, parentDialog, null);
    }

    public CZSBulkModifyRequestMgr(CZSService service, CZFWContext context, String templateType,
                                   CZDialogUpdateListener listener, JDialog parentDialog, Object dialogObject) {
        this.service = service;
        this.context = context;
        dialogUpdateListener = listener;
        this.parentDialog = parentDialog;
        this.dialogObject = dialogObject;

        this.templateType = templateType;
        // Called last because getTemplates reads every field set above; construction itself opens
        // the template list or runs the handler.
        getTemplates();
    }

    public void processTemplateObject(BaseData data, String templateName) {
        // The template type name comes from the data's handle, not from the templateName argument.
        String tmplType = data.getHandle().getTypeAsString();
        String objType = null;

        // Only the listed template types get an object type, formed by cutting the 8 characters of
        // "Template" from the end, so "AdslConfigProfileTemplate" becomes "AdslConfigProfile"; any
        // other type leaves objType null for the handler.
        if (tmplType.equals("AdslConfigProfileTemplate") ||
            tmplType.equals("AdslAlarmProfileTemplate") ||
            tmplType.equals("DslAlarmProfileTemplate") ||
            tmplType.equals("Hdsl2ConfigProfileTemplate") ||
            tmplType.equals("SdslConfigProfileTemplate") ||
            tmplType.equals("ShdslConfigProfileTemplate") ||
            tmplType.equals("IsdnAlarmProfileTemplate") ||
            tmplType.equals("UlcConfigTemplate") ||
            tmplType.equals("PotsFxsConfigTemplate") || 
            tmplType.equals("VdslConfigProfileTemplate") ||
            tmplType.equals("VdslAlarmProfileTemplate")) {
            // strip the trailing "Template" to get the object type
            objType = tmplType.substring(0, tmplType.length() - 8);
        }

        CZSCModifyViewActionHandler h = new CZSCModifyViewActionHandler(service, context, dialogUpdateListener, parentDialog, dialogObject);
        // The cast requires the chosen data to be a CSTemplateData.
        h.setTemplateData((CSTemplateData) data);
        h.setObjectType(objType);
        h.setAsModify();
        h.run();
    }

    private void getTemplates() {
        // With no template type, the handler runs in modify mode with no template data and no
        // object type.
        if (this.templateType == null) {
            CZSCModifyViewActionHandler h = new CZSCModifyViewActionHandler(service, context, dialogUpdateListener, parentDialog, dialogObject);
            h.setAsModify();
            h.run();
        } else {

            JFrame frame = CZFWParentFrame.getFrame();

            // Without a parent dialog, the list is owned by the application frame and may be
            // filtered by the current selection; with one, the dialog owns the list and no filter
            // is applied.
            if (this.parentDialog == null) {
                BaseFilter filter = new BaseFilter();
                filter.setType(templateType);
                filter.setQueryElement("ifType", Integer.toString(245), "\b");
                // Reads the first entry of the context's selection, so at least one item must be
                // selected.
                BaseData data = getContext().getSelection(0).getData();
                // Only POTS physical data gets the filtered list; any other selection opens the
                // unfiltered list.
                if (data instanceof CSPotsPhysicalData) {
                    int ifType = ((CSPhysicalData) data).getIfType().getCurrentValue();
                    // A selection ifType of 245 keeps the first operator string; any other value
                    // switches the ifType element to the second one.
                    if (ifType == 245) {
                        filter.setQueryElement("ifType", Integer.toString(245), "\b");
                    } else {
                        filter.setQueryElement("ifType", Integer.toString(245), "\u0011");
                    }
                    
                    // The manager is created only for its effect and is handed this object as its
                    // callback, which is how processTemplateObject is reached.
                    new CZSTemplateListMgr(frame, null, templateType, this, filter);
                } else {
                    new CZSTemplateListMgr(frame, null, templateType, this);
                }
                
            } else {
                new CZSTemplateListMgr(parentDialog, null, templateType, this);
            }
        }
    }

    /**
     * Clears the references so the handlers and dialogs can be released; templateType is kept.
     */
    public void dispose() {
        service = null;
        context = null;
        dialogUpdateListener = null;
        parentDialog = null;
        dialogObject = null;
    }

    /**
     * @return Returns the context.
     */
    public CZFWContext getContext() {
        return context;
    }
}
