package com.dorvovan.zms.cz.service.config.dialogs.bridge;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.BridgeLogicalHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.handles.LineGroupHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsData.CSAal5VclAtmEndPointData;
import com.dorvovan.zms.cs.CsData.CSBridgeLogicalData;
import com.dorvovan.zms.cs.CsData.CSEtherPhysicalData;
import com.dorvovan.zms.cs.CsData.CSLineGroupData;
import com.dorvovan.zms.cs.CsData.CSLineGroupEntryData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cz.framework.components.CZFWOptionDialog;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWBridgeLogicalContainer;
import com.dorvovan.zms.cz.framework.model.CZFWPhysical;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.config.dialogs.bridge.common.panels.CZSBridgeInterfaceStatusPanel;
import com.dorvovan.zms.cz.service.config.dialogs.bridge.common.panels.CZSBridgeLogicalConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.panels.CZSInterfaceIdentityPanel;
import com.dorvovan.zms.cz.service.config.dialogs.vlanbridging.panels.CZSStpBindListPanel;
import com.dorvovan.zms.cz.service.config.utils.CZSGetDelegate;
import com.dorvovan.zms.cz.service.list.utils.CZSListRetriever;
import com.dorvovan.zms.cz.service.list.utils.CZSListRetrieverListener;
import com.dorvovan.zms.cz.user.CZUser;

import java.util.List;
import java.util.Map;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JViewport;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

/**
 * A bridge configuration dialog.  This is used by both bridge interface configuration as well
 * as bridge profile configuration (profile flag TRUE)
 */
public class CZSBridgeLogicalConfigDialog extends CZConfigDialog implements CZSListRetrieverListener
{
    /**
     * Config dialog constructor
     *
     * @param context the GUI context
     * @param parentFrame the parent frame
     * @param dType the dialog type (CZDialog.ADD_TYPE, CZDialog.MODIFY_TYPE)
     */
    public CZSBridgeLogicalConfigDialog(CZFWContext context, JFrame parentFrame, int dType)
    {
        // Only the constructors that pass DEF_PREFERENCES set preferences explicitly; this one
        // leaves them to the superclass.
        super(context, parentFrame, dType, "properties.bridgeLogical");
        setCloseAfterAdd(true);

        // figure out if this is under ethernet or pvc
        if (!isTemplate())
            getLineGroupKey();  // sends off a query for lineGroupEntryData

        // set the dialog size
          this.setSize(getWidth() + 50 , 725);
    }


    /**
     * Config dialog constructor
     *
     * @param context the GUI context
     * @param parent the parent dialog
     * @param dType the dialog type (CZDialog.ADD_TYPE, CZDialog.MODIFY_TYPE)
     */
    public CZSBridgeLogicalConfigDialog(CZFWContext context, JDialog parent, int dType)
    {
        super(context, parent, dType, "properties.bridgeLogical", DEF_PREFERENCES);
        setCloseAfterAdd(true);

        // figure out if this is under ethernet or pvc
        if (!isTemplate())
            getLineGroupKey();  // sends off a query for lineGroupEntryData

        // set the dialog size
        this.setSize(getPreferredSize().width, 725);
    }

    /**
     * Create a bridge logical data object for the config dialog.
     *
     * @return bridge data object
     */
    public BaseData createFakeData()
    {
        return new CSBridgeLogicalData();
    }

    /**
     * Create the bridge data object
     *
     * @return bridge data object
     */
    protected BaseData createDataObject()
    {
        return new CSBridgeLogicalData((BridgeLogicalHandle) createHandle());
    }

    /**
     * Creates a handle for add
     *
     * @return a handle
     */
    protected BaseHandle createHandle()
    {
        BridgeLogicalHandle handle = null;

        // A dialogType of 1 takes the add path: a new handle is built under the selected
        // container's device. Any other type reuses the selected object's own handle.
        if (dialogType == CZFWBaseDialog.ADD)
        {
            CZFWBridgeLogicalContainer obj = (CZFWBridgeLogicalContainer) context.getSelection(0);
            // The new interface is created in the user's current group.
            int groupId = CZUser.instance.getCurrentGroup();

            // Create a new handle.
            handle = new BridgeLogicalHandle();
            // The parent handle is the device's handle, not the container's. This assumes the
            // selection has a "Device" ancestor; if it has none, the call chain throws.
            handle.setParentHandle((EntityHandle) obj.getParentInstance("Device").getHandle());
            handle.setGroupId(groupId);
        }
        else
        {
            handle = (BridgeLogicalHandle) context.getSelection(0).getHandle();
        }
        return handle;
    }

