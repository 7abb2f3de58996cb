/*
 * Bulk statistics panel for IP SLA class-of-service entries. retrieveBulkStatsAttrs asks for the
 * device's CSBulkStatsData, filtered by the list filter's object type. receivedMap builds one
 * checkbox tree panel for each stats entry and registers it under a key of the form
 * actionIndex_rdIndex_handleId. It then fills the table. Selecting one row shows that row's tree
 * and hides the others. With several rows selected, updateMultiSelect is called instead.
 * setForAllSelectedRows copies one attribute's checked state into the trees of the other selected
 * rows.
 */
package com.dorvovan.zms.cz.service.perf.bulkStats.panels;

import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.BulkStatsHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.handles.IpSlaCosStatsHandle;
import com.dorvovan.zms.cs.CsData.CSBulkStatsData;
import com.dorvovan.zms.cs.CsData.CSIpSlaCosStatsData;
import com.dorvovan.zms.cs.CsData.CsContainer.StatsAttrInfo;
import com.dorvovan.zms.cz.framework.components.tree.checkbox.CZFWCheckBoxNode;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZListConfigPanel;
import com.dorvovan.zms.cz.service.config.utils.CZSGetDelegate;

import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

public class CZBulkStatsIpSlaByCOSPanel extends CZBulkStatsPanel
{

    public CZBulkStatsIpSlaByCOSPanel(final CZFWContext context, final CZFWPanelContainer container,
              final CZListConfigPanel listPanel)
    {
        super(context, container, listPanel);
    }


    /**
     * Clears the existing table and stats and sets the parent handle before the new request goes
     * out.
     */
    public void setupNewTable(final EntityHandle handle)
    {
        clearTableAndStats();
        setBulkStatsParentHandle(handle);
        retrieveBulkStatsAttrs();
    }

    protected void retrieveBulkStatsAttrs()
    {
       
        CZFWBaseObject device = context.getFirst().getParentInstance("Device");
        DeviceHandle deviceHandle = (DeviceHandle)device.getHandle();
        // The request handle is built from the device that is the "Device" parent of the first
        // context object, with index 0. The child type then limits the reply to the object type of
        // the list filter.
        BulkStatsHandle handle = new BulkStatsHandle(deviceHandle, deviceHandle.getGroup(), 0);
        CSBulkStatsData data = new CSBulkStatsData(handle);
        data.setParentHandle(deviceHandle);
        data.setChildType(listPanel.getFilter().getObjectType());
        CZSGetDelegate getDelegate = new CZSGetDelegate(data);
        // The listener is also called when the request fails. A null reply is only printed and
        // otherwise ignored.
        getDelegate.setNotifyOnError(true);
        getDelegate.setRequestContainer(container);

        // send the received data to receivedMap
        getDelegate.addNotificationListener(new CZFWNotifyListener()
        {
            public void notify(Object obj)
            {
                if (obj != null)
                {
                    receivedMap(obj);
                }
                else
                {
                    System.out.println(" Map is in error");
                    return;
                }
            }
        });

        getDelegate.get();
    }


    /**
     * The reply may be a Vector, in which case only its first element is used, or the data object
     * itself. Each key in the stats table becomes a table row. For example, action index 3, rd
     * index 2 and handle id 7 give the key "3_2_7". Rows come in Hashtable enumeration order,
     * which is unspecified.
     */
    public void receivedMap(Object obj)
    {
        if (obj instanceof Vector)
        {
            Vector tmpV = (Vector) obj;
            map = (CSBulkStatsData) tmpV.get(0);
        }
        else
        {
            map = (CSBulkStatsData) obj;
        }

        Vector datas = new Vector();
        Enumeration e = map.getStatsTable().keys();

        while (e.hasMoreElements())
        {
            CSIpSlaCosStatsData ipslaStatsData = (CSIpSlaCosStatsData) e.nextElement();
            datas.add(ipslaStatsData);
            Vector vec = (Vector) map.getStatsTable().get(ipslaStatsData);

            // Entries with no attribute vector still appear in the table but get no tree panel, so
            // selecting such a row changes nothing.
            if (vec != null)
            {

                CZBulkStatsCheckboxTreePanel attrs = new CZBulkStatsCheckboxTreePanel(vec, this);
                
                attrs.getCheckboxTree().addActionListener(new treeButtonListener());
                
                
                cardPanel.add(ipslaStatsData.getActionIndex() + "_" + ipslaStatsData.getRdIndex()
                          + "_" + ipslaStatsData.getHandle().getHandleId(), attrs);
                getCardLayoutHash().put(
                          ipslaStatsData.getActionIndex() + "_" + ipslaStatsData.getRdIndex() + "_"
                                    + ipslaStatsData.getHandle().getHandleId(), attrs);
                // Each tree starts hidden and is shown only when its row is selected.
                attrs.setVisible(false);
            }
        }

        listPanel.createTable(datas);
        // The listener, if one is set, receives the same list of entries that was passed to the
        // table.
        if (getListener() != null)
        {
            getListener().notify(datas);
        }
        // Called only after every tree panel has been registered and the table has been built.
        saveOriginalBulkStatsData();
    }


