/*
 * Builds a performance report dialog for an IMA physical group and works out the group's aggregate
 * line speed. The constructor starts a chain of asynchronous lookups. First it lists the ImaLink
 * children of the selection, then the DS1_Physical ports of its Card or Device, then it sends one
 * ifOperStatus request per port whose ifIndex matches a link. The reply callbacks share the fields
 * numOfLinks, linesUp and linesDown. Once the counted replies add up to numOfLinks, processSpeed
 * hands rate times linesUp to a table update listener. Each data request also carries an extra
 * object for the high-capacity octet counters.
 */
package com.dorvovan.zms.cz.service.perf.dialogs.ima.groups;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.BaseResponse;
import com.dorvovan.zms.common.basics.BaseResponseElement;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.handles.ImaGroupHandle;
import com.dorvovan.zms.common.handles.ImaPhysicalGroupHandle;
import com.dorvovan.zms.common.handles.T1PhysicalHandle;
import com.dorvovan.zms.common.types.ZDouble;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsData.CSDS1PhysicalData;
import com.dorvovan.zms.cs.CsData.CSImaLinkData;
import com.dorvovan.zms.cz.framework.attributes.CZFWDoubleTableCellAttribute;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.framework.utils.CZFWParentFrame;
import com.dorvovan.zms.cz.service.base.event.CZSServiceRequest;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponse;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponseListener;
import com.dorvovan.zms.cz.service.list.utils.CZSListDelegate;
import com.dorvovan.zms.cz.service.perf.CZSPerfService;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSBasePerfDialog;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSPerfChoice;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSPerfReportsDialog;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSPerfTableUpdateListener;
import com.dorvovan.zms.cz.service.perf.dialogs.ima.groups.containers.CZSPerfImaPhyGroupCurrentChoiceContainer;
import com.dorvovan.zms.cz.service.perf.dialogs.ima.groups.containers.CZSPerfImaPhyGroupIntervalChoiceContainer;
import com.dorvovan.zms.cz.service.perf.dialogs.ima.groups.containers.CZSPerfImaPhyGroupTotalChoiceContainer;
import com.dorvovan.zms.cz.service.perf.dialogs.physical.common.containers.CZSPerfPhysicalChoiceContainer;
import com.dorvovan.zms.cz.user.CZUser;
import com.dorvovan.zms.ps.PsData.PSData;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.JFrame;

public class CZSPerfImaPhysicalGroupDialog extends CZSPerfReportsDialog
{

    /**
     * The resource bundle name is fixed to properties.imaGroup and type goes straight to the
     * superclass. The link status lookup starts only after super returns, so the counter fields
     * already hold their initial zeros when the first callback can run.
     */
    public CZSPerfImaPhysicalGroupDialog(CZFWContext context, JFrame ancestor, int type)
    {
        super(context, ancestor, "properties.imaGroup", type);
        retrieveIMAGroupLinksStatus();
    }

    /**
     * Turns the selected physical group into an ImaGroupHandle built from the current user's
     * group, the physical group's physical id and its parent handle. The selection at index 0 must
     * hold an ImaPhysicalGroupHandle whose parent is a CardHandle, or the casts throw. With
     * SIMULATING_TREE set, the handle from getFakeHandle is returned instead.
     */
    protected BaseHandle createHandle()
    {
        if (!CZSBasePerfDialog.SIMULATING_TREE)
        {
            ImaPhysicalGroupHandle imaPhyGroupHandle = 
                (ImaPhysicalGroupHandle)getContext().getSelection(0).getHandle();
            ImaGroupHandle imaGroupHandle = new ImaGroupHandle(
                CZUser.instance.getCurrentGroup(),
                imaPhyGroupHandle.getPhysicalId().getCurrentValue(),
                (CardHandle)imaPhyGroupHandle.getParentHandle());
            return imaGroupHandle;
        }
        else
            return (EntityHandle)getFakeHandle();
    }

    /**
     * Interval statistics are reported as unsupported here, and supportsTotalStats does the same
     * for totals.
     */
    public boolean supportsIntervalStats()
    {
        return false;
    }

    public boolean supportsTotalStats()
    {
        return false;
    }

    /**
     * Each call builds a fresh handle through createHandle, so the container is keyed by an
     * ImaGroupHandle rather than the selected physical group handle; only the current-statistics
     * container is returned.
     */
    protected Vector getTreeContainers()
    {
        Vector containers = new Vector(2);
        containers.add(new CZSPerfImaPhyGroupCurrentChoiceContainer(this,
            createHandle(), getResBundlePath(), getResBundleName()));
        return containers;
    }