    /**
     * Sets the bridge data object with the correct values for the bindings
     * @param dataObject a <code>BaseData</code> type
     */
    protected void setSpecialAttributeValues(BaseData dataObject)
    {
        CSBridgeLogicalData logicalData = (CSBridgeLogicalData) dataObject;

        // Templates have no selected physical entity, so only the admin status is filled in.
        if (isTemplate())
            logicalData.setIfAdminStatus(1);   // to pass validation
        else
        {
            BaseData contextData = context.getSelection(0).getData();
            if (contextData instanceof CSEtherPhysicalData)
            {
                CSEtherPhysicalData etherData = (CSEtherPhysicalData) contextData;
                // For an ethernet parent, the line group key comes from physicalLineGroupKey. That
                // field is set asynchronously by LineGroupRetriever. If the reply has not arrived
                // yet, or failed, the key is still 0.
                logicalData.setLineGroupId(etherData.getLineGroupId().getCurrentValue());   // "equipped" line group
                logicalData.setLineGroupKey(physicalLineGroupKey);
                logicalData.setIfIndex(etherData.getIfIndex().getCurrentValue());  // this is the selected entity's ifIndex
            }
            else if (contextData instanceof CSAal5VclAtmEndPointData)
            {
                CSAal5VclAtmEndPointData pvcData = (CSAal5VclAtmEndPointData) contextData;
                // A PVC parent already carries its own line group key, so no lookup is needed on
                // this path.
                logicalData.setLineGroupId(pvcData.getLineGroupId().getCurrentValue());   // "equipped" line group
                logicalData.setLineGroupKey(pvcData.getLineGroupKey().getCurrentValue());
                logicalData.setVci(pvcData.getVci().getCurrentValue());
                logicalData.setVpi(pvcData.getVpi().getCurrentValue());
                // On a PVC, the PVC's logical ifIndex becomes the lower ifIndex. On ethernet, the
                // physical ifIndex is set as the ifIndex itself.
                logicalData.setLowerIfIndex(pvcData.getLogicalIfIndex().getCurrentValue());  // this is the selected entity's ifIndex
            }
        }
    }

    /**
     * Every flag is true; this is used only by the constructor that has a dialog parent.
     */
    protected static CZBaseConfigDialog.Preferences DEF_PREFERENCES = new CZBaseConfigDialog.Preferences(true, true, true, true, true, true);

    /**
     * Returns the panel hierarchy
     *
     * @param attrList list of HashMaps containing the Attribute Components
     * @return the built hierarchy
     */
    protected CZFWHierarchy getHierarchy(Map attrList)
    {
       // Panels are added in display order: status, identity, the optional STP list, then the
       // config panel.
       CZFWHierarchy h = new CZFWHierarchy();

       if (!isTemplate())
       {
            // this information is good to see
            CZSBridgeInterfaceStatusPanel statusPanel = new CZSBridgeInterfaceStatusPanel(attrList, dialogType, this);
            h.addChild(CZFWHierarchy.root, statusPanel);

            h.addChild(CZFWHierarchy.root, new CZSInterfaceIdentityPanel(attrList, dialogType, this));

            // the STP binding list is only shown when RSTP is enabled
            // the add dialog's selection is the parent port, not a bridge: the new bridge's own value is in attrList
            int rstpEnable = (dialogType == CZFWBaseDialog.ADD) ? ((ZInteger) ((Map) attrList.get("BridgeLogical")).get(CSBridgeLogicalData.RSTP_ENABLE)).getCurrentValue()
                    : ((CSBridgeLogicalData) context.getSelection(0).getData()).getRstpEnable().getCurrentValue();

            if(rstpEnable == 1){
            	h.addChild(CZFWHierarchy.root, new CZSStpBindListPanel(dialogType, getContext(), this));
            }

       }

        /// The bridge logical panel is scrollable
        CZSBridgeLogicalConfigPanel bridgeLogicalPanel = new CZSBridgeLogicalConfigPanel(attrList, getDialogType(), getContext(), this);
        // The field is kept so that nodeSelected can hide the scroll pane along with the card
        // inside it.
        bridgeConfigPane = new JScrollPane(bridgeLogicalPanel);

        h.addChild(CZFWHierarchy.root, bridgeConfigPane);

        return h;
    }

    /**
     * A local funcion to get the lineGroupKey, which is needed for add.
     * It queries the line group entry of the parent physical.
     */
    protected void getLineGroupKey()
    {
        // The lookup runs only on add. On modify, the existing interface already has its line
        // group.
        if (dialogType == CZFWBaseDialog.ADD)
        {
            CZFWBridgeLogicalContainer obj = (CZFWBridgeLogicalContainer) context.getSelection(0);
            CZFWBaseObject parent = obj.getParent();
            // Only a physical parent starts the query. Any other parent leaves
            // physicalLineGroupKey at 0.
            if (parent instanceof CZFWPhysical)  // it should be one of these
            {
                DeviceHandle deviceHandle = (DeviceHandle) parent.getParentInstance("Device").getHandle();
                CSPhysicalData physicalData = (CSPhysicalData) parent.getData();
                listRetriever = new CZSListRetriever(this, this);
                BaseFilter filter = new BaseFilter();
                filter.setType("LineGroupEntry");
                // The query is keyed on the physical's instance key, rendered as a string.
                filter.setQueryElement("physicalKey", physicalData.getInstanceKey().getCurrentValueAsString());
                listRetriever.list(deviceHandle, "LineGroupEntry", filter);
            }
        }
    }