    /**
     * obj is the selected row index, cast as an Integer. When more than one row is selected, the
     * multi-select path runs and no panel's visibility changes.
     */
    @SuppressWarnings("unchecked")
    public void notify(final Object obj)
    {

        if (listPanel.getTable().getSelectedRowCount() > 1)
        {
            updateMultiSelect();
            return;
        }
        int row = (Integer) obj;
        CSIpSlaCosStatsData statsData = (CSIpSlaCosStatsData) listPanel.getBaseObjectForRow(row)
                  .getData();

        String ipslaStatsHandle = new StringBuffer().append(statsData.getActionIndex()).append("_")
                  .append(statsData.getRdIndex()).append("_").append(
                            statsData.getHandle().getHandleId()).toString();

        JPanel panel = (JPanel) getCardLayoutHash().get(ipslaStatsHandle);

        if (panel != null)
        {

            // The placeholder is hidden and currentCheckboxTree is updated only when a panel
            // exists for the row. Otherwise the previous state stays on screen.
            dummy.setVisible(false);
            panel.setVisible(true);
            currentCheckboxTree = (CZBulkStatsCheckboxTreePanel) panel;

            Enumeration keys = getCardLayoutHash().keys();
            while (keys.hasMoreElements())
            {
                String h = (String) keys.nextElement();

                try
                {
                    if (!h.equals(ipslaStatsHandle))
                    {
                        JPanel p = (JPanel) getCardLayoutHash().get(h);
                        if (p != null)
                        {
                            p.setVisible(false);
                        }

                    }
                }
                catch (Exception ex)
                {

                }
            }

        }
    }

    
    /**
     * For each selected row other than the one whose tree is current, sets every node whose
     * attribute name equals attrName to selected. Rows with no tree are skipped. For example, with
     * rows 1, 3 and 4 selected and row 3's tree current, only the trees of rows 1 and 4 change.
     */
    @SuppressWarnings("unchecked")
    protected void setForAllSelectedRows(final String attrName, final boolean selected)
    {
        int selectedCount = listPanel.getTable().getSelectedRowCount();
        int[] rows = listPanel.getTable().getSelectedRows();

        for (int i = 0; i < selectedCount; i++)
        {
            CZFWBaseObject obj = listPanel.getBaseObjectForRow(rows[i]);
            CSIpSlaCosStatsData statsData = (CSIpSlaCosStatsData) obj.getData();
            CZBulkStatsCheckboxTreePanel panel = (CZBulkStatsCheckboxTreePanel) getCardLayoutHash()
                      .get(getCosStatsHandleId(statsData));
            if (panel == null || panel == currentCheckboxTree)
            {

                continue;
            }

            // loop through all the attributes and change the displayed
            // state

            Enumeration nodes = ((DefaultMutableTreeNode) panel.getCheckboxTree().getJTree()
                      .getModel().getRoot()).breadthFirstEnumeration();

            while (nodes != null && nodes.hasMoreElements())
            {
                DefaultMutableTreeNode treeNode = (DefaultMutableTreeNode) nodes.nextElement();
                CZFWCheckBoxNode check = (CZFWCheckBoxNode) treeNode.getUserObject();
                StatsAttrInfo treeStatsInfo = (StatsAttrInfo) check.getData();

                // Nodes without StatsAttrInfo are passed over.
                if (treeStatsInfo == null)
                {
                    // we are at the top of tree
                    continue;
                }

                if (attrName.equals(treeStatsInfo.getAttrName()))
                {
                    check.setSelected(selected);
                    ((DefaultTreeModel) panel.getCheckboxTree().getJTree().getModel()).nodeChanged(treeNode);
                }
            }

        }

    }

    /**
     * Builds the same actionIndex_rdIndex_handleId key that receivedMap uses to register panels
     * and notify uses to find them.
     */
    protected String getCosStatsHandleId(CSIpSlaCosStatsData statsData)
    {
        return new StringBuffer().append(statsData.getActionIndex()).append("_").append(
                  statsData.getRdIndex()).append("_").append(statsData.getHandle().getHandleId()).toString();
    }
    
    /**
     * The handle must be an IpSlaCosStatsHandle. The key is built from the handle's own action
     * index, rd index and id, so it finds a panel only when these equal the values that
     * receivedMap took from the stats data.
     */
    protected CZBulkStatsCheckboxTreePanel getCardLayoutHashEntry(BaseHandle handle)
    {
        IpSlaCosStatsHandle statsHandle = (IpSlaCosStatsHandle)handle;
        return (CZBulkStatsCheckboxTreePanel) getCardLayoutHash().get(statsHandle.getActionIndex() + "_"
                + statsHandle.getRdIndex() + "_" + handle.getHandleId());
    
    }
    
    
}
