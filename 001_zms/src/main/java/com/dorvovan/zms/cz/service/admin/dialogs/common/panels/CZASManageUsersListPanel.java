/*
 * Lists the logged-in operator sessions of the current user's group, with operator, client IP,
 * group and login-time columns. An administrator can log a session out, or deactivate its operator
 * and then log it out. Group numbers are shown as names through groupMap, which is filled by a
 * separate group list request started in the constructor. Because the session list and the group
 * list can arrive in either order, createTableRowVector uses the map if it is there, and
 * updateTable rewrites column 2 when the sessions came first. Logout calls the remote AdminService
 * bean directly for each selected session. Deactivation first looks up the operator record and
 * sends a MODIFY request through CZSAdminService.
 */
package com.dorvovan.zms.cz.service.admin.dialogs.common.panels;

import com.dorvovan.zms.ads.AdsBean.AdminService;
import com.dorvovan.zms.ads.AdsData.ADSGroupData;
import com.dorvovan.zms.ads.AdsData.ADSOperatorData;
import com.dorvovan.zms.ads.AdsData.ADSOperatorSessionData;
import com.dorvovan.zms.ads.AdsData.SessionData;
import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.RootHandle;
import com.dorvovan.zms.cz.framework.components.CZFWOptionDialog;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWStandardButtonSet;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.framework.utils.CZFWServiceResponseValidator;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.admin.CZSAdminService;
import com.dorvovan.zms.cz.service.base.event.CZSServiceRequest;
import com.dorvovan.zms.cz.service.base.event.CZSServiceRequestElement;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponse;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponseListener;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZListConfigPanel;
import com.dorvovan.zms.cz.service.list.utils.CZSListDelegate;
import com.dorvovan.zms.cz.user.CZUser;

import java.awt.event.ActionEvent;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;

public class CZASManageUsersListPanel extends CZListConfigPanel implements CZSServiceResponseListener
{
  private static final String PANEL_NAME_KEY="ManageUsers";
    private CZFWPanelContainer container;
    public CZASManageUsersListPanel(int op, CZFWContext context, CZFWPanelContainer container)
    {
        super(PANEL_NAME_KEY, "com.dorvovan.zms.cz.service.admin.", "properties.manageUsers", 
            op, "OperatorSession", context, container, true, true);
        
        this.container = container;
        
        // Single selection keeps logOutInActiveWasChosen, which reads only selection 0, in line
        // with what is highlighted.
        table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);	
        makeGroupsListRequest();
    }

    protected void modifyRow(int row, BaseData data)
    {
        
    }

    protected Vector createTableRowVector(Vector dataList)
    {
        Vector children = new Vector();

        for(int i = 0; i < dataList.size(); i++)
        {
            
            ADSOperatorSessionData operators = (ADSOperatorSessionData)dataList.elementAt(i);
            Vector child = new Vector();

            child.addElement(operators.getOperatorName().getCurrentValueAsString());
            child.addElement(operators.getClientIPAddress().getCurrentValueAsString());
            
            // If the group list has not come back yet, the raw group number is shown and
            // updateTable later swaps in the name. A number missing from the map yields a null
            // cell.
            if (groupMap != null)
              child.addElement(groupMap.get(operators.getCurrentGroup().getCurrentVal()));
            else
              child.addElement(operators.getCurrentGroup().getCurrentVal());

            child.addElement(operators.getTimestamp().getCurrentValueAsString());
            
            children.addElement(child);
        }
        return children;
    }

    protected void addWasChosen()
    {
        
    }

    protected CZFWStandardButtonSet getButtonSet()
	{
		CZFWStandardButtonSet buttonSet = new CZFWStandardButtonSet(this);
		buttonSet.addButton(0, getString("Logout"), "logOut");
		buttonSet.addButton(0, getString("LogoutInActive"), "logOutInActive");
		return buttonSet;
	}

	protected void enableButtons()
	{
		super.enableButtons();
		// Both buttons are reset to off on each call and are turned back on only by
		// enableThisPanelButtons when a row is selected.
		buttonSet.setEnabled("logOut", false);
		buttonSet.setEnabled("logOutInActive", false);
		if (table.getSelectedRowCount() > 0)
		  enableThisPanelButtons();
	}
    /**
     * Adds the columns to the table header.
     *
     * @see #resizeColumns
     */
    protected void addColumnsToTable()
    {
        table.addColumn(getString("Operator"), 0);
		table.addColumn(getString("ClientIP"), 1);
        table.addColumn(getString("Group"), 2);
		table.addColumn(getString("TimeLoggedIn"), 3);
        resizeColumns();
    }

    /**
     * Sets the resize mode and the widths of the group and time columns.
     */
    protected void resizeColumns()
    {
        table.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
        // Also called from listReceived, so the widths are applied again after rows are loaded.
        table.getColumnModel().getColumn(2).sizeWidthToFit(); 
		table.getColumnModel().getColumn(3).setPreferredWidth(125); 
    }

	   /**
 * Gets the name of the ModelFactory that matches the type of data
 * being displayed on this panel.
 *
 * @return  <code>String</code>, the ModelFactory name
 */
