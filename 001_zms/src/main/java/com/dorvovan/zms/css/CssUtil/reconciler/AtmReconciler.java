package com.dorvovan.zms.css.CssUtil.reconciler;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.cs.CsData.CSATMCidData;
import com.dorvovan.zms.cs.CsData.CSAal2ElcpData;
import com.dorvovan.zms.cs.CsData.CSAal2VclAtmEndPointData;
import com.dorvovan.zms.cs.CsData.CSAal5VclAtmEndPointData;
import com.dorvovan.zms.cs.CsData.CSAtmVpiData;
import com.dorvovan.zms.cs.CsData.CSCesConfigData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSOtherVclAtmEndPointData;
import com.dorvovan.zms.cs.CsData.CSVclAtmEndPointData;
import com.dorvovan.zms.cs.CsData.CSVplAtmEndPointData;
import com.dorvovan.zms.css.CssAction.ActionOper;
import com.dorvovan.zms.css.CssOper.CssException.UpdateException;
import com.dorvovan.zms.css.CssTree.logical.Aal2ElcpNode;
import com.dorvovan.zms.css.CssTree.logical.Aal2PvcNode;
import com.dorvovan.zms.css.CssTree.logical.Aal5PvcNode;
import com.dorvovan.zms.css.CssTree.logical.AtmCidNode;
import com.dorvovan.zms.css.CssTree.logical.AtmNode;
import com.dorvovan.zms.css.CssTree.logical.AtmVpiNode;
import com.dorvovan.zms.css.CssTree.logical.AtmVplNode;
import com.dorvovan.zms.css.CssTree.logical.CesNode;
import com.dorvovan.zms.css.CssTree.logical.OtherPvcNode;
import com.dorvovan.zms.css.CssTree.logical.PvcNode;

/**
 * <code>AtmReconciler</code> reconciles the ATM entities of an ATM port.
 *
 */
public final class AtmReconciler extends Reconciler {

    /**
     * Constructor
     *
     * @param oper an <code>ActionOper</code> value
     * @param baseNode a <code>AtmNode</code> value
     */
    public AtmReconciler(ActionOper oper, AtmNode baseNode) {
        super(oper, baseNode);
    }

    /**
     * Reconcile all PVCs of the given type on an ATM port.
     *
     * @param pvcType is the type of PVC being reconciled.
     * @exception UpdateException if an error occurs reading the groups from the database.
     */
    public void reconcileAtmPvcs(int pvcType) throws UpdateException {
        CSVclAtmEndPointData data = null;
        AtmNode atmNode = null;
        PvcNode node = null;
        String objType = null;
        
        // Only types 3, 4 and 6 are handled, mapping to AAL5, Other and AAL2 PVCs; any other value
        // does nothing.
        switch(pvcType) {
            case 3:
                reconcileAal5Pvcs();
                break;
            case 4:
                reconcileOtherPvcs();
                break;
            case 6:
                reconcileAal2Pvcs();
                break;
        }       
    }

    /**
     * Reconcile all AAL2 PVCs.
     *
     * @exception UpdateException if an error occurs reading the groups from the database.
     */
    public void reconcileAal2Pvcs() throws UpdateException {
        CSAal2VclAtmEndPointData data = null;
        AtmNode atmNode = (AtmNode)baseNode;
        Aal2PvcNode node = null;
        //load objects
        CSEntityData[] dataList = loadChildren("Aal2Vcl_AtmEndPoint");
        //loop through list
        if (dataList != null) {
            for (int i = 0; i < dataList.length; i++) {
                data = (CSAal2VclAtmEndPointData)dataList[i];
                // AAL2 PVCs are matched by the pair VPI and VCI.
                node = atmNode.getAal2Pvc(data.getVpi().getCurrentValue(), data.getVci().getCurrentValue());
                if (node != null) {
                    node.data = data;
                    // Marks the PVC as already present so it is not added.
                    node.action = ZMSRequestTypes.MODIFY;
                    // Nulling a matched record keeps it from being deleted; whatever remains in
                    // the list is removed.
                    dataList[i] = null;
                } //end if
            } //end for
            //call delete
            delete(dataList);
        } //end if
    } //end reconcile AAL2 pvcs
    
