/*
 * Represents one pseudowire standard configuration entry as a tree node under a device node. On
 * execute it rewrites the DS0 bundle attribute from hex text into a reversed bit string before
 * running the action. createData builds the handle from the device parent's group id and a
 * physical handle found by searching the device's cards for a physical node with the same ifIndex.
 * updateAttrs then writes ifIndex and bundleIfIndex and derives the connection type from them.
 * createData must run before updateAttrs, because updateAttrs casts the data it created.
 */
package com.dorvovan.zms.css.CssTree.profile;

import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.PhysicalHandle;
import com.dorvovan.zms.common.handles.PweStdConfigHandle;
import com.dorvovan.zms.common.types.ZBitSet;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cs.CsData.CSPweStdConfigData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssTree.card.CardNode;
import com.dorvovan.zms.css.CssTree.common.IfNode;
import com.dorvovan.zms.css.CssTree.device.DeviceNode;
import com.dorvovan.zms.css.CssTree.physical.PhyNode;

public class PweStdConfigNode extends IfNode {

    public static final String NODE_NAME = "PweStdConfigNode";

    /**
     * Set by ProfileNodeFactory to ifIndex when the record's subPort is zero or below; otherwise
     * it keeps the int default of 0. Compared with ifIndex in updateAttrs.
     */
    public int bundleIfIndex;

    protected PweStdConfigNode() {
        // Starts at 0 until ProfileNodeFactory assigns the record's ifIndex.
        ifIndex = 0;
    }

    public String getNodeName() {
        return NODE_NAME;
    }

    public void execute(NodeAction action) throws CSSException {
        // reformat the DS0 bundle attribute from hex digits to a reversed bit string

        String dsoBundle = getAttrValue("zhonePwBundleDs0Bundle");
        // When the attribute is absent, the attrs map is left unchanged and the action runs on the
        // unmodified attributes.
        if (dsoBundle != null) {
            int size = dsoBundle.length();
            int hexDigitLength = 8;
            // Pads on the left to eight hex digits, because the loop below reads exactly eight
            // characters. For example, "1F" becomes "0000001F".
            dsoBundle = ZString.leftFill(dsoBundle, '0', (8 - size));
            StringBuffer hexStr = new StringBuffer();

            // Puts a colon after every odd index, so "0000001F" becomes "00:00:00:1F:", one group
            // per byte.
            for (int i = 0; i < hexDigitLength; i++) {
                hexStr.append(dsoBundle.charAt(i));
                if (i % 2 != 0) {
                    hexStr.append(":");
                }
            }
            // Drops the trailing colon left by the last odd index, giving "00:00:00:1F".
            hexStr.deleteCharAt(hexStr.length() - 1);
            
            // The colon-separated hex is converted with ":" as the separator.
            StringBuffer binStr = new StringBuffer(ZBitSet.convertHexToBinary(hexStr
                    .toString(), ":"));
            binStr.reverse();
            
            // Replaces the attribute in place, so the action on the next line sees the bit string,
            // not the hex text.
            attrs.put("zhonePwBundleDs0Bundle", binStr.toString());
        } else {
            dsoBundle = "00:00:00:00";
        }

        action.execute(this);
    }

    public final CSEntityData createData() {
        // The parent node's data must already exist and hold a DeviceHandle; otherwise this throws
        // a cast or null error.
        DeviceHandle dH = (DeviceHandle) parent.data.getHandle();

        PweStdConfigHandle handle = new PweStdConfigHandle();

        // set handle attribute values
        handle.setGroupId(dH.getGroupId().getCurrentValue());

        // set parent handle
        handle.setParentHandle(getParentPhysicalHandle());

        // The new handle's parent is the physical handle found by ifIndex, or null when none
        // matches.
        data = new CSPweStdConfigData(handle);
        data.createAllAttributes();

        return data;
    }

    public final void updateAttrs() {
        // Relies on createData having stored a CSPweStdConfigData in data.
        CSPweStdConfigData psc = (CSPweStdConfigData) data;
        psc.setIfIndex(ifIndex);
        // Connection type is 1 when the entry is its own bundle, 3 for an E1 PRI, and 2 otherwise.
        // For example, ifIndex 7 with bundleIfIndex 7 gives 1; with bundleIfIndex 0 it gives 3 or
        // 2.
        psc.setBundleIfIndex(bundleIfIndex);

        // set the attribute connection type based on the ifIndex and
        // bundle ifIndex
        if (bundleIfIndex == ifIndex) {
            psc.setConnectionType(1);
        } else if (psc.isE1PRI()) {
            psc.setConnectionType(3);
        } else {
            psc.setConnectionType(2);
        }
    }

    // Find the instance key of the physical with this ifIndex
    protected long getPhysicalKey(int ifIndex) {
        // Reaches the device through getDeviceNode, unlike getParentPhysicalHandle, which casts
        // the direct parent.
        DeviceNode parentNode = getDeviceNode(this);

        // Falls back to instance key 1 when the device has no cards, or below when no card has a
        // physical node with data for this ifIndex.
        if (parentNode.cardNodes == null) {
            return 1;
        }

        // The first card holding a physical node with data for this ifIndex wins; null card slots
        // are skipped.
        for (int i = 0; i < parentNode.cardNodes.length; i++) {
            CardNode thisCard = parentNode.cardNodes[i];
            if (thisCard == null) {
                continue;
            }

            PhyNode ifNode = thisCard.getPhyNode(ifIndex);
            if (ifNode != null) {

                CSPhysicalData phydata = (CSPhysicalData) ifNode.data;
                if (phydata != null) {
                    return phydata.getInstanceKey().getCurrentValue();
                }
            }
        }
        return 1;
    }

    // Get the parent handle for this PW ( which is a physical Handle)
    protected PhysicalHandle getParentPhysicalHandle() {
        // The parent must be a DeviceNode, or the cast throws ClassCastException.
        DeviceNode parentNode = (DeviceNode) parent;

        // Returns null when the device has no cards, or when no physical node with data matches
        // this ifIndex.
        if (parentNode.cardNodes == null) {
            return null;
        }

        // Loop through all the cards
        for (int i = 0; i < parentNode.cardNodes.length; i++) {
            CardNode thisCard = parentNode.cardNodes[i];
            if (thisCard == null) {
                continue;
            }

            // Check if there is a child physical node with this ifIndex
            PhyNode ifNode = thisCard.getPhyNode(ifIndex);
            // A physical node whose data is still null is passed over, and the search moves on to
            // the next card.
            if (ifNode != null) {

                // Get the parent handle
                CSPhysicalData phydata = (CSPhysicalData) ifNode.data;
                if (phydata != null) {
                    return (PhysicalHandle) phydata.getHandle();
                }
            }
        }

        return null;
    }

}