    /**
     * Same pattern as getTreeContainers, with the interval container and its own fresh handle.
     */
    protected Vector getIntervalTreeContainers()
    {
        Vector containers = new Vector(2);
        containers.add(new CZSPerfImaPhyGroupIntervalChoiceContainer(this,
            createHandle(), getResBundlePath(), getResBundleName()));
        return containers;
    }

    /**
     * Same pattern again, with the total container.
     */
    protected Vector getTotalTreeContainers()
    {
        Vector containers = new Vector(1);
        containers.add(new CZSPerfImaPhyGroupTotalChoiceContainer(this,
            createHandle(), getResBundlePath(), getResBundleName()));
        return containers;
    }

    public void fakeServerRequest()
    {
    }

    /**
     * Handle returned by createHandle and addATMIfDataObjects whenever SIMULATING_TREE is set.
     */
    protected BaseHandle getFakeHandle()
    {
        return new T1PhysicalHandle();
    }

    /* Lists the ImaLink objects under the selected IMA group, then the
     * DS1_Physical ports of the parent Card (or Device when there is no Card).
     * Each port whose ifIndex matches the ifIndex of a link is counted in
     * numOfLinks and saved in an arraylist, whose states are then retrieved.
     */
    private void retrieveIMAGroupLinksStatus()
    {
        CZFWBaseObject obj = this.context.getSelection(0);
        CZFWParentFrame.getFrame();

        BaseFilter filter = new BaseFilter();
        filter.setType("ImaLink");

        CZSListDelegate listDelegate = new CZSListDelegate();
        listDelegate.setFilter(filter);
        listDelegate.setParent(obj.getHandle());
        listDelegate.addNotificationListener(new CZFWNotifyListener()
        {

            public void notify(Object obj)
            {
                // links is replaced on every notification and kept in a field because the nested
                // port listener compares against it. With no links the chain stops here, so no
                // state requests are made and processSpeed never runs.
                links = new Vector();
                links.addAll((List)obj);

                if(links.size() == 0) return;

                // Ports are looked up under the nearest Card ancestor, falling back to the Device
                // when the selection has no Card.
                CZFWBaseObject parentObj = context.getSelection(0)
                    .getParentInstance("Card");

                if (parentObj == null)
                    parentObj = getContext().getSelection(0).getParentInstance("Device");
                CZSListDelegate listDelegate = new CZSListDelegate();

                BaseFilter filter = new BaseFilter();
                filter.setType("DS1_Physical");

                listDelegate.setFilter(filter);
                listDelegate.setParent(parentObj.getHandle());
                listDelegate.addNotificationListener(new CZFWNotifyListener()
                {
                    public void notify(Object obj)
                    {
                        Vector portList = new Vector();
                        portList.addAll((List)obj);
                        ArrayList linkPorts = new ArrayList();

                        // Every port is compared with every link, and each match adds one to
                        // numOfLinks and appends the port. Example: links with ifIndex 5 and 7 and
                        // ports 5, 6, 7 give numOfLinks 2 and linkPorts holding ports 5 and 7.
                        for(int i = 0; i < portList.size(); i++)
                        {
                            CSDS1PhysicalData port = (CSDS1PhysicalData)portList.get(i);
                            int portIfIndex = port.getIfIndex().getCurrentValue();

                            for(int j = 0; j < links.size(); j++)
                            {
                                CSImaLinkData linkData = (CSImaLinkData)links.get(j);

                                if(portIfIndex == linkData.getIfIndex().getCurrentValue())
                                {
                                    numOfLinks++;
                                    linkPorts.add(port);
                                }
                            }
                        }

                        // State requests go out only after the matching loop has finished, so each
                        // reply's completion check compares against the full count of matches.
                        retrieveState(linkPorts);
                    }

                });
                listDelegate.list();
            }

        });
        listDelegate.list();
    }


