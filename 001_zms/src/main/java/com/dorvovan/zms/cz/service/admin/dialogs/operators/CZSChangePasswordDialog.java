/*
 * Changes the password of the first operator in the context and then records the new password in
 * password history. createHandle takes that operator's handle from the context, so
 * createDataObject and getApplicability both work on it, and getApplicability builds every
 * attribute before listing them. processServerResponse drops GET and PS_GET_OPER_INFO responses
 * and passes all others to the base class. postModifyProcess refreshes the login data when the
 * changed operator is the logged-in user, then sends an ADS_ADD_PW_HISTORY request. update ignores
 * password-history replies. On the first other reply, it starts an asynchronous list of that
 * operator's history into histData, which getPasswordHistoryData exposes.
 */
package com.dorvovan.zms.cz.service.admin.dialogs.operators;

import com.dorvovan.zms.ads.AdsData.ADSOperatorData;
import com.dorvovan.zms.ads.AdsData.ADSPasswordHistoryData;
import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.OperatorHandle;
import com.dorvovan.zms.common.handles.PasswordHistoryHandle;
import com.dorvovan.zms.common.handles.RootHandle;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWStandardButtonSet;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.admin.CZSAdminService;
import com.dorvovan.zms.cz.service.admin.dialogs.common.CZASBaseSimpleDialog;
import com.dorvovan.zms.cz.service.admin.dialogs.operators.panels.CZChangePasswordPanel;
import com.dorvovan.zms.cz.service.base.event.CZSServiceRequest;
import com.dorvovan.zms.cz.service.base.event.CZSServiceRequestElement;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponse;
import com.dorvovan.zms.cz.service.config.CZSConfigService;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZDialogUpdateListener;
import com.dorvovan.zms.cz.service.list.utils.CZSListDelegate;
import com.dorvovan.zms.cz.user.CZUser;

import java.awt.Point;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;

public class CZSChangePasswordDialog extends CZASBaseSimpleDialog
{

  public CZSChangePasswordDialog(CZFWContext context, JFrame parent,int dialogType, CZDialogUpdateListener listener)
  {
    super(context, parent,dialogType, "properties.changePassword", PREFERENCES);
    // Closing the window is deliberately ignored here.
    this.addWindowListener( new WindowAdapter()
       {
             public void windowClosing(WindowEvent evt)
              {
              }
        });

    this.setCloseAfterModify(true);
    setResizable(true);
    // The listener may be null, which is what the three-argument constructor passes.
    setDialogUpdateListener(listener);
    setSize(500,400);
    // The dialog is shown last, after the listener, size and close behaviour are set. If it is
    // modal, the constructor does not return until it closes.
    setVisible(true);    
  }

   public CZSChangePasswordDialog(CZFWContext context, JFrame parent,int dialogType)
  {
     this(context, parent,dialogType, null);
  }
  
   public BaseData createFakeData()
  {
    return new ADSOperatorData(new OperatorHandle());
  }
    
   public void processServerResponse(BaseData responseData)
  {
    // clientData is cast to Byte and read as the request type of the response being handled. Any
    // other type there throws ClassCastException.
    byte reqType = ((Byte)clientData).byteValue();
    // Only GET and PS_GET_OPER_INFO responses are kept from the base handling; every other request
    // type is processed normally.
    if (reqType != ZMSRequestTypes.GET && reqType != ZMSRequestTypes.PS_GET_OPER_INFO)
       super.processServerResponse(responseData);
  }
  
   protected CZFWBasePanel createPanel(Map attrList)
  {
    return new CZChangePasswordPanel(attrList, getDialogType(),this);
  }
 
    protected String getTitleString() 
  {
    
    // The title joins four parts with single spaces: the framework title prefix, the localized
    // dialog title, the localized word "for", and the name of the context's first object, as in
    // "<prefix> <title> for <name>".
    return CZRResBundle.getString(
          "com.dorvovan.zms.cz.resources.",
          "properties.framework",
          "Dialog_Title_Prefix") + " " +
          getDisplayString(getDialogTitleKey())+ 
          " " + getDisplayString("for")+
          " " + getContext().getFirst().getName() ;
  }
  

  
    protected CZFWStandardButtonSet createModifyButtonSet()
  {
   CZFWStandardButtonSet buttonSet = super.createModifyButtonSet();
   // Remove the help and 'Reset' buttons.
   buttonSet.removeHelpButton();
   buttonSet.removeButton( "CZFWStdBtn-Reset" );
    
   // Modify is relabelled Ok and Close is relabelled Cancel. Each lookup is null-checked, so a set
   // that lacks either button is left as it is.
   JButton btn =buttonSet.getButton("CZFWStdBtn-DlgModify");
   if ( btn != null )
    btn.setText(CZRResBundle.getString(
                               "properties.framework",
			       "Ok"));
   
   btn =buttonSet.getButton("CZFWStdBtn-Close");
   if ( btn != null )
    btn.setText(CZRResBundle.getString(
                               "properties.framework",
			       "Cancel"));
    return buttonSet;
  }
  
  protected void setLocation()
  {
    
    Point loc = null;
    // The config service frame is the anchor when one exists; otherwise the parent's screen
    // position is used, so parent must not be null in that case.
    JFrame frame = CZSConfigService.instance().getFrame();
    if(frame==null)
       loc = parent.getLocationOnScreen();
    else
    {
       loc = frame.getLocationOnScreen();
    }
    
     // A positive x or y from the parent's location replaces the anchor's value, while zero or
     // below keeps it. For example, anchor (50,40) and parent at (200,-10) give (200,40), then
     // (300,100) after the offset.
     if(parent != null)
         loc.move( (parent.getLocation().x>0)? parent.getLocation().x:loc.x, 
                 (parent.getLocation().y>0)? parent.getLocation().y : loc.y);

    loc.translate(100,60);
    
    setLocation(loc);
    
   }
  
