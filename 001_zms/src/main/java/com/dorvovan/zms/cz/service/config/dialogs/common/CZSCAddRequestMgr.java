/*
 * Runs the Add flow for the first selected object as soon as an instance is constructed. If that
 * object has no template type, the container's object type picks a configuration dialog; otherwise
 * a template list is opened with this object as its callback. A template passed to
 * processTemplateObject is handled on a new thread by CZSTemplateHandler, which receives the
 * shared dialog and request managers, the parent window and the client data. An inner checker
 * lists objects of a given type under the container and, through objectChecked, either shows an
 * error or runs add again. dispose clears the held references and disposes both managers.
 */
package com.dorvovan.zms.cz.service.config.dialogs.common;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.BaseResponse;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cz.app.CZAAppController;
import com.dorvovan.zms.cz.framework.components.CZFWOptionDialog;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWDisposeIfc;
import com.dorvovan.zms.cz.framework.dialog.manager.CZFWDialogManager;
import com.dorvovan.zms.cz.framework.dialog.manager.CZFWRequestManager;
import com.dorvovan.zms.cz.framework.dialog.manager.CZFWRequestProcessingItf;
import com.dorvovan.zms.cz.framework.model.CZFW1UProductsContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWCPEDevicesContainer;
import com.dorvovan.zms.cz.framework.utils.CZFWLog;
import com.dorvovan.zms.cz.framework.utils.CZFWParentFrame;
import com.dorvovan.zms.cz.service.admin.dialogs.group.CZSGroupDialog;
import com.dorvovan.zms.cz.service.admin.dialogs.operators.CZSOperatorDialog;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponse;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponseListener;
import com.dorvovan.zms.cz.service.base.template.CZSTemplateListIfc;
import com.dorvovan.zms.cz.service.base.template.CZSTemplateListMgr;
import com.dorvovan.zms.cz.service.config.CZSConfigService;
import com.dorvovan.zms.cz.service.config.dialogs.device.accesslist.CZSAccessEntryConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.device.accesslist.CZSAccessListConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.device.common.CZUnknownDeviceTypeDialog;
import com.dorvovan.zms.cz.service.config.dialogs.device.cpeMgr.CZSCpeMgrCfgMgrConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.device.cpeMgr.CZSCpeMgrDnldServerConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.device.crossconnect.vpCrossConnect.CZSCQuickVpCrossConnectDialog;
import com.dorvovan.zms.cz.service.config.dialogs.device.crossconnect.vpVcCrossConnect.CZSVpVcWizardCrossConnectDialog;
import com.dorvovan.zms.cz.service.config.dialogs.device.gponTraffic.CZSGponTrafficProfileConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.device.remoteSwUpgrade.CZSRemoteSwUpgradeConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.ip.rd.CZSIpRoutingDomainConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.physical.bondGroups.CZSAddBondGroupDialog;
import com.dorvovan.zms.cz.service.config.dialogs.physical.bondGroups.CZSAddLinkAggDialog;
import com.dorvovan.zms.cz.service.config.dialogs.region.CZSRegionConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.region.CZSSubRegionConfigDialog;
import com.dorvovan.zms.cz.service.list.CZSListService;
import com.dorvovan.zms.cz.service.list.oper.CZSListServiceRequest;

import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JFrame;

/**
 * Handles the 'Add' request for the selected object, either through a
 * template list or through the matching configuration dialog.
 */
public class CZSCAddRequestMgr implements CZSTemplateListIfc, CZFWRequestProcessingItf, CZFWDisposeIfc
{
    private CZFWContext context;
    /**
     * The first selected object, read again on each call to add; template branches cast it to a
     * specific container class.
     */
    private CZFWBaseObject baseObj;
    /**
     * The dialog built by the last add; it stays null when no object type matched or a region
     * factory returned nothing.
     */
    private CZBaseConfigDialog dlg;
    private CZDialogUpdateListener dialogListener;
    /**
     * Each full constructor sets only one of parentDialog and parentFrame. Where both are
     * available, later code prefers parentDialog.
     */
    private JDialog parentDialog;
    private JFrame parentFrame;
    /**
     * Passed unchanged to the access-list dialogs and to each template handler thread.
     */
    private Object clientData;
    /**
     * Built once per instance and handed to every template handler thread, so all threads share
     * this manager and the request manager below.
     */
    private CZFWDialogManager dialogManager;
    private CZFWRequestManager requestManager;