    /**
     * Picks the per-line bit rate from the type of the first port, then sends one PS_GET_STATS
     * request per port asking only for ifOperStatus. The first port decides the rate for all of
     * them: E1ATM_Physical and E1_Physical give 2048000, and any other type gives 1544000.
     */
    private void retrieveState(ArrayList ports)
    {
        if(((CSDS1PhysicalData)ports.get(0)).getHandle().getTypeAsString().equals("E1ATM_Physical") ||
           ((CSDS1PhysicalData)ports.get(0)).getHandle().getTypeAsString().equals("E1_Physical"))
        {
            /** set the speed to E1 basic rate */           
            rate = 2048000;
        }
        else
        {
            /** set the speed to T1 basic rate */    
            rate = 1544000;
        }
                
        
        Iterator it = ports.iterator();
        while(it.hasNext())
        {
            CSDS1PhysicalData port = (CSDS1PhysicalData)it.next();

            // Each request carries one PSData naming just ifOperStatus for this port's handle, so
            // the first element of the reply holds that port's state.
            Hashtable ht = new Hashtable();
            ht.put("ifOperStatus", new ZInteger("ifOperStatus"));

            Vector data = new Vector();
            EntityHandle hndle = (EntityHandle)port.getHandle();
            data.add(new PSData(hndle, ht));

            CZSServiceRequest request = new CZSServiceRequest(data,
                CZSPerfService.instance().getServiceRequestName());

            CZSPerfService.instance().makeRequest(request,
                new CZSServiceResponseListener()
                {
                    public void update(CZSServiceResponse response)
                    {
                        BaseResponse baseResp = response.getResponse();
                        OperationStatus status = baseResp.getOverallStatus();

                        // An ifOperStatus of 1, which is up in the standard interface MIB, counts
                        // the line as up, and any other value counts it as down. A reply without
                        // overall SUCCESS changes neither counter.
                        if (status.getStatus() == OperationStatus.SUCCESS)
                        {
                            BaseResponseElement element = baseResp.getResponseElement(0);
                            PSData psData = (PSData)element.getObject();
                            int portState = Integer.parseInt(psData
                                .getAttrValue("ifOperStatus"));

                            if (portState == 1)
                                linesUp++;
                            else
                                linesDown++;
                        }

                        // Replies may arrive in any order, and the one that brings linesUp plus
                        // linesDown to numOfLinks triggers processSpeed. Example: three matched
                        // links replying up, down, up reach 3 on the third reply, with linesUp 2.
                        if (numOfLinks == (linesUp + linesDown))
                            processSpeed();
                    }

                }, ZMSRequestTypes.PS_GET_STATS);
        }

    }
    
    /**
     * Aggregate speed is the per-line rate times the number of up lines. For example, two up E1
     * lines give 2048000 * 2 = 4096000 and three up T1 lines give 4632000. The speed and the
     * numRxActLinks and numTxActLinks attribute names go to a CZSPerfTableUpdateListener
     * registered on the notify manager.
     */
    private void processSpeed()
    {
        int speed = rate * linesUp;
        
        
        getNotifyManager().addNotifyListener(
            new CZSPerfTableUpdateListener(this,"numRxActLinks","numTxActLinks",speed));
       
    }

    /**
     * Appends the octet counter data object after whatever the superclass collects.
     */
    protected Vector getDataObjects()
    {
        Vector v = super.getDataObjects();

        addATMIfDataObjects(v);

        return v;
    }
    
    /**
     * Unlike createHandle, this uses the selected physical group handle itself, or the fake handle
     * under SIMULATING_TREE, for a plain physical container. Two ZDouble attributes, ifHCOutOctets
     * and ifHCInOctets, with empty labels go under its root. A data object is appended to v only
     * when makeAttrList returns a non-empty table.
     */
    protected void addATMIfDataObjects(Vector v)
    {
        BaseHandle imaPhyGroupHandle = null;
        if (!CZSBasePerfDialog.SIMULATING_TREE)
            imaPhyGroupHandle = getContext().getSelection(0).getHandle();
        else
            imaPhyGroupHandle = getFakeHandle();

        CZSPerfPhysicalChoiceContainer ifContainer = 
            new CZSPerfPhysicalChoiceContainer(this, imaPhyGroupHandle, getResBundlePath(),
                getResBundleName());

        CZFWHierarchy hierarchy = ifContainer.getContainerHierarchy();
        Vector attrs = new Vector();
        attrs.add(new CZSPerfChoice(new CZFWDoubleTableCellAttribute(new ZDouble("ifHCOutOctets"),
                ""), ifContainer));
        attrs.add(new CZSPerfChoice(new CZFWDoubleTableCellAttribute(new ZDouble("ifHCInOctets"),
                ""), ifContainer));
        hierarchy.addChildren(ifContainer.getRoot(), attrs);
        Hashtable attrList = makeAttrList(hierarchy.getElements());

        if (attrList.size() > 0)
        {
            BaseData data = ifContainer.createDataObject(attrList);
            v.add(data);
        }
        
    }

    public static void main(String[] args)
    {
        new CZSPerfImaPhysicalGroupDialog(null, new JFrame(), 2);
    }


    /**
     * Counts of matched ports reported up and down; their sum is checked against numOfLinks after
     * each reply.
     */
    private int linesUp = 0;
    private int linesDown = 0;
    /**
     * ImaLink data objects from the first listing, read by the nested port listener.
     */
    private Vector links;
    /**
     * Number of port-to-link ifIndex matches, which is how many state replies are expected.
     */
    private int numOfLinks = 0;
    /**
     * Per-line rate in bits per second, set from the first port's type in retrieveState.
     */
    private int rate = 0;
}
