package com.dorvovan.zms.cz.framework.utils;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

/**
 * Maps each parent to a table of child types, each holding a Vector of children. An object is a
 * parent only while it has an entry, and equality is by equals/hashCode, so one object can appear
 * under several parents.
 */
public class CZFWHierarchy {
	
//	 This root should be used when an item is added or looking for a parent 
	// or child of an item
	//	 but none has been specified. 
	public static final String root = new String("HierarchyRoot");
	
	
	/**
	 * Keys are parents. Values are Hashtables from child type to Vector of children. Hashtable
	 * rejects null keys, so a null parent is replaced by root before any lookup.
	 */
	private Hashtable hierarchy;
	
	
	/*
	 * Structure of the Hierarchy:
	 * 
	 * key = parent
	 * value = Hashtable (key = childType ex. ACLPORT, ACL, etc)
	 * value = Vector of children
	 */
	public CZFWHierarchy() {
		hierarchy = new Hashtable();
	}
	
	/**
	 * Returns the live table, not a copy, so callers can change the hierarchy through it.
	 */
	public Hashtable getHierarchy() {
		return hierarchy;
	}
	
	/**
	 * @return true if the parent exists in the hierarchy, false if not
	 */
	public boolean isAParent(Object parent) {
		return hierarchy.containsKey(parent);
	}
	
	/**
	 * @param parent - the parent to look at.
	 * @param parentType - the child type to look for.
	 * @return true if the parent exists in the hierarchy and has children of the specified type.
	 */
	public boolean isAParent(Object parent, String parentType) {
		boolean found = false;
		if (isAParent(parent) == true) {
			Hashtable types = (Hashtable)hierarchy.get(parent);
			if (types != null)
				found = types.containsKey(parentType);
		}
		return found;
	}
	
	
	/**
	 * Removes the child from the DEFAULT children of every parent that holds it.
	 *  	
	 * @param child - This is the child to find and remove.
	 */
	public void removeChild(Object child) {
		// Only DEFAULT lists are changed. A child found under another type makes removeChild(key,
		// child) look in DEFAULT, so it stays where it is.
		Enumeration parents = hierarchy.keys();
		while (parents.hasMoreElements()) {
			Object key = parents.nextElement();
			Hashtable types = (Hashtable)hierarchy.get(key);
			if (types != null) {
				Enumeration typesElem = types.keys();
				boolean found = false;
				while (typesElem.hasMoreElements()) {
					Object typeKey = typesElem.nextElement();
					Vector children = (Vector)types.get(typeKey);
					if (children.contains(child) == true)
						removeChild(key, child);
				}
			}
		}
	}
	
	/**
	 * Determines whether the item exists in the CZFWHierarchy, either as a parent or as a child.
	 * @param obj the item to look for
	 * @return true if the item exists
	 */
	public boolean doesItemExist( Object  obj ){
		boolean exists = false;		
		
		/* See if the obj is a parent */
		if( hierarchy.containsKey( obj ) ){
			exists = true;
		} else {
			/* Otherwise look for it as a child */
			Enumeration parents = hierarchy.keys();
			while (parents.hasMoreElements() && (exists == false)) {
				Object parentId = parents.nextElement();
				Hashtable childTypes = (Hashtable)hierarchy.get( parentId );
				if (childTypes != null)
					exists = findInTable( childTypes, obj );
			}
		}		
		return exists;
	}
	
	/**
	 * Attaches addedRoot under origRoot as a DEFAULT child, then copies the DEFAULT subtree of
	 * addedRoot from the other hierarchy.
	 */
	public void addHierarchy(Object origRoot, CZFWHierarchy addedHierarchy, Object addedRoot) {
		addChild(origRoot, addedRoot);
		addHierarchyNodes(addedRoot, addedHierarchy);
	}
	
	/**
	 * Walks only the DEFAULT children of the source. A cycle in the source recurses without end.
	 */
	private void addHierarchyNodes(Object parent, CZFWHierarchy hierarchy) {
		Vector children = hierarchy.getChildren(parent);
		if (children != null) {
			for (int i = 0; i < children.size(); i++) {
				Object child = children.get(i);
				addChild(parent, child);
				if (hierarchy.isAParent(child) == true) {
					addHierarchyNodes(child, hierarchy);
				}
			}
		}
	}
	
	
	/**
	 * Adds the list of children to the parent's children under the specified child type.
	 * Children that already exist there (.equals method) are not added again.
	 * 
	 * @param parent - this is the parent to attach all these children to
	 * @param children - the children to add, of any type
	 * @param childType - this is the type of children that you are adding
	 */
	public void addChildren(Object parent, Vector children, String childType) {
		if (parent == null) 
			parent = (Object)root;

		// Creates the parent entry and the type Vector when they are missing, so adding an empty
		// Vector still makes the parent exist.
		Hashtable types = getTable(parent);
		Vector currentChildren = getVector(types, childType);

		// The contains check keeps each child unique within one type list, but the same child can
		// still sit under another type or parent.
		for (int i = 0; i < children.size(); i++) {
			Object child = children.get(i);
			if (currentChildren.contains(child) == false) {
				currentChildren.addElement(child);
			}
		}
	}
	
