/*
 * A checkbox tree node for one statistic. It keeps a CZFWTableCellAttribute as its node data and
 * label, starts checked, and records the container it belongs to. Its add and addToAttrList
 * methods copy that attribute into collections the caller supplies, but only when isApplicable()
 * is true.
 */
package com.dorvovan.zms.cz.service.perf.dialogs.common;

import com.dorvovan.zms.cz.framework.attributes.CZFWTableCellAttribute;
import com.dorvovan.zms.cz.framework.components.tree.checkbox.CZFWCheckBoxNode;

import java.util.Hashtable;
import java.util.Vector;

public class CZSPerfChoice extends CZFWCheckBoxNode {

	/**
	 * The most Basic Constructor for Leaf level choices
	 * @param attribute The related attribute to the choice
	 * @param container The container that this choice is associated with
	 * @see CZFWTableCellAttribute
	 * @see CZSPerfChoiceContainer
	 */
    public CZSPerfChoice (CZFWTableCellAttribute attribute, CZSPerfChoiceContainer container)
    {
	    // The label is read from the attribute, so the attribute must be non-null here even though
	    // later methods check for null.
	    super(attribute.getLabel(), attribute);
	    setSelected(true);
	    setContainer(container);
    }

    public CZFWTableCellAttribute getAttribute () {
    	return (CZFWTableCellAttribute) getData();
    }

    public void setAttribute(CZFWTableCellAttribute attribute){
        setData(attribute);
    }

    public String getAttributeLabel()
    {
        return getAttribute().getLabel();
    }

	public void setContainer(CZSPerfChoiceContainer container)
	{
		this.container = container;
	}

	public CZSPerfChoiceContainer getContainer()
	{
		return container;
	}

	/**
	 * @param addVector
	 */
	public void add(Vector addVector)
	{
		if(isApplicable())
		{
		    if (getAttribute() != null) {
				addVector.add(getAttribute());
		    }
		}
	}

	public void add(Hashtable addHashtable) {
		if (isApplicable()){
		    if (getAttribute()!=null){
 			    // Keyed by the attribute type's name, so a later choice with the same name
 			    // replaces the earlier entry.
 			    addHashtable.put(getAttribute().getType().getAttrName(),getAttribute());
			}
		}
	}
	/**
	 * Puts the attribute's type, not the attribute itself. Choices belonging to any other
	 * container are skipped, and that match is by object identity.
	 */
	public void addToAttrList(Hashtable ht,CZSPerfChoiceContainer container){
        if (isApplicable()){
            if (getAttribute()!=null && getContainer() == container){
        	    CZFWTableCellAttribute attribute = getAttribute();
				ht.put(attribute.getType().getAttrName(),attribute.getType());
			}
        }
	}


    private CZSPerfChoiceContainer container;


}
