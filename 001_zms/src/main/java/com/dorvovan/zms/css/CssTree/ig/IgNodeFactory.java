/*
 * Converts parsed interface-group records into tree nodes, with one overloaded createNode for each
 * record type. Each method builds an empty node, copies the record's action and attribute table,
 * then the key fields that the node's parent later uses to file it. The returned node has no
 * parent yet; linking is left to the parent's addChild.
 */
package com.dorvovan.zms.css.CssTree.ig;

import com.dorvovan.zms.css.CssParser.ig.ApsChannelRecord;
import com.dorvovan.zms.css.CssParser.ig.ApsGroupRecord;
import com.dorvovan.zms.css.CssParser.ig.Gr303CrvRecord;
import com.dorvovan.zms.css.CssParser.ig.Gr303IgRecord;
import com.dorvovan.zms.css.CssParser.ig.Gr303LineMapRecord;
import com.dorvovan.zms.css.CssParser.ig.ImaRecord;
import com.dorvovan.zms.css.CssParser.ig.V52CChannelRecord;
import com.dorvovan.zms.css.CssParser.ig.V52CPathRecord;
import com.dorvovan.zms.css.CssParser.ig.V52IgRecord;
import com.dorvovan.zms.css.CssParser.ig.V52LinkRecord;
import com.dorvovan.zms.css.CssParser.ig.V52UserPortRecord;

public class IgNodeFactory {

	public static final ApsGroupNode createNode(ApsGroupRecord rec) {
		ApsGroupNode node = new ApsGroupNode();
		node.action = rec.getAction();
		// Only the name is copied; channels join the group afterwards through addChild.
		node.setName(rec.getName());
		node.attrs = rec.getAttrs();
		return node;
	}

	public static final ApsChannelNode createNode(ApsChannelRecord rec) {
		ApsChannelNode node = new ApsChannelNode();
		node.action = rec.getAction();
		node.setName(rec.getName());
		// The channel becomes the array slot in ApsGroupNode.addChild, so it must lie in 0 to 14
		// for that 15-slot array.
		node.setChannel(rec.getChannel());
		node.attrs = rec.getAttrs();
		return node;
	}

	public static final Gr303CrvNode createNode(Gr303CrvRecord rec) {
		Gr303CrvNode node = new Gr303CrvNode();
		node.action = rec.getAction();
		node.setName(rec.getIgName());
		// The crv value is the Integer key under which Gr303IgNode.addChild stores this node.
		node.setCrv(rec.getCrv());
		node.attrs = rec.getAttrs();
		return node;
	}

	public static final Gr303IgNode createNode(Gr303IgRecord rec) {
		Gr303IgNode node = new Gr303IgNode();
		node.action = rec.getAction();
		node.setName(rec.getIgName());
		node.attrs = rec.getAttrs();
		return node;
	}

	public static final Gr303LineMapNode createNode(Gr303LineMapRecord rec) {
		Gr303LineMapNode node = new Gr303LineMapNode();
		node.action = rec.getAction();
		node.setName(rec.getIgName());
		// These two ids form the line key 28 * dsnLgId + channelId, e.g. 2 and 5 give 61; keys
		// stay distinct only while channelId is below 28, since 1 and 28 also give 56, the same as
		// 2 and 0.
		node.setDsnLgId(rec.getDsnLgId());
		node.setChannelId(rec.getChannelId());
		node.attrs = rec.getAttrs();
		return node;
	}

	public static final V52CPathNode createNode(V52CPathRecord rec) {
		V52CPathNode node = new V52CPathNode();
		node.action = rec.getAction();
		node.setName(rec.getIgName());
		node.setPathId(rec.getPathId());
		node.attrs = rec.getAttrs();
		return node;
	}

	public static final V52IgNode createNode(V52IgRecord rec) {
		V52IgNode node = new V52IgNode();
		node.action = rec.getAction();
		node.setName(rec.getIgName());
		node.attrs = rec.getAttrs();
		return node;
	}

	public static final V52LinkNode createNode(V52LinkRecord rec) {
		V52LinkNode node = new V52LinkNode();
		node.action = rec.getAction();
		node.setName(rec.getIgName());
		node.setChannelId(rec.getChannelId());
		node.setDsnLgId(rec.getDsnLgId());
		node.attrs = rec.getAttrs();
		return node;
	}

	public static final V52CChannelNode createNode(V52CChannelRecord rec) {
		V52CChannelNode node = new V52CChannelNode();
		node.action = rec.getAction();
		node.setName(rec.getIgName());
		node.setDsnLgId(rec.getDsnLgId());
		node.setChannelId(rec.getChannelId());
		node.setTimeSlot(rec.getTimeSlot());
		node.attrs = rec.getAttrs();
		return node;
	}

	public static final V52UserPortNode createNode(V52UserPortRecord rec) {
		V52UserPortNode node = new V52UserPortNode();
		node.action = rec.getAction();
		node.setName(rec.getIgName());
		node.setType(rec.getType());
		node.setAddress(rec.getAddress());
		node.attrs = rec.getAttrs();
		return node;
	}

	public static final ImaGroupNode createNode(ImaRecord rec) {
		ImaGroupNode node = new ImaGroupNode();
		node.action = rec.getAction();
		// The index is read straight from the record's field, not a getter; ImaGroupNode later
		// hands it to each link it creates as groupIndex.
		node.index = rec.index;
		node.attrs = rec.getAttrs();
		node.port = rec.getPort();
		return node;
	}
}