protected String getModelFactoryType() {
  return "operatorSession";
}

/**
 * Gets the BaseHandle used in the list operation.
 *
 * @return  <code>BaseHandle</code>, the handle used in the list operation
 */
protected BaseHandle getListRequestHandle()
{
  RootHandle root = new RootHandle();
  // Scopes requests to the current user's group; the same handle is the parent for the session,
  // group and operator queries.
  root.setGroupId(CZUser.instance.getCurrentGroup());
  return root;
}

protected void listReceived(List list)
{
  super.listReceived(list);
  // Set after the superclass has filled the table, so updateTable knows there are rows whose group
  // column needs names.
  listReceived = true;
  resizeColumns();
}

protected void addFilterQueryElements(BaseFilter filter)
{
  // Each session list query gets this SessionId condition against "0"; the third argument is
  // passed to BaseFilter as it stands.
  filter.setQueryElement("SessionId","0","\u0011");
}

/*
 * Loads the groups so the group column can show group names instead of numbers.
 */
protected void makeGroupsListRequest()
{
  CZSListDelegate listDelegate = new CZSListDelegate();

  BaseFilter filter = new BaseFilter("Group");

  listDelegate.setFilter(filter);

  listDelegate.setParent(getListRequestHandle());

  listDelegate.addNotificationListener(new CZFWNotifyListener()
  {
      public void notify(Object obj)
      {
        CZASManageUsersListPanel.this.updateTable((List)obj);
      }
  });
  // The group list comes back through the listener above into updateTable.
  listDelegate.list();
}

