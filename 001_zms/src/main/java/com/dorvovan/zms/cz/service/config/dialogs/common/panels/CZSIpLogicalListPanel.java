/*
 * Lists the IP logical interfaces under the selected object in a three-column table (name,
 * address, interface index) and refuses an add when the table already has a row. The list query
 * depends on the selected object's data type: Ethernet physical ports get extra query elements on
 * the inherited filter, AAL5 VCL endpoints get a custom query, and anything else gets the
 * inherited filter. An add request first refreshes the list through makeListRequest, and
 * listReceived then runs the private add check against the new row count. Stats are offered only
 * when the card version check passes, and they open a CZSPerfIpFilterDialog.
 */
package com.dorvovan.zms.cz.service.config.dialogs.common.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.filters.CustomQueryFilter;
import com.dorvovan.zms.common.handles.InfoServCardHandle;
import com.dorvovan.zms.cs.CsData.CSAal5VclAtmEndPointData;
import com.dorvovan.zms.cs.CsData.CSEtherPhysicalData;
import com.dorvovan.zms.cs.CsData.CSIpLogicalData;
import com.dorvovan.zms.cs.CsData.CSVclAtmEndPointData;
import com.dorvovan.zms.cz.framework.components.CZFWOptionDialog;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.utils.CZFWVersion;
import com.dorvovan.zms.cz.framework.utils.CZFWParentFrame;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZListConfigStatsPanel;
import com.dorvovan.zms.cz.service.perf.dialogs.ip.filter.CZSPerfIpFilterDialog;

import java.util.List;
import java.util.Vector;

public class CZSIpLogicalListPanel extends CZListConfigStatsPanel {
  
  /**
   * Called with each list reply. The flag is cleared before add() so that later refreshes do not
   * run the add check again. add() runs after super.listReceived, so the row count it reads comes
   * after the inherited handling of the reply.
   */
  protected void listReceived(List list) {
    super.listReceived(list);
    if (addWasSelected){
      addWasSelected = false;
      add();
    }
  }

  /**
   * Returns "IpLogicalForPhysical" only when the first selection holds Ethernet physical data; for
   * any other selection it returns null.
   */
  protected String getFilterType() {
    String filterType = null;
    
    BaseData contextData = getContext().getSelection (0).getData();    
    if (contextData instanceof CSEtherPhysicalData){
      filterType = "IpLogicalForPhysical";
    }
    return filterType;
  }

  public BaseFilter getFilter() {
        
    BaseFilter filter = null;
     
    BaseData contextData = getContext().getSelection (0).getData();    
    String objectType = getObjectType();

    // Only the Ethernet branch changes the inherited filter. The AAL5 branch replaces it entirely
    // with a named custom query for the panel's object type.
    if (contextData instanceof CSEtherPhysicalData){
      filter = super.getFilter();
      filter.setQueryElement("ipAddrDynamic", Integer.toString(4), "\u0011");
      filter.setQueryElement("lowerIfIndex", "0", "\u0011"); // we are interested only in top most objects
    } else if (contextData instanceof CSAal5VclAtmEndPointData){
      filter = new CustomQueryFilter (objectType, "IpLogicalOnAal5Vcl");
    } else {
      filter = super.getFilter();
    }
    return filter;
  }
     
  /**
   * Gives a specific delete prompt only when the selection's parent handle is an
   * InfoServCardHandle; otherwise it returns null.
   */
  protected String getDeleteMessage(){
    String msg = null;
    CZFWBaseObject parent = getContext().getSelection (0).getParent();
    if (parent.getHandle() instanceof InfoServCardHandle){
      msg = getString("InfoServ_IpInterface_Delete_Message");
    }
    
    return msg;
  }

  /**
   * Column order (0 name, 1 address, 2 interface index) must match createTableRowVector and
   * addColumnsToTable. Every object must be CSIpLogicalData, or the cast throws
   * ClassCastException.
   */
  protected void modifyRow(int row, BaseData obj) {
    CSIpLogicalData data = (CSIpLogicalData) obj;
    setValueAt(row, 0, data.getLogicalName().getCurrentValueAsString());
    setValueAt(row, 1, data.getAddr().getCurrentValueAsString());
    setValueAt(row, 2, data.getIfIndex().getCurrentValueAsString());   
  }
  
  /**
   * Builds one row Vector per data item, with the same three values in the same order as
   * modifyRow; an empty input yields an empty Vector.
   */
  protected Vector createTableRowVector(Vector dataList) {
    Vector children = new Vector();
    for (int i=0; i<dataList.size(); i++) {
      CSIpLogicalData data = (CSIpLogicalData)dataList.elementAt(i);           
      Vector child = new Vector();
      child.addElement(data.getLogicalName().getCurrentValueAsString()); 
      child.addElement(data.getAddr().getCurrentValueAsString());
      child.addElement(data.getIfIndex().getCurrentValueAsString());      
      children.addElement(child);
    }
    return children;
  }

  protected void addColumnsToTable() {
    table.addColumn(getString("Name"), 0);    
    table.addColumn(getString("IpAddress"), 1); 
    table.addColumn(getString("IfIndex"), 2); 

  }

  protected String getModelFactoryType() {
    return "IPLogical";
  }
  
  /**
   * True unless the card version helper reports a software version below 1.5 for the first
   * selected object.
   */
  public boolean areStatsApplicable() {
    CZFWBaseObject obj = getContext().getSelection (0);
    return !CZFWVersion.isCardSwVersion_LessThan_1_5(CZFWVersion.getCardVersion(obj));
  }

  /**
   * When a row is selected, stores that row's data in the data field; the value returned is true
   * in every case.
   */
  public boolean areStatsApplicableForSelection() {
    boolean ret = false;
    int rowSel = table.getSelectedRow();
    if(rowSel >= 0){
      data = (BaseData)getDataList().elementAt(rowSel);
      if (data instanceof CSIpLogicalData){
        ret = true;
      }
    }
    ret = true;
    return ret;
  }
  
  protected CZFWBaseDialog instantiateStatsDialog(int dialogType, CZFWContext context) {
    return new CZSPerfIpFilterDialog(context, CZFWParentFrame.getFrame(), dialogType);
  }
  
  /**
   * Defers the inherited add: it only sets the flag and asks for a fresh list, and listReceived
   * makes the decision once the reply arrives.
   */
  protected void addWasChosen() {
    addWasSelected = true;
    makeListRequest();
  }
  
  /**
   * Adds only to an empty table. Otherwise it shows an info message, using the PVC wording when
   * the selection holds VCL ATM endpoint data and the port wording for any other selection.
   */
  private void add(){
    if(table.getRowCount() == 0){
      super.addWasChosen();
    } else {
      String errMsg = getString("Only_one_IpInterface_Allowed_on_port");
      if (getContext().getSelection (0).getData() instanceof CSVclAtmEndPointData){
        errMsg = getString("Only_one_IpInterface_Allowed_on_pvc");
      }
      CZFWOptionDialog.showInfo(getContainer().getParentComponent(), errMsg);      
    }    
  }
  
 

  public CZSIpLogicalListPanel(int panelType, CZFWContext context, CZFWPanelContainer container) {
    super(PANEL_NAME_KEY, "com.dorvovan.zms.cz.service.config.", "properties.ipLogical", panelType, "Ip_Logical", context, container);    
  }
 
  private static final String PANEL_NAME_KEY = "IpLogical";
  
  /**
   * Set by addWasChosen and cleared by listReceived; true means the next list reply should run the
   * add check.
   */
  private boolean addWasSelected = false;
  private BaseData data;

}
