/*
 * Abstract base for DS3 physical nodes that parses the dsx3LineType attribute as an int.
 */
package com.dorvovan.zms.css.CssTree.physical;

/**
 * DS3 physical interface
 */
public abstract class Ds3PhyNode extends PhyNode {

    protected Ds3PhyNode() {
    }

    public int getDs3LineType() {
        return Integer.parseInt((String) attrs.get("dsx3LineType"));
    }
}