    /**
     * Reconcile the Atm Vpis on this atm port
     * 
     * @exception UpdateException if an error occurs reading the groups from the database.
     */ 
    public void reconcileAtmVpis() throws UpdateException {
        CSAtmVpiData data = null;
        AtmNode atmNode = (AtmNode)baseNode;
        AtmVpiNode node = null;
        //load objects
        CSEntityData[] dataList = loadChildren("AtmVpi");
        //loop through list
        if (dataList != null) {
            for (int i = 0; i < dataList.length; i++) {
                data = (CSAtmVpiData)dataList[i];
                // VPIs are matched by VPI number only.
                node = atmNode.getAtmVpi(data.getVpi().getCurrentValue());
                if (node != null) {
                    node.data = data;
                    node.action = ZMSRequestTypes.MODIFY;
                    dataList[i] = null;
                } //end if
            } //end for
            //call delete
            delete(dataList);
        } //end if
    } //end reconcile atm vpis
    
    /**
     * Reconcile Atm Vpls on this atm port
     * 
     * @exception UpdateException if an error occurs reading the groups from the database.
     */ 
    public void reconcileAtmVpls() throws UpdateException {
        CSVplAtmEndPointData data = null;
        AtmNode atmNode = (AtmNode)baseNode;
        AtmVplNode node = null;
        //load objects
        CSEntityData[] dataList = loadChildren("Vpl_AtmEndPoint");
        //loop through list
        if (dataList != null) {
            for (int i = 0; i < dataList.length; i++) {
                data = (CSVplAtmEndPointData)dataList[i];
                // VPLs are matched by VPI only.
                node = atmNode.getAtmVpl(data.getVpi().getCurrentValue());
                if (node != null) {
                    node.data = data;
                    node.action = ZMSRequestTypes.MODIFY;
                    dataList[i] = null;
                } //end if
            } //end for
            //call delete
            delete(dataList);
        } //end if
    } //end reconcile atm vpls

    /**
     * Reconcile all AAL5 PVCs.
     *
     * @exception UpdateException if an error occurs reading the groups from the database.
     */
    public void reconcileAal5Pvcs() throws UpdateException {
        CSAal5VclAtmEndPointData data = null;
        AtmNode atmNode = (AtmNode)baseNode;
        Aal5PvcNode node = null;
        //load objects
        CSEntityData[] dataList = loadChildren("Aal5Vcl_AtmEndPoint");
        //loop through list
        if (dataList != null) {
            for (int i = 0; i < dataList.length; i++) {
                data = (CSAal5VclAtmEndPointData)dataList[i];
                // AAL5 PVCs are matched by the pair VPI and VCI.
                node = atmNode.getAal5Pvc(data.getVpi().getCurrentValue(), data.getVci().getCurrentValue());
                if (node != null) {
                    node.data = data;
                    node.action = ZMSRequestTypes.MODIFY;
                    dataList[i] = null;
                } //end if
            } //end for
            //call delete
            delete(dataList);
        } //end if
    } //end reconcile AAL5 pvcs
    
    
    /**
     * Reconcile all Other PVCs.
     *
     * @exception UpdateException if an error occurs reading the groups from the database.
     */
    public void reconcileOtherPvcs() throws UpdateException {
        CSOtherVclAtmEndPointData data = null;
        AtmNode atmNode = (AtmNode)baseNode;
        OtherPvcNode node = null;
        //load objects
        CSEntityData[] dataList = loadChildren("OtherVcl_AtmEndPoint");
        //loop through list
        if (dataList != null) {
            for (int i = 0; i < dataList.length; i++) {
                data = (CSOtherVclAtmEndPointData)dataList[i];
                // Other PVCs are matched by the pair VPI and VCI.
                node = atmNode.getOtherPvc(data.getVpi().getCurrentValue(), data.getVci().getCurrentValue());
                if (node != null) {
                    node.data = data;
                    node.action = ZMSRequestTypes.MODIFY;
                    dataList[i] = null;
                } //end if
            } //end for
            //call delete
            delete(dataList);
        } //end if
    } //end reconcile other pvcs
    