private void updateTable(List list)
{
  // Rebuilt on each group list. The key is the group number value, matching what
  // createTableRowVector and the loop below look up.
  groupMap = new HashMap();
  Iterator it = list.iterator();
  while (it.hasNext())
  {
    ADSGroupData data = (ADSGroupData)it.next();
    groupMap.put(data.getGroupHandle().getGroupNumber().getCurrentVal(),data.getGroupName().getCurrentVal());
  }
  if (listReceived) // then replace column 2 readings
  {
    for (int i=0; i < table.getRowCount(); i++)
    {
      // Rewrites the group column in place for each loaded row, without reloading the session
      // list.
      setValueAt(i,2,groupMap.get(((ADSOperatorSessionData)getRowData(i)).getCurrentGroup().getCurrentVal()));
    }
    return;
  }
}

    public void actionPerformed(ActionEvent e)
    {
        JButton name = (JButton)e.getSource();
        String str  = e.getActionCommand();
        if(str.compareTo("logOut") == 0)
        {
            logOutWasChosen(str);
        }
        if(str.compareTo("logOutInActive") == 0)
        {
            logOutInActiveWasChosen(str);
        }
        else
        {   
            super.actionPerformed(e);
        }
    }

  /**
   * Works in two passes over the selection. The first rejects the whole action if any selected
   * session is outside the user's permitted groups or is the user's own session; the second logs
   * each one out. The Yes/No prompt appears only for the "logOut" command, so
   * logOutInActiveWasChosen passes "" and the user is not asked twice.
   */
  protected void logOutWasChosen(String str)
  {
    CZFWContext context = getSelectedRowContext();
    CZFWBaseObject obj;
    int i;
    /////////////////////////////////////////////////////////////
    // Start of block used for validation
    /////////////////////////////////////////////////////////////

    for(i = 0; i < context.getItemCount(); i++)
    {
      obj = context.getSelection(i);
      if(!CZUser.instance.validateGroupId(obj.getGroupId()))
      {
        CZFWOptionDialog.showInfo(getContainer().getParentComponent(), CZRResBundle.getString("com.dorvovan.zms.cz.service.admin.", "properties.manageUsers", "Logout_No_Permission"));
        return;
      }

      // Matching session ids stops the current operator from ending the session this client is
      // using.
      if(CZUser.instance.getOperatorDataObject().getSessionId().getCurrentValue() == ((ADSOperatorSessionData)obj.getData()).getSessionId().getCurrentValue())
      {
        CZFWOptionDialog.showInfo(getContainer().getParentComponent(), CZRResBundle.getString("com.dorvovan.zms.cz.service.admin.", "properties.manageUsers", "LogoutSelfError"));
        return;
      }
    }

    /////////////////////////////////////////////////////////////
    // End of block used for validation
    /////////////////////////////////////////////////////////////

    // Proceed only if a row is selected.
    int rowSel = table.getSelectedRow();
    // An empty selection passes the validation loop with zero items and is stopped here.
    if (rowSel >= 0)
    {
      boolean popupDlg = true;

      if (str.equals("logOut"))
      {
        popupDlg = CZFWOptionDialog.showYesNo(getContainer().getParentDialog(), getString("ConfirmUserLogout"));
      }

      if (popupDlg)
      {
        // Make Request to AdminService to do logout
        // use sessionID and operator name from selected row.
        for(i = 0; i < context.getItemCount(); i++)
        {
          obj = context.getSelection(i);
        OperationStatus status;
        ADSOperatorSessionData rowData;
          status = null;
          rowData = (ADSOperatorSessionData)obj.getData();
          SessionData sessData = new SessionData(rowData.getSessionId().getCurrentValue(), rowData.getOperatorName().getCurrentValueAsString());
          try
          {
            // Call the remote method directly to get the status of the operation.
            AdminService bean = (AdminService)CZSAdminService.instance().getServiceStub();
            // The returned OperationStatus is read right away rather than through a service
            // response listener.
            status = bean.logout(sessData);
          }
          catch(RemoteException e)
          {
            // On a remote failure the status stays null, so neither branch below runs and the row
            // stays in the table.
            CZFWOptionDialog dlg = new CZFWOptionDialog();
            dlg.showError(new JFrame(), getString("logOut"), false);
          }
          if (status != null && status.getStatus() != OperationStatus.SUCCESS)
          {
            CZFWOptionDialog dlg = new CZFWOptionDialog();
            String errorMsg = status.getDescription();
        dlg.showError(new JFrame(), errorMsg, false);
          }
          else if(status != null && status.getStatus() == OperationStatus.SUCCESS)
          {
            // Only sessions the server reports as logged out are removed from the table.
            removeRow(getRowForData(rowData));
          }
        }
      }
    }
  }

  /**
   * After confirmation, looks up the operator record of the first selected session by name. When
   * it arrives, the operator is set inactive with a MODIFY request and the selected sessions are
   * then logged out without another prompt.
   */
  protected void logOutInActiveWasChosen(String str)
  {
    boolean popupDlg = CZFWOptionDialog.showYesNo(getContainer().getParentDialog(), getString("ConfirmUserLogoutInActive"));
    if (!popupDlg) return;

    CZFWContext context = getSelectedRowContext();
    CZFWBaseObject obj = context.getSelection(0);
    ADSOperatorSessionData data = (ADSOperatorSessionData)obj.getData();
    CZSListDelegate listDelegate = new CZSListDelegate();
    BaseFilter filter = new BaseFilter("Operator");
    filter.setQueryElement("OperatorName",data.getOperatorName().getCurrentValueAsString());
    listDelegate.setFilter(filter);
    listDelegate.setParent(getListRequestHandle());
    listDelegate.addNotificationListener(new CZFWNotifyListener()
    {
      public void notify(Object obj)
      {
        List list = (List)obj;
        // Takes the first operator returned for the name filter.
        CZASManageUsersListPanel.this.makeOperatorInActive((ADSOperatorData)list.get(0));
        CZASManageUsersListPanel.this.logOutWasChosen("");
      }
    });
    listDelegate.list();
  }
  private void makeOperatorInActive(ADSOperatorData opd)
  {
    // The state change is applied to the returned record and sent as a MODIFY request; update()
    // only validates the reply.
    opd.setState(ADSOperatorData.OPER_INACTIVE);
    CZSServiceRequestElement requestElement = new CZSServiceRequestElement(opd, new ArrayList());
    CZSServiceRequest request = new CZSServiceRequest();
    request.setRequestType(ZMSRequestTypes.MODIFY);
    request.add(requestElement);
    CZSAdminService.instance().makeRequest(request, this, ZMSRequestTypes.MODIFY);
  }

  /**
   * Any selected session that is the user's own, or in a group the user may not manage, turns both
   * buttons off and stops the scan. A session of an operator with the user's own name but another
   * session id can be logged out but not deactivated, and any other session enables both. Later
   * selections overwrite the states set by earlier ones.
   */
  protected void enableThisPanelButtons()
  {
    CZFWContext context = getSelectedRowContext();
    CZFWBaseObject obj;

    int i = 0;
    while ( i < context.getItemCount() )
    {
        obj = context.getSelection(i);

        if (
        CZUser.instance.getOperatorDataObject().getSessionId().getCurrentValue() ==
        ((ADSOperatorSessionData)obj.getData()).getSessionId().getCurrentValue() ||
        !CZUser.instance.validateGroupId(obj.getGroupId())
        )
        {
            buttonSet.setEnabled("logOut", false );
            buttonSet.setEnabled("logOutInActive", false );
            return;
        }
        else if (CZUser.instance.getOperatorDataObject().getOperatorName().getCurrentValue().
            equals(((ADSOperatorSessionData)obj.getData()).getOperatorName().getCurrentValue()))
        {
            buttonSet.setEnabled("logOut", true);
            buttonSet.setEnabled("logOutInActive", false);
        }
        else
        {
            buttonSet.setEnabled("logOut", true);
            buttonSet.setEnabled("logOutInActive", true);
        }
      
        i++;
    }
  }

  public void update(CZSServiceResponse response)
	{
    // Only checks the MODIFY reply; the table is not changed here.
    CZFWServiceResponseValidator.isValid(this,response);
	}

  private HashMap groupMap = null;
  private boolean listReceived = false;
}