	/**
	 * See above method for description... This one just adds a type of Default.
	 */
	public void addChildren(Object parent, Vector newChildren) {
		if (parent == null) 
			parent = (Object)root;
		
		addChildren(parent, newChildren, DEFAULT);
	}
	
	/**
	 * Adds a single child to the parent under the DEFAULT child type.
	 * Example: adding ACLPORT to Addendums.
	 * 
	 * parent - Addendums
	 * child - the object that is added (what the Addendum actually is)
	 */
	public void addChild(Object parent, Object child) {
		if (parent == null) 
			parent = (Object)root;
		addChild(parent, child, DEFAULT);
	}
	
	/**
	 * Removes a particular child from the parent.
	 * Example: Removing an Addendum from a card/component (parent)
	 * @param parent
	 * @param child
	 */
	public void removeChild(Object parent, Object child) {
		if (parent == null || child == null)
			return; 
		
		Vector vec = getChildren(parent, DEFAULT);
		if (vec != null) {
			// vec.remove(child) takes out the first equal element while i still advances, so an
			// adjacent duplicate can be skipped. addChildren normally prevents duplicates.
			for (int i = 0; i < vec.size(); i++){
				Object obj = vec.get(i);
				if (obj.equals(child))
					vec.remove(child);
			}
		}
	}

	/**
	 * Adds a single child to the parent under the specified child type.
	 */
	public void addChild(Object parent, Object newChild, String childType) {
		if (parent == null) 
			parent = (Object)root;
		Vector v = new Vector();
		v.addElement(newChild);
		addChildren(parent, v, childType);
	}
	
	/**
	 * @return the vector of children for a particular childtype, or null if there is none.
	 * The returned vector is the one stored in the hierarchy, so changes to it carry
	 * through the hierarchy.
	 */
	public Vector getChildren(Object parent, String childType) {
		if (parent == null) 
			parent = (Object)root;
		Vector v = null;

		// Never creates an entry, unlike addChildren. A missing parent or type gives null, not an
		// empty Vector.
		Hashtable types = (Hashtable)hierarchy.get(parent);
		if (types != null) {
			v = (Vector)types.get(childType);
		}
		return v;
	}
	
	/**
	 * See above method. This one just gets the Default children.
	 */
	public Vector getChildren(Object parent) {
		if (parent == null) 
			parent = (Object)root;
		return getChildren(parent, DEFAULT);
	}
	
	/**
	 * @return a Vector of objects that are parents of a particular type.
	 * Example get Systems
	 */
	public Vector getParentsOfType(String parentType) {
		Vector v = new Vector();
		
		// A parent with an empty Vector for the type still counts, because only the type key is
		// tested.
		Enumeration parents = hierarchy.keys();
		while (parents.hasMoreElements()) {
			Object key = parents.nextElement();

			if (isAParent(key, parentType) == true) {
				v.addElement(key);
			}
		}
		return v;
	}

	/**
	 * Removes the parent with all its descendants, or, if it is not a parent,
	 * removes it as a child.
	 * @param parent
	 */
	public void remove(Object parent) {
		if (parent == null) 
			parent = (Object)root;
		// A parent's entry is removed with all descendant entries, and it is also taken out of one
		// parent's child list. A non-parent is removed from the first list that holds it.
		if (hierarchy.containsKey(parent) == true) {
			removeParentKey(parent);
		} else {
			removeChildInternal(parent);
		}
	}
	
	/**
	 * Removes the children of the specified type from the parent, along with the
	 * entries of those children that are parents themselves, and then removes the
	 * parent's entry from the hierarchy.
	 */
	public void removeChildren(Object parent, String childType) {
		if (parent == null) 
			parent = (Object)root;
		Hashtable types = (Hashtable)hierarchy.get(parent);
		
		if (types != null) { 
			// Only descendants that are parents lose their entries. Children shared with other
			// parents stay listed there.
			Vector children = (Vector)types.get(childType);
			if (children != null)
				removeChildren(children);
			types.remove(childType);
		}
		
		// Drops the whole parent entry even when other child types remain under it.
		hierarchy.remove(parent);
	}
	
