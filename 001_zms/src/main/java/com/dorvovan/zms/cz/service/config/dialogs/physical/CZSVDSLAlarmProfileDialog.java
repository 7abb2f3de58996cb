/*
 * Dialog for editing the VDSL alarm profiles of one or more selected VDSL ports, using a single
 * alarm profile panel. Unless it is a template, the constructor groups the selected ports by their
 * parent Device handle. It then sends one list request per device, filtered on that device's
 * ports' ifIndex values. Each reply's notification appends its profiles to one shared list, which
 * getDataListForBulkModify copies into a Vector for the bulk modify path.
 */
package com.dorvovan.zms.cz.service.config.dialogs.physical;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.VdslAlarmProfileHandle;
import com.dorvovan.zms.cs.CsData.CSVdslAlarmProfileData;
import com.dorvovan.zms.cs.CsData.CSVdslPhysicalData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels.CZSVDSLAlarmProfilePanel;
import com.dorvovan.zms.cz.service.list.utils.CZSListDelegate;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JFrame;

@SuppressWarnings("serial")
public class CZSVDSLAlarmProfileDialog extends CZConfigDialog {

  /**
   * Stays null until the first list reply arrives; later replies are appended to the first reply's
   * list.
   */
  private List alarmProfileData;  // single or list of CSVdslAlarmProfileData objects

  public CZSVDSLAlarmProfileDialog(CZFWContext context, JFrame parent, int dialogType) {
    super(context, parent, dialogType, "properties.vdslPort");

    if (!isTemplate()) {
      retrieveVdslAlarmProfileData();
    }
  }

  public BaseData createFakeData() {
    return new CSVdslAlarmProfileData();
  }

  protected BaseData createDataObject() {
    return new CSVdslAlarmProfileData((VdslAlarmProfileHandle) this.createHandle());
  }

  protected BaseHandle createHandle() {
    VdslAlarmProfileHandle handle = null;
    // A fresh handle, not taken from the selection.
    handle = new VdslAlarmProfileHandle();
    return handle;
  }

  protected CZFWHierarchy getHierarchy( Map attrList) {
    CZSVDSLAlarmProfilePanel alarmProfilePanel = new CZSVDSLAlarmProfilePanel(getDialogType(), this);
    CZFWHierarchy h = new CZFWHierarchy();
    h.addChild( CZFWHierarchy.root, alarmProfilePanel);
    return h;
  }

  protected String getTemplateType() {
    return "VdslAlarmProfileTemplate";
  }

  /**
   * Copies the collected profiles into a new Vector.
   */
  protected Vector getDataListForBulkModify() {
    return new Vector( alarmProfileData);
  }

  public static void main(String[] args) {
    new CZSVDSLAlarmProfileDialog( null, new JFrame(), CZFWBaseDialog.MOD);
  }

  /** Collect CSVdslAlarmProfileData objects for bulk configuration */
  private void retrieveVdslAlarmProfileData() {
    BaseHandle parent;
    BaseFilter filter;
    CZSListDelegate delegate;
    Hashtable ht = new Hashtable();
    // Builds a map from each device handle to a comma-joined string of ifIndex values. For
    // example, ports 3 and 7 on device A and port 5 on device B give A mapped to 3,7 and B mapped
    // to 5.
    for (int i = 0; i < getContext().getItemCount(); i++) {
      CSVdslPhysicalData phydata = (CSVdslPhysicalData) getContext().getSelection(i).getData();
      parent = getContext().getSelection(i).getParentInstance("Device").getHandle();
      if (ht.get(parent) == null) {
        ht.put(parent, phydata.getIfIndex().getCurrentValueAsString());
      } else {
        String value = (String) ht.get(parent);
        ht.put(parent, value + "," + phydata.getIfIndex().getCurrentValueAsString());
      }
    }

    // One filter and one list request per device; for device A above, ifIndex values 3 and 7 each
    // become a query element with a tab separator.
    for (Enumeration e = ht.keys(); e.hasMoreElements();) {
      parent = (BaseHandle) e.nextElement();
      filter = new BaseFilter("VdslAlarmProfile");

      StringTokenizer tokens = new StringTokenizer((String) ht.get(parent), ",");
      while (tokens.hasMoreTokens()) {
        filter.setQueryElement("ifIndex", tokens.nextToken(), "\t");
      }
      delegate = new CZSListDelegate(parent, filter);
      delegate.setRequestContainer(this);
      delegate.addNotificationListener(new CZFWNotifyListener() {

        public void notify( Object list) {
          if (alarmProfileData == null) {
            alarmProfileData = (List) list;
          } else {
            alarmProfileData.addAll((List) list);
          }
        }
      });
      // Starts the request; results arrive through the listener above.
      delegate.list();
    }
  }

}
