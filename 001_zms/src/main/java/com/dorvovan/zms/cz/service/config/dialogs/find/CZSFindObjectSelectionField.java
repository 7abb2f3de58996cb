/*
 * A text field that lets the user pick a search scope from a tree of objects rooted at the given
 * object. The constructor installs a model hierarchy whose factory replaces the "card" container
 * with one that builds FindCard nodes. FindCard reports certain card types as leaves, so the tree
 * does not expand below them. The FindFilter rejects those same card types, plus any object
 * without data. A chosen object is shown by its name, and its path is used as its attribute
 * string.
 */
package com.dorvovan.zms.cz.service.config.dialogs.find;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cz.framework.components.CZFWTreeSelectionTextField;
import com.dorvovan.zms.cz.framework.components.tree.CZTTreeSelectionFilter;
import com.dorvovan.zms.cz.framework.model.CZFWBaseContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWCard;
import com.dorvovan.zms.cz.framework.model.CZFWCardContainer;
import com.dorvovan.zms.cz.framework.model.CZFWDefaultHierarchy;
import com.dorvovan.zms.cz.framework.model.CZFWModelFactory;
import com.dorvovan.zms.cz.framework.model.CZFWModelHierarchy;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import javax.swing.JDialog;

public class CZSFindObjectSelectionField extends CZFWTreeSelectionTextField {

	private static final String TITLE = CZRResBundle.getString(
	    "com.dorvovan.zms.cz.service.config.",
	    "properties.findEntities",
	    "Select_Scope");
	
	/**
	 * The hierarchy, the filter and root visibility are all set after the superclass has been
	 * built from the given tree root and title.
	 */
	public CZSFindObjectSelectionField(JDialog parent,
    CZFWBaseObject treeRoot) {
		super(parent,
		    30,
		    5,
		    0,
		    50,
		    treeRoot,
		    getTitle());
		setHierarchy(createHierarchy());
		setFilter(new FindFilter());
		setRootVisible(false);

	}
	
	/**
	 * Delegates entirely to the superclass copy constructor.
	 */
	public CZSFindObjectSelectionField(CZSFindObjectSelectionField that) {
		super(that);
	}

	/**
	 * The cast assumes every tree value is a CZFWBaseObject; any other object throws
	 * ClassCastException.
	 */
	protected String getAttrString(Object obj) {
		CZFWBaseObject baseObj = (CZFWBaseObject)obj;
		return baseObj.getPath();
	}

	protected String getDisplayString(Object o) {
		CZFWBaseObject baseObj = (CZFWBaseObject)o;
		return baseObj.getName();
	}

	/**
	 * Inner (non-static) class, so it can pass the enclosing field to each card container it
	 * creates.
	 */
	private class FindSelectionModelFactory extends CZFWModelFactory {
		@Override
		public CZFWBaseContainer createContainer(String type,
		    CZFWBaseObject parent) {
			// Only the "card" type is replaced; every other type gets the default container. A
			// null type would throw NullPointerException here.
			if (type.equals("card")) {
				return new FindCardContainer(
				    CZSFindObjectSelectionField.this,
				    parent);
			}
			else {
				return super.createContainer(type, parent);
			}
		}
	}

	/**
	 * Links Root to region containers, then adds the default regions and sub-regions. It then
	 * links Device to "card", which the factory above turns into FindCardContainer, and finally
	 * adds the default cards.
	 */
	private CZFWModelHierarchy createHierarchy() {
		CZFWModelHierarchy hierarchy =
		    new CZFWModelHierarchy(
		        new FindSelectionModelFactory());

		hierarchy.addChildContainer("Root", "region");
		CZFWDefaultHierarchy.initRegions(hierarchy);
		CZFWDefaultHierarchy.initSubRegions(hierarchy);
		hierarchy.addChildContainer("Device", "card");
		CZFWDefaultHierarchy.initCards(hierarchy);
		return hierarchy;
	}
	
	/**
	 * Static nested class, so the owning field is passed in explicitly and stored for the cards it
	 * creates.
	 */
	private static class FindCardContainer extends CZFWCardContainer {

		private final CZSFindObjectSelectionField field;
		
		public FindCardContainer(CZSFindObjectSelectionField field, 
				CZFWBaseObject parent) {
			super(parent);
			this.field = field;
		}
		
		/**
		 * Each card instance made by this container is a FindCard that carries the same field
		 * reference.
		 */
		public CZFWBaseObject createInstance(BaseData data, int slot){
			return new FindCard(field, data, this, slot);
		}
	}
	
	private static class FindCard extends CZFWCard {
		
		private final CZSFindObjectSelectionField field;

		public FindCard(CZSFindObjectSelectionField field, 
				BaseData data, 
				CZFWBaseObject parent, 
				int slot) {
			super(data, parent, slot);
			this.field = field;
		}

		/**
		 * Uses the same five card-type checks that FindFilter uses to reject selection, so these
		 * cards are both unselectable and never expanded.
		 */
		public boolean isLeaf() {
			return TypeUtils.isPotsCard(getType()) || 
			TypeUtils.isMxKPotsCard(getType()) ||
			TypeUtils.isMalcUlcsCard(getType()) ||
			TypeUtils.isMtacCard(getType()) ||
			TypeUtils.isMtacFcCard(getType());
		}
	}

	private static String getTitle() {
		return TITLE;
	}
	
	/**
	 * Restricts selection to objects under the Physical, Card and Device super types, and then
	 * applies the per-object checks below.
	 */
	private class FindFilter extends CZTTreeSelectionFilter {
		
		FindFilter() {
			addValidSuperType("Physical");
			addValidSuperType("Card");
			addValidSuperType("Device");
		}

		/**
		 * Returns true only when the object is none of the five excluded card types and has
		 * non-null data.
		 */
		public boolean isAValidType(CZFWBaseObject obj) {
			// POTS, MALC ULCS and MTAC cards and objects without data are not selectable
			if(TypeUtils.isPotsCard(obj.getType())  ||
					TypeUtils.isMxKPotsCard(obj.getType()) ||
					TypeUtils.isMalcUlcsCard(obj.getType()) ||
					TypeUtils.isMtacCard(obj.getType()) ||
					TypeUtils.isMtacFcCard(obj.getType())){
				return false;
			}
			else if(obj.getData()==null){
				return false;
			}
			else {
				return true;
			}
		}
	}
}