   /**
     * Constructor to initialize CZSCAddRequestMgr
     * @param ctxt Context for the Add
     */
    public CZSCAddRequestMgr(CZFWContext ctxt)
    {
        // The (JDialog) cast picks the JDialog four-argument constructor, because a bare null
        // would also match the JFrame overload.
        this(ctxt, (JDialog)null, null, null);
    }
    
   /**
     * Constructor to initialize CZSCAddRequestMgr
     * @param ctxt Context for the Add
     * @param listener Dialog Update Listener
     */
    public CZSCAddRequestMgr(CZFWContext ctxt, CZDialogUpdateListener listener)
    {
        // The cast is needed for the same reason: it avoids an ambiguous call between the JDialog
        // and JFrame constructors.
        this(ctxt, (JDialog)null, listener, null);
    }
    
   /**
     * Constructor to initialize CZSCAddRequestMgr
     * @param ctxt Context for the Add
     * @param parentDialog parent Dialog
     * @param listener Dialog Update Listener
     */
    public CZSCAddRequestMgr(CZFWContext ctxt, JDialog parentDialog, CZDialogUpdateListener listener)
    {
        this(ctxt, parentDialog, listener, null);
    }
    
   /**
     * Constructor to initialize CZSCAddRequestMgr
     * @param ctxt Context for the Add
     * @param parentDialog parent Dialog
     * @param clientData Data object tied to the client
     */
    public CZSCAddRequestMgr(CZFWContext ctxt, JDialog parentDialog, Object clientData)
    {
        this(ctxt, parentDialog, null, clientData);
    }
    
   /**
     * Constructor to initialize CZSCAddRequestMgr
     * @param ctxt Context for the Add
     * @param parentDialog parent Dialog
     * @param listener Dialog Update Listener
     * @param clientData Data object tied to the client
     */
    public CZSCAddRequestMgr(CZFWContext ctxt, JDialog parentDialog, CZDialogUpdateListener listener, Object clientData)
    {
        context = ctxt;
        dialogListener = listener;
        this.parentDialog = parentDialog;
        this.clientData = clientData;
        // The request manager wraps this dialog manager, so both must be created together. Both
        // are set before verifyAddOk, so they exist whenever processTemplateObject, reached
        // through the template list that add opens, passes them on.
        dialogManager = new CZFWDialogManager(this);
        requestManager = new CZFWRequestManager(dialogManager);

        // Constructing the object performs the add. The caller gets a dialog or a template list as
        // a side effect and does not need to call anything else.
        verifyAddOk();
    }

   /**
     * Constructor to initialize CZSCAddRequestMgr
     * @param ctxt Context for the Add
     * @param parentFrame parent Frame
     * @param listener Dialog Update Listener
     * @param clientData Data object tied to the client
     */
    public CZSCAddRequestMgr(CZFWContext ctxt, JFrame parentFrame, CZDialogUpdateListener listener, Object clientData)
    {
        context = ctxt;
        dialogListener = listener;
        this.parentFrame = parentFrame;
        this.clientData = clientData;
        dialogManager = new CZFWDialogManager(this);
        requestManager = new CZFWRequestManager(dialogManager);

        verifyAddOk();
    }

    /**
     * Implementation of CZSTemplateListIfc. Create the template object.
     */
    public void processTemplateObject(BaseData baseData, String fileName)
    {
        // The handler runs on a new thread that is started and never joined, so this method
        // returns at once. A parent dialog takes priority over any frame.
        Thread t = null;
        if (null != parentDialog)
        {
            t = new Thread(new CZSTemplateHandler(context, parentDialog, dialogListener, dialogManager, requestManager, baseData, fileName, this.clientData, this));
        }
        else
        {
            JFrame pF = this.parentFrame;
            // Neither a parent dialog nor a parent frame was given, so the application frame is
            // used as the owner.
            if(null == pF){
               pF = CZFWParentFrame.getFrame();
            }
            t = new Thread(new CZSTemplateHandler(context, pF, dialogListener, dialogManager, requestManager, baseData, fileName, this.clientData, this));
        }

        t.start();
    }

