/*
 * Common type for DS1 nodes that can create a fresh node of their own kind.
 */
package com.dorvovan.zms.css.CssTree.physical;

public interface DsOnePhyNode {

    public static final String IMA_GROUP_INDEX = "dorvovanImaGroupIndex";

    public DsOnePhyNode createDsOnePhyNode();
}
