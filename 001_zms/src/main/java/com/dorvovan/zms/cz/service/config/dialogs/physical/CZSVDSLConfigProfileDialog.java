/*
 * Dialog for editing the VDSL configuration profiles of one or more selected VDSL ports. Unless it
 * is a template, the constructor groups the selected ports by parent Device handle and issues one
 * filtered list request per device. Every reply is gathered into one list, which
 * getDataListForBulkModify copies for bulk modify. getHierarchy builds a tree with a port profile
 * panel and two grouping panels, CO and CPE. Each group holds a TxBandwidth panel plus
 * signal/noise and power panels that are built from that TxBandwidth panel. In bulk modify, the
 * attribute names of the six grouped panels get a CO or CPE prefix.
 */
package com.dorvovan.zms.cz.service.config.dialogs.physical;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.VdslConfigProfileHandle;
import com.dorvovan.zms.cs.CsData.CSVdslConfigProfileData;
import com.dorvovan.zms.cs.CsData.CSVdslPhysicalData;
import com.dorvovan.zms.cz.framework.attributes.CZFWBaseAttribute;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZEmptyConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels.CZSVDSLCoPowerConfigProfilePanel;
import com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels.CZSVDSLCoSignalNoiseConfigProfilePanel;
import com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels.CZSVDSLCoTxBandwidthConfigProfilePanel;
import com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels.CZSVDSLCpePowerConfigProfilePanel;
import com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels.CZSVDSLCpeSignalNoiseConfigProfilePanel;
import com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels.CZSVDSLCpeTxBandwidthConfigProfilePanel;
import com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels.CZSVDSLPortConfigProfilePanel;
import com.dorvovan.zms.cz.service.list.utils.CZSListDelegate;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JFrame;

public class CZSVDSLConfigProfileDialog extends CZConfigDialog 
{
  /**
   * Null until the first list reply arrives; each later reply is added to that first list.
   */
  private List configProfileData; //single or list of CSVdslConfigProfileData objects
  public CZSVDSLConfigProfileDialog(CZFWContext context, JFrame parent, int dialogType)
  {
    super(context, parent, dialogType, "properties.vdslPort");

    // Templates skip retrieval, leaving configProfileData null.
    if(!isTemplate())
      retrieveVdslConfigProfileData();
  }

  public BaseData createFakeData()
  {
    return (new CSVdslConfigProfileData());
  }

  protected BaseData createDataObject()
  {
    return (new CSVdslConfigProfileData((VdslConfigProfileHandle) createHandle()));
  }

  protected BaseHandle createHandle()
  {
    // A new handle each time, not taken from the selection.
    return (new VdslConfigProfileHandle());
  }