    private void verifyAddOk()
    {
        // Adding is currently always allowed
        add();
    }

    /**
     * Chooses between a direct configuration dialog and a template list from the selected object's
     * template type. The first selection must exist, because its methods are called without a null
     * check.
     */
    private void add()
    {
        String templateType;
        String tmpStr;

        baseObj = context.getSelection(0);
        templateType = baseObj.getTemplateTypeString();
        JFrame frame = null;
        // The frame falls back to the application frame. Branches that have a parent dialog use
        // that dialog instead.
        if (null != parentFrame)
        {
            frame = parentFrame;
        }
        else
        {
            frame = CZFWParentFrame.getFrame();
        }
        // Region dialogs report their own problems, so a missing dialog is not always an error
        boolean notifyErrorIfDlgNull = true;
        if (null == templateType)//object doesn't use a template
        {
            // The dialog is chosen from the container's object type, not from the selected object.
            // An unmatched type leaves dlg null.
            tmpStr = context.getContainer().getObjectType();
            // Every dialog that takes an operation code receives this same value from this method.
            final int operation = 1;
            if (tmpStr.equals("IpRoutingDomain"))
            {
                dlg = new CZSIpRoutingDomainConfigDialog(context, frame, operation);
            }
            else if (tmpStr.equals("Operator"))
            {
                dlg = new CZSOperatorDialog(context, frame, operation);
            }
            else if (tmpStr.equals("Group"))
            {
                dlg = new CZSGroupDialog(context, frame, operation);
            }
            else if (tmpStr.equals("Region"))
            {
                notifyErrorIfDlgNull = false;
                // The region factories can return null. They report their own problems, so
                // notifyErrorIfDlgNull is cleared before calling them.
                dlg = CZSRegionConfigDialog.getDialog(context, frame, operation);
            }
            else if (tmpStr.equals("SubRegionOne") || tmpStr.equals("SubRegionTwo") || tmpStr.equals("SubRegionThree"))
            {
                notifyErrorIfDlgNull = false;
                dlg = CZSSubRegionConfigDialog.getSubRegionDialog(context, frame, operation);
            }
            else if (tmpStr.equals("AccessList"))
            {
                // Access lists open under the parent dialog when one exists, otherwise under the
                // resolved frame.
                if (parentDialog == null)
                {
                	dlg = new CZSAccessListConfigDialog(context, frame, operation, clientData);
                }
                else
                {
                	dlg = new CZSAccessListConfigDialog(context, this.parentDialog, operation, this.clientData);
                }
            }
            else if (tmpStr.equals("AccessListEntry"))
            {
                dlg = new CZSAccessEntryConfigDialog(context, this.parentDialog, this.clientData);
            }
            else if (tmpStr.equals("AtmVpCrossConn"))
            {
                // Cross-connect dialogs follow the same rule: the parent dialog if present,
                // otherwise the frame.
                if (this.parentDialog != null)
                {
                    dlg = new CZSCQuickVpCrossConnectDialog(context, this.parentDialog);
                }
                else
                {
                    dlg = new CZSCQuickVpCrossConnectDialog(context, frame);

                }
            }
            else if (tmpStr.equals("ATMVpVcCrossConn"))
            {
                if (this.parentDialog != null)
                {
                    dlg = new CZSVpVcWizardCrossConnectDialog(context, this.parentDialog,true);
                }
                else
                {
                    dlg = new CZSVpVcWizardCrossConnectDialog(context, frame,true);

                }
            }
            else if (tmpStr.equals("BAN_Device") 
            || tmpStr.equals("MALC_Device") 
            || tmpStr.equals("Raptor_Device")
            || tmpStr.equals("S100A_Device")
            || tmpStr.equals("ZEdge_Device") 
            || tmpStr.equals("ZRG_Device") 
            || tmpStr.equals("DeviceLT") 
            || TypeUtils.isFMOnlyDevice(tmpStr) 
            || tmpStr.equals("ZEdge6200_Device") 
            || TypeUtils.isGigaMuxDevice(tmpStr) 
            || TypeUtils.isGM6400(tmpStr) 
            || tmpStr.equals("Device")) 
            {
                // Every listed device type, including those matched by the TypeUtils checks, gets
                // the same dialog. Its owner is always the application frame, even when
                // parentFrame was given.
                dlg = new CZUnknownDeviceTypeDialog(context, CZFWParentFrame.getFrame());
            }
            else if (tmpStr.equals("BondGroup_Physical"))
            {
                dlg = new CZSAddBondGroupDialog(context, frame);
            }
            else if (tmpStr.equals("LinkAgg_Physical"))
            {
                dlg = new CZSAddLinkAggDialog(context, frame);
            }
            else if (tmpStr.equals("GponTrafficProfile"))
            {
                dlg = new CZSGponTrafficProfileConfigDialog(context, frame, operation);
            }
  
            else if (tmpStr.equals("RemoteSwUpgrade"))
            {
                dlg = new CZSRemoteSwUpgradeConfigDialog(context, frame, operation);
            }
            else if(tmpStr.equals("CpeMgrCfgMgr"))
            {
            	dlg = new CZSCpeMgrCfgMgrConfigDialog(context, frame, operation);
            }
            else if(tmpStr.equals("CpeMgrDnldServer"))
            {
            	dlg = new CZSCpeMgrDnldServerConfigDialog(context, frame, operation);
            }
            // A dialog that was created gets the update listener. Only a modal one is made visible
            // here.
            if (dlg != null)
            {
                dlg.setDialogUpdateListener(dialogListener);
                if (dlg.isModal())
                {
                    dlg.setVisible(true);
                }
            }
            else if (notifyErrorIfDlgNull)
            {
                // The message is the "addNotAvailable" text, a space, then the object's super
                // type. For example, for a super type "Card" it reads "<addNotAvailable text>
                // Card".
                tmpStr = new StringBuffer().append(CZSConfigService.getErrorString("addNotAvailable")).append(" ").append(baseObj.getSuperType()).toString();
                CZFWOptionDialog.showInfo(frame, tmpStr);
            }
        }
        else //object uses a template
        {
            // A device template gets its template types from the selected object, which must be a
            // CZFWCPEDevicesContainer, or the cast throws ClassCastException.
            if (templateType.equals("DeviceTemplate"))
            {
                if (null == this.parentDialog)
                {
                    new CZSTemplateListMgr(frame, this.baseObj, ((CZFWCPEDevicesContainer) this.baseObj).getTemplateTypes(), this);
                }
                else
                {
                    new CZSTemplateListMgr(this.parentDialog, this.baseObj, ((CZFWCPEDevicesContainer) this.baseObj).getTemplateTypes(), this);
                }
            }
            else if (templateType.equals("MalcRaptorXP_DeviceTemplate"))
            {
                // The MalcRaptorXP template reads its template types from a
                // CZFW1UProductsContainer, with the same cast requirement.
                if (null == this.parentDialog)
                {
                    new CZSTemplateListMgr(frame, this.baseObj, ((CZFW1UProductsContainer) this.baseObj).getTemplateTypes(), this);
                }
                else
                {
                    new CZSTemplateListMgr(this.parentDialog, this.baseObj, ((CZFW1UProductsContainer) this.baseObj).getTemplateTypes(), this);
                }
            }
            else if (null == this.parentDialog)
            {
                // Any other template type uses the list manager's own template lookup for the
                // selected object. This object is passed as the callback here too.
                new CZSTemplateListMgr(frame, this.baseObj, this);
            }
            else
            {
                new CZSTemplateListMgr(this.parentDialog, this.baseObj, this);
            }
        }
    }