  protected Hashtable getApplicability()
  {
    // createAllAttributes runs before makeAttrList, so the applicability table covers every
    // operator attribute and not only those already set.
    BaseData data = createDataObject();
    data.createAllAttributes();
    return data.makeAttrList();
  }
  
    protected BaseData createDataObject() 
  {
    return new ADSOperatorData((OperatorHandle)createHandle());
  }
  
   protected BaseHandle createHandle()
  {
    
    // The handle comes from the context's first object, not from the selection, and is reused
    // rather than copied.
    return getContext().getFirst().getHandle();
     
  }
    
    
    protected void postModifyProcess(BaseData newData)
  {
    // Login data is replaced only when the changed operator's name equals the logged-in operator's
    // name, so changing another operator's password leaves the session data alone.
    if (CZUser.instance.getOperatorName().equals( 
          ((ADSOperatorData)newData).getOperatorName()))
        {
           CZUser.instance.setLoginData((ADSOperatorData)newData);
        }
    
    // Record the new password in the password history.
    ADSPasswordHistoryData data = new ADSPasswordHistoryData();
    // The history handle is parented to the selection's "Root" ancestor, and its type argument is
    // passed as 1.
    PasswordHistoryHandle handle = (PasswordHistoryHandle)this.createPasswordHistoryHandle(1);    
    data.setHandle(handle);
    // The history record takes the new password and the operator name from newData as strings.
    data.setPassword(((ADSOperatorData)newData).getPassword().getCurrentValueAsString());
    data.setOperatorName(((ADSOperatorData)newData).getOperatorName().getCurrentValueAsString());
    addPasswordToList(data);
    
    // The base post-modify step runs only after the history request has been sent.
    super.postModifyProcess(newData);
    
    
  }
    private void addPasswordToList(ADSPasswordHistoryData opd)
  {
    // The request carries one element with an empty list and is typed ADS_ADD_PW_HISTORY. The
    // admin service sends it with this dialog as the listener, and update skips the
    // ADSPasswordHistoryData that comes back.
    CZSServiceRequestElement requestElement =
      new CZSServiceRequestElement(opd, new ArrayList());
    
    CZSServiceRequest request = new CZSServiceRequest();
    request.setRequestType(ZMSRequestTypes.ADS_ADD_PW_HISTORY);
    request.add(requestElement);
    
    CZSAdminService.instance().makeRequest(request, this, ZMSRequestTypes.ADS_ADD_PW_HISTORY);
  }
    
    
      protected BaseHandle createPasswordHistoryHandle(int type)
  {
    // With no context, this returns null. Otherwise the first selection must have a "Root"
    // ancestor.
    if (context == null){
      return null;}
    
    PasswordHistoryHandle handle;
     
    RootHandle rootHandle =(RootHandle)(context.getSelection(0).getParentInstance("Root")).getHandle();

    handle = new PasswordHistoryHandle();
    handle.setParentHandle(rootHandle);
    
   
    return handle;
  }
    
 

    
     protected void getPasswordHistoryList()
  {
    CZSListDelegate listDelegate = new CZSListDelegate();
    // The filter selects PasswordHistory objects whose OperatorName matches this dialog's data. It
    // is only called from update, after super.update has run.
    BaseFilter filter = new BaseFilter("PasswordHistory");
    filter.setQueryElement("OperatorName", ((ADSOperatorData)this.data).getOperatorName().getCurrentValueAsString());
    listDelegate.setFilter(filter);
    RootHandle rootHandle =(RootHandle)(context.getSelection(0).getParentInstance("Root")).getHandle();
   listDelegate.setParent(rootHandle);
    
    listDelegate.addNotificationListener(new CZFWNotifyListener()
      {
        public void notify(Object obj)
        {
          // The listener replaces histData with the list it is handed, so the history is available
          // only after the asynchronous list call reports back.
          histData = (java.util.List)obj;
        }
      }
    );
    listDelegate.list();
  }
  
 public java.util.List getPasswordHistoryData()
  {
     // Returns null until the history list has arrived.
     return histData;
  }
   
  public void update(CZSServiceResponse response)
  {
   // Only the first element decides whether a response is a password-history reply, which is
   // returned without any further handling.
   BaseData data = response.getData(0);
   
   if(data instanceof ADSPasswordHistoryData)
   {
     return;
   }
   
   super.update(response);
   
   // The flag limits the history fetch to the first non-history response, so later updates do not
   // list it again.
   if(!this.isPasswordHistRetrieved)
   {
      getPasswordHistoryList();
      this.isPasswordHistRetrieved = true;
   }
  }

   public static void main(String[] args)
  {
    JDialog d = new  CZSChangePasswordDialog(new CZFWContext(),
                                           new JFrame(),CZFWBaseDialog.ADD,null);
    d.setVisible(true);
  }
   /**
    * Set once the history list has been requested, and never cleared.
    */
   private boolean isPasswordHistRetrieved = false;
   
   private java.util.List histData;
   
   /**
    * The same flags as the other admin dialogs here, except that the first flag is true.
    */
   private static final CZBaseConfigDialog.Preferences PREFERENCES 
                                = new CZBaseConfigDialog.Preferences(true,
                                                            
                                                            false,
                                                            false,
                                                            true,
                                                            false,
                                                             false);
   private static final int CMD_ADD = 1;                                                         
}
