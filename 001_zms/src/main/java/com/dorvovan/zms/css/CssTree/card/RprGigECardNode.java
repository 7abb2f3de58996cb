/*
 * Configuration-sync tree node for the RPR GigE card family, holding its physical interfaces in
 * one ordered list plus an optional RPR configuration child. Interfaces arrive through the
 * addPhyNode overloads, which make this card their parent, and lookups search the list by ifIndex
 * or by port, type, extension and sub-port. execute walks the list in insertion order. Before
 * ports 2 and 3 of type 6 run, it rewrites their MAU type using the card part number read over
 * SNMP. It refreshes RPR map links after RPR interfaces and runs the RPR configuration last.
 * createData picks the handle and data classes from the card type code.
 */
package com.dorvovan.zms.css.CssTree.card;

import com.adventnet.snmp.beans.SnmpTarget;
import com.adventnet.snmp.mibs.MibOperations;
import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.handles.RprFastGigeCardHandle;
import com.dorvovan.zms.common.handles.RprFastGigeNtCardHandle;
import com.dorvovan.zms.common.handles.RprGigECardHandle;
import com.dorvovan.zms.common.handles.RprGigEG2CardHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.common.utils.MapLinkUtils;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSRprFastGigeCardData;
import com.dorvovan.zms.cs.CsData.CSRprFastGigeNtCardData;
import com.dorvovan.zms.cs.CsData.CSRprGigECardData;
import com.dorvovan.zms.cs.CsData.CSRprGigEG2CardData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssOper.CssException.SyntaxException;
import com.dorvovan.zms.css.CssParser.common.IfTranslateRecord;
import com.dorvovan.zms.css.CssParser.common.InterfaceRecord;
import com.dorvovan.zms.css.CssTree.physical.AtmPhy;
import com.dorvovan.zms.css.CssTree.physical.BondedPhyNode;
import com.dorvovan.zms.css.CssTree.physical.DsOnePhyNode;
import com.dorvovan.zms.css.CssTree.physical.DsOneTdmPhyNode;
import com.dorvovan.zms.css.CssTree.physical.EtherPhyNode;
import com.dorvovan.zms.css.CssTree.physical.NonAtmPhyNode;
import com.dorvovan.zms.css.CssTree.physical.PhyNode;
import com.dorvovan.zms.css.CssTree.physical.PhyNodeFactory;
import com.dorvovan.zms.nws.NwsData.MibCache;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class RprGigECardNode extends UpLinkCardNode implements DsOneCard, NonAtmCard
{
    public static final int MAX_PORTS = 12;
    public static final String NAME = "RprGigECardNode";

    /**
     * Physical interface nodes in insertion order. execute, the lookups and checkProvisionState
     * all read this list, and only its first entry decides the provision state.
     */
    List phyList = new LinkedList();

    /**
     * Optional RPR configuration child set by AddChild; while it is null, execute skips it.
     */
    private RprConfigNode rprConfig;


    // Constructor(s)
    public RprGigECardNode() {}

    protected RprGigECardNode(int numLGs)
    { super(numLGs); }

    public CardNode create()
    {
        return new RprGigECardNode(MAX_PORTS);
    }

    public String getNodeName()
    { return NAME; }

    // Inherited abstract method(s)
    public void execute(NodeAction action) throws CSSException
    {
        // The inherited card work runs before any interface, so every interface executes after its
        // card.
        super.execute(action);

        Iterator it = phyList.iterator();
        while (it.hasNext())
        {
            PhyNode phy = (PhyNode)it.next();

            // Interfaces of type 6 on ports 2 or 3 have their MAU type attribute adjusted first,
            // so they execute with the remapped value. Each such interface costs one SNMP read per
            // execute.
            if ((phy.ifType == 6) && (phy.port == 2 || phy.port == 3))
            {
                gigePreExecute(phy);
            }

            phy.execute(action);

            // After an interface of type 225 executes, the device's RPR map links are refreshed
            // for its ifIndex. This uses the parent's data, which must be a CSDeviceData.
            if (phy.ifType == 225) //rpr
            {
                CSDeviceData devData = (CSDeviceData)parent.data;
                MapLinkUtils.updateRprLinksFromDevice(devData, phy.ifIndex);
            }
        }
        // The RPR configuration runs only after every interface in the list has executed.
        if (rprConfig != null)
            rprConfig.execute(action);
    }


    /**
     * Returns the inherited match for the logical group id when there is one. Otherwise it returns
     * the AAL5 proxy when its lgId matches, and null when neither matches.
     */
    public AtmPhy getAtmPhyByLgId(int lgId)
    {
        AtmPhy phy = super.getAtmPhyByLgId(lgId);
        if (phy != null)
            return phy;

        // check for aal5 proxy
        if (aal5Proxy != null && aal5Proxy.lgId == lgId)
            phy = aal5Proxy;

        return phy;
    }

    public CSEntityData createData()
    {
        ShelfHandle shelfH = createShelfHandle();
        int groupId = shelfH.getGroupId().getCurrentValue();
        RprGigECardHandle h = null;
        RprGigEG2CardHandle g2h = null;
        RprFastGigeCardHandle fh = null;
        RprFastGigeNtCardHandle fnh = null;
        // The card type code selects the handle and data pair: 5041 GigE, 5066 G2, 5090 fast GigE
        // and 5091 fast GigE NT. Each handle is built from the same shelf handle, group id and
        // slot.
        switch(cardDorvovanType)
        {
            case 5041:
                h = new RprGigECardHandle(shelfH, groupId, slot);
                data = new CSRprGigECardData(h);
                break;
            case 5066:
                g2h = new RprGigEG2CardHandle(shelfH, groupId, slot);
                data = new CSRprGigEG2CardData(g2h);
                break;
            case 5090:
                fh = new RprFastGigeCardHandle(shelfH, groupId, slot);
                data = new CSRprFastGigeCardData(fh);
                break;
            case 5091:
                fnh = new RprFastGigeNtCardHandle(shelfH, groupId, slot);
                data = new CSRprFastGigeNtCardData(fnh);
                break;
        }
        data.createAllAttributes();
        return data;
    }

    public short checkProvisionState()
    {
        // Returns 2 when the first interface in the list exists and is provisioned, and 1
        // otherwise, including for an empty list. Later interfaces are not checked.
        short retVal = 1;
        if (phyList.size() > 0)
        {
            PhyNode phyNde = (PhyNode)phyList.get(0);
            if ((phyNde != null) && (phyNde.isProvisioned()))
            {
                retVal = 2;
            }
        }
        return retVal;
    }

    /**
     * Scans the list for the first interface with this ifIndex. When none matches, it falls back
     * to the inherited lookup.
     */
    public PhyNode getPhyNode(int ifIndex)
    {
        PhyNode pNode = null;

        Iterator it = phyList.iterator();
        while (it.hasNext())
        {
            pNode = (PhyNode) it.next();
            if (pNode.ifIndex == ifIndex)
                return pNode;
        }
        return super.getPhyNode(ifIndex);
    }

    /**
     * The shorter overloads fill the missing extension and sub-port with 0, so they match only
     * entries whose ifTypeExt and subPort are 0. For example, getPhyNode(2, 6) finds the port 2
     * entry of type 6 with extension 0 and sub-port 0.
     */
    public PhyNode getPhyNode(int port, int ifType)
    { return getPhyNode(port, ifType, 0, 0); }

    public PhyNode getPhyNode(int port, int ifType, int ifTypeExt)
    { return getPhyNode(port, ifType, ifTypeExt, 0); }

    public PhyNode getPhyNode(int port, int ifType, int ifTypeExt, int subPort)
    {
        // On port 1, serial (33), the AAL5 proxy (53 with extension 2) and the DSP proxy (53 with
        // extension 6) are held in separate fields rather than in the list.
        if (port == 1)
        {
            if (ifType == 33)
                return rs232;
            else if (ifType == 53 && ifTypeExt == 2)
                return aal5Proxy;
            else if (ifType == 53 && ifTypeExt == 6)
                return dspProxy;
        }

        // This path serves any port other than 1, and port 1 types without a dedicated field. The
        // first entry matching all four values wins; with no match the result is null, with no
        // inherited fallback.
        Iterator it = phyList.iterator();
        while (it.hasNext())
        {
            PhyNode pNode = (PhyNode) it.next();
            if (pNode.port == port
                    && pNode.subPort == subPort
                    && pNode.ifType == ifType
                    && pNode.ifTypeExt == ifTypeExt)
                return pNode;
        }
        return null;
    }

    /**
     * The DS1 node is cast to PhyNode before it is parented and appended. Duplicates are not
     * checked, so lookups keep returning the earlier entry for the same key.
     */
    public void addPhyNode(DsOnePhyNode dsOne)
    {
        PhyNode phy = (PhyNode) dsOne;
        phy.setParent(this);
        phyList.add(phy);
    }

    public void addPhyNode(NonAtmPhyNode phyNode)
    {
        phyNode.setParent(this);
        phyList.add(phyNode);
    }

    /**
     * Turns an interface record into a list entry. A type 6 port whose higher layer translates to
     * a type 161 interface becomes a BondedPhyNode with object type Ether_Physical. Any other
     * record becomes a NonAtmPhyNode of the object type mapped from its type and extension. A
     * record with no mapped type is dropped.
     */
    public void addPhyNode(InterfaceRecord record)
    {
        String objType = null;
        int ifType = record.getIfType();
        if (ifType == 6)
        {
            try
            {
                // Finds the interface stacked above this port and its translate record; a missing
                // record leaves objType null, so the port is not treated as bonded.
                long hiIfIndex = getDeviceNode().getHigherLayer(record.ifIndex);
                IfTranslateRecord ifTran = getDeviceNode().getIfTranslate(hiIfIndex);
                if ((ifTran != null) &&
                    (ifTran.getIfType() == 161))
                {
                    objType = "Ether_Physical";
                }
            }
            catch (SyntaxException e)
            {
                // The failed lookup is only traced, and the port then takes the non-bonded path
                // below.
                Debug.trace("ConfigSyncService", 1, "Unable to determine if ethernet port " +
                            record.getIfIndex() + " is in a LinkAgg group.");
            }
        }

        if (objType == null)
        {
            String type = NonAtmPhyNode.getObjectType(
                    record.getIfType(), record.getIfTypeExt());
            if (type != null)
            {
                NonAtmPhyNode node = new NonAtmPhyNode(type);
                PhyNodeFactory.copyFromRecordToNode(record, node);
                addPhyNode(node);
            }
        }
        else
        {
            // Port has been bonded
            BondedPhyNode node = new BondedPhyNode(objType);
            PhyNodeFactory.copyFromRecordToNode(record, node);
            addPhyNode(node);
        }
    }

    public DsOnePhyNode createDsOnePhyNode(int port)
    { return new DsOneTdmPhyNode(); }

    /**
     * The sub-port is ignored. The lookup uses type 18 with extension and sub-port 0, and the
     * entry found must be a DsOnePhyNode for the cast.
     */
    public DsOnePhyNode getDsOnePhyNode(int port, int subPort)
    { return (DsOnePhyNode) getPhyNode(port, 18); }

    public void addPhyNode(EtherPhyNode node)
    {
        node.setParent(this);
        phyList.add(node);
    }

    /**
     * The ifType argument is ignored; the lookup always uses type 6 on the given port.
     */
    public EtherPhyNode getEtherPhyNode(int port, int ifType)
    { return (EtherPhyNode) getPhyNode(port, 6); }

    /**
     * The card attribute dorvovanSysCardLineType must hold a decimal integer string, because
     * parseInt throws on a missing or non-numeric value.
     */
    public int getDsOneLineType()
    {
        String str = (String) attrs.get("dorvovanSysCardLineType");
        return Integer.parseInt(str);
    }

    /**
     * Replaces any earlier RPR configuration child; only one is kept.
     */
    public void AddChild(RprConfigNode node)
    {
        node.setParent(this);
        rprConfig = node;
    }

    public RprConfigNode getRprConfig()
    {
        return rprConfig;
    }

    /**
     * Reads the card version string over SNMP for this card's shelf and slot. It returns null when
     * the reply is absent or carries an error status. It also returns null on any exception,
     * because exceptions are caught and logged here rather than passed to the caller.
     */
    private String getCardPartNumber() throws Exception
    {
        String cardvnStr;
        String CARD_VERSION_NODE = "cardVersion";

        String retString = null;

        try
        {
            MibOperations mibOper = MibCache.getMibs();

            // get card version
            String oidStr = mibOper.getMibNode(CARD_VERSION_NODE).getNumberedOIDString();
            // The instance OID is the cardVersion OID followed by shelf and slot; with shelf 1 and
            // slot 5 it ends in .1.5.
            cardvnStr = oidStr + "." + shelf + "." + slot;

            // The target address and community come from the parent device's data, and the query
            // goes to the standard SNMP port 161.
            CSDeviceData devData = (CSDeviceData)parent.data;
            SnmpTarget cardTargetSNMP = new SnmpTarget();
            cardTargetSNMP.setTargetHost(devData.getDeviceIP().getCurrentValue());
            cardTargetSNMP.setCommunity(devData.getPrefCommName().getCurrentValue());
            cardTargetSNMP.setTargetPort(161);
            cardTargetSNMP.addObjectID(cardvnStr);
            // A reply of another SnmpVar type fails this cast and ends in the catch below, giving
            // null.
            SnmpString reply = (SnmpString)cardTargetSNMP.snmpGetVariable();

            if(reply != null)
            {
                if(((SnmpVar)reply).getError() != 0)
                {
                	retString = null;
                }
                else
                {
                	retString = reply.toString();
                }
            } 
        }
        catch(Exception e)
        {
            Debug.katch("ConfigSyncService", e);
        }
        
        return retString;
    }

    // Remaps the MAU type of gigE ports on cards with part number 800-01363
    private void gigePreExecute(PhyNode phy)
    {
        // A MAU type of 22 becomes 25 and 23 becomes 26; any other value, a null or non-matching
        // part number, or any failure leaves the attribute unchanged.
        try
        {
            String partNumber = getCardPartNumber();
            if(partNumber != null)
            {
                if(partNumber.indexOf("800-01363") != -1)
                {
                    // The attribute must hold an integer string; a missing or non-numeric value
                    // throws, and the catch below leaves it untouched.
                    int mauType = Integer.parseInt((String)phy.attrs.get("dorvovanMauType"));
                    if(mauType == 22)
                    {
                        phy.attrs.remove("dorvovanMauType");
                        phy.attrs.put("dorvovanMauType", Integer.toString(25));
                    }
                    else if(mauType == 23)
                    {
                        phy.attrs.remove("dorvovanMauType");
                        phy.attrs.put("dorvovanMauType", Integer.toString(26));
                    }
                }
            }
        }
        catch(Exception ex)
        {
            Debug.katch("ConfigSyncService", ex);
        }
    }
}