    /**
     * Implementation of CZFWRequestProcessingItf.  Informs the caller that all
     * requests are complete.
     */
    public void requestProcessingComplete()
    {
        // Only writes a trace line; reaching completion triggers no further work.
        CZFWLog.level2Trace("CZSCAddRequestMgr - requestProcessingComplete()");
    }

    /**
     * Handles a two-stage check. For "DS3_Card", a non-empty list starts a second lookup for
     * "Gr303_Ig", and an empty list shows a "doesn't exist" error. For "Gr303_Ig", two or more
     * results show an "already exists" error; otherwise add runs. Any other object type is
     * ignored.
     */
    private void objectChecked(String objectType, Vector returnList)
    {
        String tmpStr;
        
        if (objectType.equals("DS3_Card"))
        {
            if (returnList.size() > 0)
            {
                // The second lookup uses the same container handle. Its reply comes back into this
                // method as objectType "Gr303_Ig".
                new ObjectChecker(context.getContainer().getHandle(), "Gr303_Ig");
            }
            else
            {
                tmpStr = new StringBuffer().append(CZSConfigService.getErrorString("objectDoesntExist")).append(" ").append(objectType).append(" ").append(CZSConfigService.getErrorString("objectDoesntExist2")).toString();
                displayError(tmpStr);
            }
        }
        else if (objectType.equals("Gr303_Ig"))
        {
            // The threshold is two. With returnList size 1, add runs; with size 2 or more, the
            // "already exists" error appears.
            if (returnList.size() >= 2)
            {
                tmpStr = new StringBuffer().append(CZSConfigService.getErrorString("objectAlreadyExist")).append(" ").append(objectType).append(" ").append(CZSConfigService.getErrorString("objectAlreadyExist2")).toString();
                displayError(tmpStr);
            }
            else
            {
                // add reads the selection again and picks a dialog or template list from scratch.
                add();
            }
        }
    }