    /**
     * Reconcile ces.
     *
     * @exception UpdateException if an error occurs reading the ces from the database.
     */
    public void reconcileCes() throws UpdateException {
        CSCesConfigData data = null;
        AtmNode atmNode = (AtmNode)baseNode;
        CesNode node = null;
        //load objects
        CSEntityData[] dataList = loadChildren("CesConfig");
        if (dataList == null) {
            System.out.println("Data list is null");
        } 
        //loop through list
        if (dataList != null) {
            System.out.println("Number of ces in database: " +
                                    dataList.length);
            for (int i = 0; i < dataList.length; i++) {
                data = (CSCesConfigData)dataList[i];
                // CES entries are matched by ifIndex; the messages around this only print to
                // standard output.
                node = atmNode.getCes(data.getIfIndex().getCurrentValue());
                if (node == null) {
                    // Prints the admin status, not the ifIndex used for the lookup.
                    System.out.println("Node not found for: "+data.getIfAdminStatus().getCurrentValue());
                }
                if (node != null) {
                    node.data = data;
                    node.action = ZMSRequestTypes.MODIFY;
                    dataList[i] = null;
                } //end if
            } //end for
            //call delete
            delete(dataList);
        } //end if
    } //end reconcile ces

    /**
     * Reconcile all ATM CIDs.
     *
     * @exception UpdateException if an error occurs reading the groups from the database.
     */
    public void reconcileAtmCids() throws UpdateException {
        CSATMCidData data = null;
        AtmNode atmNode = (AtmNode)baseNode;
        Aal2PvcNode aal2Node = null;
        AtmCidNode node = null;
        BaseFilter filter = new BaseFilter("ATMCid");
        //load objects
        CSEntityData[] dataList = loadChildren("ATMCid");
        //loop through list
        if (dataList != null) {
            for (int i = 0; i < dataList.length; i++) {
                data = (CSATMCidData)dataList[i];
                // A CID is found through its AAL2 PVC (VPI, VCI) and then its own index; if the
                // PVC is absent, the CID record stays in the list and is deleted.
                aal2Node = atmNode.getAal2Pvc(data.getVpi().getCurrentValue(), data.getVci().getCurrentValue());
                if (aal2Node != null) {
                    // The index is looked up only within the matched AAL2 PVC, so equal indexes on
                    // different PVCs do not collide.
                    node = aal2Node.getAtmCid(data.getIndex().getCurrentValue());
                    if (node != null) {
                        node.data = data;
                        node.action = ZMSRequestTypes.MODIFY;
                        dataList[i] = null;
                    } //end if
                } //end if
            } //end for
            //call delete
            delete(dataList);
        } //end if
    } //end reconcile atm cids

    /**
     * Reconcile Aal2 ELCPs.
     *
     * @exception UpdateException if an error occurs reading the groups from the database.
     */
    public void reconcileAal2Elcps() throws UpdateException {
        CSAal2ElcpData data = null;
        AtmNode atmNode = (AtmNode)baseNode;
        Aal2PvcNode aal2Node = null;
        Aal2ElcpNode node = null;
        BaseFilter filter = new BaseFilter("Aal2Elcp");
        //load objects
        CSEntityData[] dataList = loadChildren("Aal2Elcp");
        //loop through list
        if (dataList != null) {
            for (int i = 0; i < dataList.length; i++) {
                data = (CSAal2ElcpData)dataList[i];
                // An ELCP is located through its AAL2 PVC first, then by port id; a record without
                // a matching PVC is deleted.
                aal2Node = atmNode.getAal2Pvc(data.getVpi().getCurrentValue(), data.getVci().getCurrentValue());
                if (aal2Node != null) {
                    node = aal2Node.getAal2Elcp(data.getPortId().getCurrentValue());
                    if (node != null) {
                        node.data = data;
                        node.action = ZMSRequestTypes.MODIFY;
                        dataList[i] = null;
                    } //end if
                } //end if
            } //end for
            //call delete
            delete(dataList);
        } //end if
    } //end reconcile aal2 Elcps

    /**
     * Sub class that implements <code>reconcile</code> method.
     *
     */
    public void reconcile() throws UpdateException {
        // Each step loads and deletes its own object type independently; the child steps for CIDs
        // and ELCPs run after the AAL2 PVC step.
        reconcileCes();
		reconcileAtmVpis();
        reconcileAtmVpls();
        reconcileAal2Pvcs();
        reconcileAal5Pvcs();
        reconcileOtherPvcs();
        reconcileAtmCids();
        reconcileAal2Elcps();
    }

} //end class