	/**
	 * See above method. This one removes the children of every childType.
	 * @param parent
	 */
	public void removeChildren(Object parent) {
		if (parent == null) 
			parent = (Object)root;
		
		// need to make sure that all the parents underneath the ones
		// that are being deleted get cleaned up as well. Thus the reason
		// for the hashtables and searching of the child keys to make
		// sure that none of them are part of the Hashtable.
		Hashtable types = (Hashtable)hierarchy.get(parent);

		if (types != null) { 
			// The descendant entries of every type are cleared first, then the parent's entry
			// is removed.
			Enumeration childTypes = types.keys();
			
			while (childTypes.hasMoreElements()) {
				String childType = (String)childTypes.nextElement();
				removeChildren((Vector)types.get(childType));
			}
			hierarchy.remove(parent);
		}
	}
	
	/**
	 * Prints the hierarchy to the trace. 
	 */
	public void print() {
		CZFWLog.level1Trace("Hierarchy = " + hierarchy);
	}
	
	
	/**
	 * Showing the root of the tree look here.
	 */
	public JTree getTree(Object showRoot){
		if( showRoot == null ){
			showRoot = (Object)CZFWHierarchy.root;
		}		
		
		return getJTree(showRoot, true);
	}
	
	/**
	 * Hiding the root of the tree look here.
	 */
	public JTree getTree(){
		return getJTree( root, false);
	}
	
	/**
	 * @param parent - underwhich tree should be returned
	 * @return vector of items that live under the parent
	 */
	public Vector getDescendants(Object parent) {
		Vector v = new Vector();
		
		loopOverChildren(v, parent);
		
		return v;
	}
	
	/**
	 * just a recursive call to grab all the decendants.
	 * @param v - list of decendants thru the recursive call
	 * @param parent
	 */
	private void loopOverChildren(Vector v, Object parent) {
		// Collects depth first. A child that is also an ancestor makes this recurse without end.
		Hashtable types = (Hashtable)hierarchy.get(parent);
		
		if (types != null) { 
			Enumeration childTypes = types.keys();
			
			while (childTypes.hasMoreElements()) {
				Object childType = childTypes.nextElement();
				Vector children = (Vector)types.get(childType);
				for (int i = 0; i < children.size(); i++) {
					Object child = children.get(i);
					v.add(child);
					
					if (hierarchy.containsKey(child) == true) {
						loopOverChildren(v, child);
					}
				}
			}
		}
		
	}
	
	
	
	/**
	 * @param showRoot - root node to preceed all nodes
	 * @return JTree constructed from the hierarchy of parent/childs.
	 */
	private JTree getJTree(Object showRoot, boolean showSystemRoot){
		DefaultTreeModel orgModel = getTreeModel(showRoot);
		JTree tree = new JTree(orgModel);
		tree.setRootVisible(showSystemRoot);
		return tree;
	}
	
	/**
	 * @return the DefaultTreeModel built below the specified root.
	 */
	private DefaultTreeModel getTreeModel(Object showRoot){
		// Builds a fresh Swing model each call, so the tree does not follow later changes to the
		// hierarchy.
		DefaultMutableTreeNode orgRoot = new DefaultMutableTreeNode(showRoot);		
		addChildNodes(orgRoot, showRoot );		
		return new DefaultTreeModel(orgRoot);
	}
	
	private boolean findInTable(Hashtable childTypes, Object obj) {
		Enumeration children = childTypes.keys();
		
		boolean found = false;
		while (children.hasMoreElements() && !found) {
			Object childTypeId = children.nextElement();
			Vector v = (Vector)childTypes.get(childTypeId);
			if (v.contains(obj))
				found = true;
		}
		return found;
	}
	
	private Hashtable getTable(Object parent) {
		Hashtable types = null;
		if (hierarchy.containsKey(parent) == true) {
			types = (Hashtable)hierarchy.get(parent);
		} else {
			// create the key because it doesn't exist
			types = new Hashtable();
			hierarchy.put(parent, types);
		}
		return types;
	}
	
	/**
	 * A recursive call to add the children nodes and all their children 
	 * from a perticular parent.
	 * @param parentNode node into which children will be added
	 * @param parent object whose children will be obtained
	 */
	private void addChildNodes(DefaultMutableTreeNode parentNode, Object parent){
		// Same walk as loopOverChildren. A child reachable from two parents gets a separate node
		// under each.
		Hashtable types = (Hashtable)hierarchy.get(parent);
		
		if (types != null) { 
			Enumeration childTypes = types.keys();
			
			while (childTypes.hasMoreElements()) {
				Object childType = childTypes.nextElement();
				Vector children = (Vector)types.get(childType);
				for (int i = 0; i < children.size(); i++) {
					Object child = children.get(i);
					DefaultMutableTreeNode childNode = new DefaultMutableTreeNode(child);
					parentNode.add(childNode);
					if (hierarchy.containsKey(child) == true) {
						addChildNodes( childNode, child);
					}
				}
			}
		}
	}
	