    private void displayError(String str)
    {
        // Errors are owned by the config service's frame, not by parentFrame or parentDialog.
        CZFWOptionDialog.showError(CZSConfigService.instance().getFrame(), str);
    }

    /**
     * Inner class to check if the object selected already exists or not.
     */
    private class ObjectChecker implements CZSServiceResponseListener
    {
        /**
         * The type used in the list filter. It is also the key objectChecked branches on when the
         * reply arrives.
         */
        private final String objectTypeToFilter;
        
        /**
         * Sending the list request is done in the constructor, and this checker is the response
         * listener, so creating an ObjectChecker starts the lookup.
         */
        public ObjectChecker(BaseHandle containerHandle, String objectTypeToFilter)
        {
            super();
            this.objectTypeToFilter = objectTypeToFilter;
            
            BaseFilter filter = new BaseFilter();
            filter.setType(objectTypeToFilter);

            CZFWLog.level3Trace("- Handle of selected item = " + containerHandle);
            CZSListServiceRequest serviceRequest = new CZSListServiceRequest(containerHandle, filter);
            // The service request is flagged to return on the main thread, so update and the
            // dialogs it may open run there.
            serviceRequest.setReturnOnMainThread( true );
            CZSListService service = CZSListService.instance();
            service.list(serviceRequest, this);
            
        }

        public void update(CZSServiceResponse serviceResponse)
        {
            BaseResponse response = serviceResponse.getResponse();
            Vector returnList = serviceResponse.getList();
            
            // Only the first response element is examined. A null element, a success status, or
            // simulation mode all lead to objectChecked; a failure outside simulation shows its
            // description instead.
            CommonResponseElement resp = (CommonResponseElement) response.getResponseElement(0);
            // status 1 means success
            if ((null != resp) && ((resp.getStatus().getStatus() != OperationStatus.SUCCESS) && !CZAAppController.SIMULATING))
            {
                // The error is shown over a newly created JFrame, not over the parent window.
                CZFWOptionDialog.showError(new JFrame(), resp.getStatus().getDescription());
            }
            else
            {
                // The list from the response is passed on even when the response element was null.
                objectChecked(this.objectTypeToFilter, returnList);
            }
        }

    } //inner class ObjectChecker
    
   /**
    *
    * Dispose of the panel, clear out references
    *
    */
    public void dispose() 
    {
       // After this call the instance holds no context, selection or dialog. Calling add-related
       // methods afterwards would work on null fields.
       context = null;
       baseObj = null;
       dlg = null;
       dialogListener = null;
       parentDialog = null;
       clientData = null;
       // Each manager is disposed before its field is cleared. A second dispose call would
       // therefore hit a null dialogManager.
       dialogManager.dispose();
       dialogManager = null;
       requestManager.dispose();
       requestManager = null;
    }

} //CZSCAddRequestMgr class