    /**
  * Receive get list responses from the server.
  *
  * @param objectType the object type
  * @param list a list of LineGroupEntryData objects
  */
   public void listReceived(String objectType, List list)
   {
       // A null list is ignored silently, and the line group key stays unset.
       if (list == null)
           return;

       if (objectType.equals("LineGroupEntry"))
       {
           // Exactly one entry is expected. Zero or several entries show an error and stop the
           // chain, so the key stays unset.
           if (list.size() != 1)
           {
               CZFWOptionDialog.showError(new JFrame(), CZRResBundle.getString(
                       "com.dorvovan.zms.cz.service.config.", "properties.error", "lineGroupEntryNotFound"));
           }
           else
           {
               lineGroupEntry = (CSLineGroupEntryData) list.get(0);
               // The line group handle is the parent of the entry's entity handle. A second,
               // asynchronous get then fetches the line group itself.
               LineGroupHandle lineGroupHandle = (LineGroupHandle) lineGroupEntry.getEntityHandle().getParentHandle();
               LineGroupRetriever lineGroupRetriever = new LineGroupRetriever(this, lineGroupHandle);
               lineGroupRetriever.get();
           }
       }
   }

    /**
     * A get delegate that retrieves the line group and stores its key in the dialog.
     */
   private static class LineGroupRetriever extends CZSGetDelegate implements CZFWNotifyListener
   {
       /**
        * Constructor
        * @param dialog the dialog that receives the line group key
        * @param handle the LineGroupHandle
        */
       public LineGroupRetriever(CZSBridgeLogicalConfigDialog dialog, LineGroupHandle handle)
       {
           super(handle);
           this.dialog = dialog;
           this.handle = handle;
           addNotificationListener(this);
       }

       /**
        * Process the line group data object once it has been retrieved from the server
        *
        * @param obj the CSLineGroupData object, or null if it was not found
        */
       public void notify(Object obj)
       {
           // Null shows an error naming the handle. The instanceof check below is false for null,
           // so nothing is stored.
           if (obj == null)
           {
               CZFWOptionDialog.showError(new JFrame(), new StringBuffer().append(CZRResBundle.getString(
                       "com.dorvovan.zms.cz.service.config.", "properties.error", "lineGroupNotFound")).append(" ").append(handle).append(".").toString());
           }
           if (obj instanceof CSLineGroupData)
           {
               CSLineGroupData data = (CSLineGroupData) obj;
               // This writes the outer dialog's field directly. The value is read later, in
               // setSpecialAttributeValues.
               dialog.physicalLineGroupKey = data.getInstanceKey().getCurrentValue();
           }
       }

       private LineGroupHandle handle;
       private final CZSBridgeLogicalConfigDialog dialog;
   }

   /**
    * This stays 0 until the line group reply arrives.
    */
   private long physicalLineGroupKey;

   private CZSListRetriever listRetriever;
   private CSLineGroupEntryData lineGroupEntry;
   private JScrollPane bridgeConfigPane;

    protected boolean showAddWarnings()
    {
        if (isTemplate())
            return true;
        else
        {
            // The warning applies only to real interfaces. Templates always continue without
            // asking.
            String warningStr = "Even though RSTP is enabled on both GIGE and Non-GIGE ports, "+
                                "RSTP will be enabled only on GIGE ports. \nDo you want to continue?";
            return (CZFWOptionDialog.showYesNo(this, warningStr));
        }
    }

    /**
     * The method we override for the node selection process.
     *
     * @param node the newly selected node
     */
   public void nodeSelected(TreeNode node)
   {
       // take the existing cards away from view
       configCard.setVisible(false);

       // The card may sit inside bridgeConfigPane. Hiding the card alone would leave the scroll
       // pane visible.
       if (bridgeConfigPane != null)
           bridgeConfigPane.setVisible(false);

       // find out where the user wants to go
       DefaultMutableTreeNode treeNode = (DefaultMutableTreeNode) node;
       // This checks only the new selection. A category node with an empty panel is redirected
       // below.
       configCard = (CZFWBasePanel) getPanel(treeNode);

       // if the user selects a category leaf node, return them to their former selection
       if (treeNode.getChildCount() > 0 && configCard.isEmptyPanel())
       {
           // If there is no previous node, the empty category panel is shown anyway.
           treeNode = (DefaultMutableTreeNode) treeListener.getOldNode();
           if (treeNode != null)
           {  // go back to where they were
               TreeNode treeNodes[] = treeNode.getPath();
               TreePath treePath = new TreePath(treeNodes);
               // This resets the tree selection and the listener, so the next old node is correct.
               getPanelHierarchy().getTree().setSelectionPath(treePath);
               treeListener.setNodeSelected(treeNode);
               configCard = (CZFWBasePanel) getPanel(treeNode);
           }
       }
       // paint the selected panel
       configCard.setVisible(true);

       // show the correct scrollpane
       if (configCard.getParent() instanceof JViewport)
           configCard.getParent().getParent().setVisible(true);

       // set the name of the panel
       configPanelLabel.setText(configCard.getPanelName());

       // refresh the panel
       treePanel.validate();
       treePanel.repaint();
   }

}