	/**
	 * This instance field is the child type used by every overload that takes no type.
	 */
	private String DEFAULT = "DEFAULT";
	
	/**
	 * @return the Vector stored under the child type, created if it does not exist yet
	 */
	private Vector getVector(Hashtable types, String childType) {
		Vector v = null;
		
		if (types.containsKey(childType) == true)
			v = (Vector)types.get(childType);
		else {
			v = new Vector();
			types.put(childType, v);
		}
		return v;
	}
	
	/**
	 * Internal method called from removeChildren. Removes the entries of the
	 * children that are parents themselves.
	 * @param children
	 */
	private void removeChildren(Vector children) {
		Vector list = new Vector(children);
		for (int i = 0; i < list.size(); i++) {
			Object child = list.get(i);
			if (hierarchy.containsKey(child) == true) {
				// delete the parent
				removeParentKey(child);
			}
		}
	}
	
	/**
	 * Removes the parent's entry and, recursively, the entries of its children,
	 * then removes the parent as a child of another parent.
	 */
	private void removeParentKey(Object parent) {
		// The entry is removed before the recursion, so a cycle stops when it reaches this parent
		// again.
		Hashtable types = (Hashtable)hierarchy.get(parent);
		hierarchy.remove(parent);
		
		if (types != null) { 
			Enumeration childTypes = types.keys();
			
			while (childTypes.hasMoreElements()) {
				Object childType = childTypes.nextElement();
				Vector children = (Vector)types.get(childType);
				for (int i = 0; i < children.size(); i++) {
					Object child = children.get(i);
					if (hierarchy.containsKey(child) == true) {
						removeParentKey(child);
					}
						
				}
			}
			types.clear();
		}
		// Removes the parent from only the first list found, in Hashtable order.
		removeChildInternal(parent);
	}
	
	/**
	 * Stops after the first match. Other lists holding the same child keep it.
	 */
	private void removeChildInternal(Object child) {
		boolean found = false;
		Enumeration parents = hierarchy.keys();
		while (parents.hasMoreElements() && found == false) {
			Object key = parents.nextElement();
			Hashtable types = (Hashtable)hierarchy.get(key);
			if (types != null) {
				Enumeration typesElem = types.keys();
				while (typesElem.hasMoreElements() && found == false) {
					Object typeKey = typesElem.nextElement();
					Vector children = (Vector)types.get(typeKey);
					if (children.contains(child) == true) {
						children.removeElement(child);
						found = true;
					}
				}
			}
		}
	}
	
	/**
	 * Compares the nested tables, so child order within each Vector matters. hashCode is not
	 * overridden to match.
	 */
	public boolean equals(Object obj) {
		boolean bool = false;
		if ((obj != null) && (obj instanceof CZFWHierarchy)) {
			bool = hierarchy.equals(((CZFWHierarchy)obj).getHierarchy());		
		}
		return bool;
	}
	
	public Enumeration getElements() {
		return new HierEnum(hierarchy);
	}
	
	/**
	 * Flattens all children of every parent and type: aTier walks parents, bTier walks type
	 * Vectors, cTier walks children. A child under two parents is returned twice.
	 */
	private class HierEnum
			implements Enumeration
	{

		public boolean hasMoreElements()
		{
			boolean retValue = false;
			// Skips empty Vectors and tables so a true result means nextElement has a value.
			while (cTier != null && cTier.hasMoreElements() == false) 
				nextC();
			
			return cTier != null;
		}

		public Object nextElement()
		{
			Object answer = null;
			// Returns null when exhausted, not NoSuchElementException.
			while (answer == null && cTier != null) {
				if (cTier.hasMoreElements() == false) {
					nextC();
				} else {
					answer = cTier.nextElement();
				}
			}
			return answer;
		}

		private void nextC()
		{
			
			while (bTier != null && bTier.hasMoreElements() == false)
				nextB();
			
			if (bTier != null)
				cTier = ((Vector)bTier.nextElement()).elements();
			else
				cTier = null;
			
		}

		private void nextB()
		{
			if (aTier.hasMoreElements())
				bTier = ((Hashtable)aTier.nextElement()).elements();
			else
				bTier = null;
		}

		private Enumeration aTier;
		private Enumeration bTier;
		private Enumeration cTier;
		
		HierEnum(Hashtable hier)
		{
			aTier = hier.elements();
			if (aTier != null)
				nextB();
			if (bTier != null)
				nextC();
			while (cTier != null && cTier.hasMoreElements() == false) 
				nextC();
		}
	}
	
}