  protected CZFWHierarchy getHierarchy(Map attrList) 
  {
    // These empty panels serve only as titled parents for the CO and CPE groups.
    CZEmptyConfigPanel coRootConfigPanel = new CZEmptyConfigPanel(getDisplayString("CoConfigProfile"));
    CZEmptyConfigPanel cpeRootConfigPanel = new CZEmptyConfigPanel(getDisplayString("CpeConfigProfile"));
    CZSVDSLCoTxBandwidthConfigProfilePanel configProfilePanel = new CZSVDSLCoTxBandwidthConfigProfilePanel(getDialogType(), this);
    // The signal/noise and power panels on each side are constructed from that side's TxBandwidth
    // panel, not from the dialog.
    CZSVDSLCoSignalNoiseConfigProfilePanel coSnConfigPanel = new CZSVDSLCoSignalNoiseConfigProfilePanel(configProfilePanel);
    CZSVDSLCoPowerConfigProfilePanel coPwrConfigPanel = new CZSVDSLCoPowerConfigProfilePanel(configProfilePanel);
    CZSVDSLCpeTxBandwidthConfigProfilePanel cpeConfigProfilePanel = new CZSVDSLCpeTxBandwidthConfigProfilePanel(getDialogType(), this);
    CZSVDSLCpeSignalNoiseConfigProfilePanel cpeSnConfigPanel = new CZSVDSLCpeSignalNoiseConfigProfilePanel(cpeConfigProfilePanel);
    CZSVDSLCpePowerConfigProfilePanel cpePwrConfigPanel = new CZSVDSLCpePowerConfigProfilePanel(cpeConfigProfilePanel);

    // Only in bulk modify, each attribute name on a CO panel becomes the CO display text followed
    // by a space, a dash, a space and the old name. For example, a name X becomes the CO text
    // followed by - X.
    if (isBulkModify()) {
      Vector attrs = configProfilePanel.getAttributes();
      CZFWBaseAttribute attr;

      for (int i = 0; i < attrs.size(); i++) {
        attr = (CZFWBaseAttribute) attrs.get(i);
        attr.setAttributeName(getDisplayString("CO") + " - " + attr.getAttributeName());
      }

      attrs = coSnConfigPanel.getAttributes();
      for (int i = 0; i < attrs.size(); i++) {
        attr = (CZFWBaseAttribute) attrs.get(i);
        attr.setAttributeName(getDisplayString("CO") + " - " + attr.getAttributeName());
      }

      attrs = coPwrConfigPanel.getAttributes();
      for (int i = 0; i < attrs.size(); i++) {
        attr = (CZFWBaseAttribute) attrs.get(i);
        attr.setAttributeName(getDisplayString("CO") + " - " + attr.getAttributeName());
      }

      // The three CPE panels get the same change using the CPE display string.
      attrs = cpeConfigProfilePanel.getAttributes();
      for (int i = 0; i < attrs.size(); i++) {
        attr = (CZFWBaseAttribute) attrs.get(i);
        attr.setAttributeName(getDisplayString("CPE") + " - " + attr.getAttributeName());
      }

      attrs = cpeSnConfigPanel.getAttributes();
      for (int i = 0; i < attrs.size(); i++) {
        attr = (CZFWBaseAttribute) attrs.get(i);
        attr.setAttributeName(getDisplayString("CPE") + " - " + attr.getAttributeName());
      }

      attrs = cpePwrConfigPanel.getAttributes();
      for (int i = 0; i < attrs.size(); i++) {
        attr = (CZFWBaseAttribute) attrs.get(i);
        attr.setAttributeName(getDisplayString("CPE") + " - " + attr.getAttributeName());
      }
    }
    
    // Tree order is the port profile panel at the root, then the CO group with its three panels,
    // then the CPE group with its three.
    CZFWHierarchy h = new CZFWHierarchy();
    h.addChild(CZFWHierarchy.root, new CZSVDSLPortConfigProfilePanel(getDialogType(), attrList, this));
    h.addChild(CZFWHierarchy.root, coRootConfigPanel);
    h.addChild(coRootConfigPanel, configProfilePanel);
    h.addChild(coRootConfigPanel, coSnConfigPanel);
    h.addChild(coRootConfigPanel, coPwrConfigPanel);
    h.addChild(CZFWHierarchy.root, cpeRootConfigPanel);
    h.addChild(cpeRootConfigPanel, cpeConfigProfilePanel);
    h.addChild(cpeRootConfigPanel, cpeSnConfigPanel);
    h.addChild(cpeRootConfigPanel, cpePwrConfigPanel);
    return h;
  }

  protected String getTemplateType()
  {
    return "VdslConfigProfileTemplate";
  }

  protected Vector getDataListForBulkModify()
  {
    // Copies the gathered profiles into a new Vector for bulk modify.
    return new Vector(configProfileData);
  }

  /** Collect CSVdslConfigProfileData objects for bulk modify */
  private void retrieveVdslConfigProfileData()
  {
    BaseHandle parent;
    BaseFilter filter;
    CZSListDelegate delegate;
    Hashtable ht = new Hashtable();
   
    // Maps each Device handle to its ports' ifIndex values joined by commas; for example, ports 4
    // and 9 under device D give D mapped to 4,9.
    for (int i = 0; i < getContext().getItemCount(); i++) 
    {
      CSVdslPhysicalData phydata = (CSVdslPhysicalData) getContext().getSelection(i).getData();
      parent = getContext().getSelection(i).getParentInstance("Device").getHandle();
      if (ht.get(parent) == null) 
        ht.put(parent, phydata.getIfIndex().getCurrentValueAsString());
      else 
      {
        String value = (String) ht.get(parent);
        ht.put(parent, value + "," + phydata.getIfIndex().getCurrentValueAsString());
      } 
    }
    
    // Each device gets its own VdslConfigProfile filter. For device D above, 4 and 9 each become
    // an ifIndex query element with a tab separator, and then one list request is sent.
    for (Enumeration e = ht.keys(); e.hasMoreElements();) 
    {
      parent = (BaseHandle) e.nextElement();
      filter = new BaseFilter("VdslConfigProfile");
      
      StringTokenizer tokens = new StringTokenizer((String) ht.get(parent), ",");
      while (tokens.hasMoreTokens()) 
        filter.setQueryElement("ifIndex", tokens.nextToken(), "\t");
      
      delegate = new CZSListDelegate(parent, filter);
      delegate.setRequestContainer(this);
      delegate.addNotificationListener(new CZFWNotifyListener() 
      {
        public void notify(Object list)
        {
          if (configProfileData == null) 
            configProfileData = (List) list;
          else 
            configProfileData.addAll((List) list);
        }
      });
      // Sends the request; replies reach configProfileData only through the listener.
      delegate.list();
    }
  }
}
