package com.dorvovan.zms.cz.framework.components.tree;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZSimpleType;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cz.framework.components.tree.event.CZFWTreeNodeExpansionCompleteListener;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWCard;
import com.dorvovan.zms.cz.framework.model.CZFWContainer;
import com.dorvovan.zms.cz.framework.model.CZFWInstance;
import com.dorvovan.zms.cz.framework.model.CZFWModelHierarchy;
import com.dorvovan.zms.cz.framework.model.event.CZFWAddListener;
import com.dorvovan.zms.cz.framework.model.event.CZFWDeleteListener;
import com.dorvovan.zms.cz.framework.model.event.CZFWHideListener;
import com.dorvovan.zms.cz.framework.model.event.CZFWModelChangeEvent;
import com.dorvovan.zms.cz.framework.model.event.CZFWModifyListener;
import com.dorvovan.zms.cz.framework.model.templates.CZFWTemplateContainer;
import com.dorvovan.zms.cz.framework.utils.CZFWLog;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

/**
 * Tree node that mirrors one model object and registers itself as that object's add, modify,
 * delete and hide listener, so model events drive tree updates.
 */
public abstract class CZTTreeNode extends DefaultMutableTreeNode implements  CZFWAddListener, CZFWModifyListener, 
                                                                             CZFWDeleteListener, CZFWHideListener 
{    
    private String name;
    protected boolean expanded;

    /**
     * @param userObj the object associated with the node.
     * @param parent the parent of this node (may be null);
     * @param insert boolean to indicate that the node is to inserted into the tree
     */
    public CZTTreeNode(CZFWBaseObject userObj, CZTTreeNode parent, boolean insert) {
        
    	super(userObj);   
    	// The parent field here shadows the one in DefaultMutableTreeNode; it is set even when
    	// insert is false, so getRootNode() works before the node is attached.
    	this.parent = parent;
        
        // Listeners are registered before insertion, so the node already receives model events
        // once the parent holds it.
        initializeModelChangeListeners(userObj);
        
        if (insert && (parent != null) ) {
        	// Appends at the end of the parent's children and does not notify any tree model;
        	// callers that need the view to refresh must fire nodesWereInserted themselves.
        	parent.insert(this, parent.getChildCount());
        }        
    }

    /**
     * @return the associated object.
     */   
    public CZFWBaseObject getBaseObject() {
        return (CZFWBaseObject) getUserObject();        
    }
    
    /**
     * Scan the vector to check for objects that should be auto-expanded.
     * @param newNodes
     */
    protected void processNewNodes(Vector newNodes) {
        for (int i = 0; i < newNodes.size(); i++) {
            CZTTreeNode node = (CZTTreeNode)newNodes.get(i);            
            if (node.getBaseObject().autoExpandMe()) {
            	node.expandNode();
            }	
        }    
    }
    
    /**
     * Finds the sorted insert position of the node among the children and updates the indices.
     * @param node
     * @return int
     */
    protected int getPosition(CZTTreeNode node) {
        int position;
        
        CZFWBaseObject thisObj = getBaseObject();
        
        // Instances, unsorted containers and empty parents always append; the new node's index is
        // left unchanged in these cases.
        if (thisObj instanceof CZFWInstance || thisObj.getSortAttr() == null || children == null || children.size() == 0) {
            position = getChildCount();
        } else {
            boolean found = false;
            
            CZFWBaseObject n = node.getBaseObject();
            
            String sortAttr = ((CZFWContainer)thisObj).getSortAttr();
            // Repeats the null check through the container cast; reaching this line assumes the
            // object is a CZFWContainer.
            if (sortAttr == null) return getChildCount();
            
            ZSimpleType newNodeValue = (ZSimpleType)n.getData().makeDataAttrList().get(sortAttr);
            // A child without the sort attribute is appended without renumbering anyone.
            if (newNodeValue == null) return getChildCount();
            
            // assume the MAX value, this means the new node goes after the last node.
            position = getChildCount();
            // If no existing child sorts after the new node, it keeps this index, which equals the
            // child count.
            node.setIndex(position);
            
            CZTTreeNode treeNode;
            CZFWBaseObject obj;
            
            // Iterates over a copy so the live children list is not touched while indices are
            // rewritten.
            Vector kids = new Vector(children);
            for (int i = 0; i < kids.size(); i++) {
                treeNode = (CZTTreeNode)kids.get(i);
                obj = treeNode.getBaseObject();
                
                ZSimpleType existingNodeValue = (ZSimpleType)obj.getData().makeDataAttrList().get(sortAttr);
                
                // Equal values do not count as less, so a node with a duplicate value goes after
                // the existing ones. Example: values 1,3,5 and new 3 gives position 2, and the 5
                // moves to index 3.
                // A child without the sort attribute sorts after any child that has it.
                if (!found && (existingNodeValue == null || lessThan(newNodeValue, existingNodeValue))) {
                    found = true;
                    position = i;
                    node.setIndex(i);
                    
                    // move up children
                    treeNode.setIndex(i + 1);
                } else {
                    // cannot break (since all children who follow new node need their index incremented)
                    if (found) treeNode.setIndex(treeNode.getIndex() + 1); 
                }
            }
        }
        
        return position;
    }
    
    /**
     * @param newNodeValue
     * @param existingNodeValue
     * @return boolean
     */
    private boolean lessThan(ZSimpleType newNodeValue, ZSimpleType existingNodeValue) {
        // Types other than ZInteger and ZString are never less, so such nodes are always appended.
        // The existing value is cast to the new value's type and must not be null.
        boolean lessThan = false;
        
        if (newNodeValue instanceof ZInteger) {
            int newNodeInt = ((ZInteger)newNodeValue).getCurrentValue();
            int existingNodeInt = ((ZInteger)existingNodeValue).getCurrentValue();
            
            lessThan = (newNodeInt < existingNodeInt);
        } else if (newNodeValue instanceof ZString) {
            String newNodeString = newNodeValue.getCurrentValueAsString();
            String existingNodeString = existingNodeValue.getCurrentValueAsString();
            
            lessThan = (newNodeString.compareTo(existingNodeString) < 0);
        }
        return lessThan;
    }
    
    /**
     * @return the name of this node.
     */
    public String getName() {
        return ((CZFWBaseObject)getUserObject()).getName();
    }

    /**
     * @return the icon that indicates this node is collapsed.
     */
    public ImageIcon getIcon() {
    	return ((CZFWBaseObject)getUserObject()).getSmallIcon();
    }
    
    /**
     * @return the icon that indicates this node is expanded.     
     */
    public ImageIcon getExpandedIcon() {
    	return ((CZFWBaseObject)getUserObject()).getSmallIcon();
    }

    public void expand() {
        setIsCurrentlyExpanded(true);
    	((CZFWBaseObject)getUserObject()).expand();
    }
    
    /**
     * Override this method to full any needed loading in a separate thread.
     * @param e contains the object that triggered the add event
     */
    abstract public void add(CZFWModelChangeEvent e);
    
    /**
     * This method removes the object from the CZTTree.
     * @param e contains the object that is to be removed
     */
    public void delete(CZFWModelChangeEvent e) {
        // Children are detached (and their listeners removed) before this node leaves the model.
        removeAllChildren();
                
        CZFWBaseObject obj = (CZFWBaseObject)getUserObject();
        
        // A hidden node is already out of the model, and a node under a root without a user object
        // is only cleared, not removed.
        if (getParentNode() != null && getParentNode().getUserObject() != null && !obj.isHidden()) {
            getModel().removeNodeFromParent(this);
        } else {
            CZFWLog.level2Trace("Not removing the node "+obj.getName()+" either because the node is hidden or it does not have a parent ");
        }
        
        if (getParentNode() != null || this instanceof CZTRootNode) {
            getModel().nodeChanged(this);
        }
        // The user object is cleared last, because the log line and the model calls above still
        // read it.
        setUserObject(null);
    }

    /**
     * @return true if this container has already expanded.
     */
    public boolean hasExpanded() {
        return expanded;
    }
    
    /**
     * @return the parent node.
     */
    public CZTTreeNode getParentNode() {
        return parent;
    }
    
    /**
     * @param parent the parent node
     */
    public void setParentNode(CZTTreeNode parent) {
        this.parent = parent;        
    }
    
    /**
     * @param expanded //true if container has already expanded
     */
    public void hasExpanded(boolean expanded) {
        this.expanded = expanded;
    }
    
    /**
     * Fired whenever an existing model object has been modified.
     */
    public void modify() {
        updateSelf();
        
        if (this instanceof CZTTreeInstanceNode) { 
            CZFWBaseObject obj = (CZFWBaseObject)getUserObject();
                
            // An instance that turned empty loses its subtree and expansion state, so it can be
            // loaded again later.
            if (obj.getObjectType().equals(CZFWCard.EMPTY)) {
                hasExpanded(false);
                setIsCurrentlyExpanded(false);
                // Need to remove the listeners before removing the children
                Enumeration enumer = preorderEnumeration();
                // Skips this node itself; its own listeners must stay so later modify events still
                // arrive.
                enumer.nextElement();  
                while(enumer.hasMoreElements()) {
                    CZTTreeNode node = (CZTTreeNode)enumer.nextElement();
                    node.removeModelChangeListeners();
                }
                super.removeAllChildren();
                getModel().nodeStructureChanged(this);
                return;
            }
        }
    }
            
    /**
     * Asks the parent recursively until the root node answers.  
     * @return the root node
     */
    protected CZTRootNode getRootNode() {
        // Recurses through the shadowed parent; CZTRootNode must override this, or a node with a
        // null parent throws NullPointerException.
        return parent.getRootNode();
    }
    
    /**
     * @return the JTree
     */
    public JTree getJTree() {
        return getRootNode().getCZTree().getTree();
    }
           
    /**
     * @return the CZTTree
     */
    public CZTTree getCZTTree() {
        return getRootNode().getCZTree();
    }

    /**
     * @return the tree model
     */
    protected CZTTreeModel getModel() {
        return (CZTTreeModel)getJTree().getModel();
    }
    
    /**
     * Tells the model about numChildren consecutive children starting at startingChild, e.g. 3
     * from 2 gives indices 2,3,4, then expands any that ask for it.
     */
    protected void updateTreeModel(int numChildren, int startingChild) {        
                        
        int[] childIndices = new int[numChildren];
        for (int j = 0; j < numChildren; j++) {
            childIndices[j] = startingChild+j;
        }
        
        // Assumes that all of the new nodes were added at the end of the children.
        getModel().nodesWereInserted(this, childIndices);

        for (int i=startingChild; i<startingChild+numChildren; i++) {
            CZTTreeNode node = (CZTTreeNode)getModel().getChild(this, i);
            CZFWBaseObject baseObject = (CZFWBaseObject)node.getUserObject();            
            if (baseObject.autoExpandMe()) {
                node.expandNode();
            }  
        }
    }
    
    /**
     * Removes the model listeners of this node and its descendants, then removes the children.
     */
    public void removeAllChildren() {
        // The preorder walk includes this node, so its own listeners are removed as well as its
        // descendants'.
        Enumeration enumer = preorderEnumeration();
        while(enumer.hasMoreElements()) {
            CZTTreeNode node = (CZTTreeNode)enumer.nextElement();
            node.removeModelChangeListeners();
        }
        
        super.removeAllChildren();    	
    }

    /**
     * Expands this node in the tree.
     */    
    public void expandNode() {
    	javax.swing.tree.TreeNode[] pathToRoot = getPath();
    	TreePath path = new TreePath(pathToRoot);
    	if (!getJTree().isExpanded(path))
    	{
    	    getJTree().expandPath(path);
    	}
    }
    
    public boolean isCurrentlyExpanded() {
        return isCurrentlyExpanded;
    } 
    
    public void setIsCurrentlyExpanded(boolean expanded) {
        // Keeps one step of history, so wasPreviouslyExpanded reports the state before the last
        // change.
        wasPreviouslyExpanded = isCurrentlyExpanded;
        isCurrentlyExpanded = expanded;
    }

    public boolean wasPreviouslyExpanded() {
        return wasPreviouslyExpanded;
    }


    /**
     * Tells the model that this node has changed.
     */ 
    protected void updateSelf() {
        CZFWBaseObject obj = (CZFWBaseObject)getUserObject();
        getModel().nodeChanged(this);
    }
      
    public void addFinishedExpandingListener(CZFWTreeNodeExpansionCompleteListener l) {
        expansionListeners.add(l);
    }    

    public void removeFinishedExpandingListener(CZFWTreeNodeExpansionCompleteListener l) {
        expansionListeners.remove(l);
    }
    
    /**
     * Notifies the registered listeners that this node finished expanding.
     */
    protected void fireFinishedExpandingEvent() {
        ArrayList listeners = new ArrayList(expansionListeners);
        for (int i = 0; i < listeners.size(); i++) {
            CZFWTreeNodeExpansionCompleteListener listener = (CZFWTreeNodeExpansionCompleteListener)listeners.get(i);
            // Iterates over a copy, so a listener may remove itself during the callback.
            if (listener != null) listener.expansionComplete(this);
        }
    }
    
    /** @return boolean */    
    protected boolean shouldProcessAddEvent() {
        
        // assume we should process AddEvent, if:
        // 1. Node has NOT expanded yet  
        // 2. Tree does NOT USE cache
        // 3. This is template object
        return (!hasExpanded() || 
                !getRootNode().getCZTree().useCache() || 
                getUserObject() instanceof CZFWTemplateContainer);  
    }  
    
    /**
     * Returns the first direct child whose object has the given type, or null.
     */
    public CZTTreeNode findChild(String childType) {
        CZTTreeNode foundNode = null;
        int numChildren = getChildCount();
        boolean found = false;
        CZTTreeNode node;
        Enumeration enumer = children();
        for (int i=0; i<numChildren && !found; i++) {
            node = (CZTTreeNode)enumer.nextElement();
            CZFWBaseObject app = (CZFWBaseObject)node.getUserObject();
            if (app.getObjectType().equals(childType)) {
                found = true;
                foundNode = node;
            }
        }         
        return foundNode;
    }   

    /**
     * Walks the direct children like findChild; non-instance objects are cast to CZFWContainer.
     */
    public CZTTreeNode findChildContainers(String containerType) {
        CZTTreeNode foundNode = null;
        int numChildren = getChildCount();
        CZFWBaseObject app = (CZFWBaseObject)getUserObject();
        boolean found = false;
        CZTTreeNode node;
        Enumeration enumer = children();
        for (int i=0; i<numChildren && !found; i++) {
            node = (CZTTreeNode)enumer.nextElement();
            app = (CZFWBaseObject)node.getUserObject();
            //check if it is not an instance but is the container type you are looking for
            if (!app.isInstance() && ((CZFWContainer)app).getModelFactoryType().equals(containerType)) {
                found = true;
                foundNode = node;
            }
         }
         
         return foundNode;
    }     
    
    /**
     * Unregisters this node from all listener lists of its object.
     */
    public void removeModelChangeListeners() {
        CZFWBaseObject userObj = (CZFWBaseObject)getUserObject();
        userObj.removeFromAllListeners(this);
    }
    
    /**
    * Do we need to show the expander sign next to this node?
    */
    public boolean isLeaf() {
        boolean isLeaf = false;
        
        CZFWBaseObject obj = (CZFWBaseObject)getUserObject();
        // Containers always show an expander, even when they have no children.
        if (!obj.isInstance()) {
            isLeaf = false;        
        //If the object is specified to not have children, then it is a leaf 
        } else if (obj.isLeaf()) {
            isLeaf = true; 
        } else {
            CZFWModelHierarchy hier = getRootNode().getListMgr().getHierarchy();
            if (!hier.hasChildren(obj)) {
                isLeaf = true;
            } else {
                Vector vec = hier.getChildContainers(obj);
                //these conditions determine if we need a node, i.e has to be something on the list
                if ( (vec==null) || (vec!=null && vec.isEmpty()) || 
                     (vec!=null && ((String)vec.get(0)).equals("noValidChildren") ) ) { 
                    isLeaf = true;
                } else {
                    isLeaf = false;
                }
            }
        }
        
        return isLeaf;   
    } 
    
    /**
     * Inserts child before the first sibling with a larger index; a sibling with an equal index
     * stops the insert.
     */
    public void addSortedByIndex(CZTTreeNode parent, CZTTreeNode child) {
        int numChildren = getModel().getChildCount(parent);
        boolean inserted = false;
        CZTTreeNode sibling;
        int i = 0;
        for (i = 0; i < numChildren; i++) {
            sibling = (CZTTreeNode)getModel().getChild(parent, i);
            //a sibling with the same index is taken as already present, so nothing is inserted
            if (child.getIndex() == sibling.getIndex()) {
                inserted = true;
                break;
            //if child's index is less/smaller, then insert the new node to the LEFT of the sibling   
            } else if (child.getIndex() < sibling.getIndex()) {
                int index = getModel().getIndexOfChild(parent, sibling);
                getModel().insertNodeInto(child, parent, index);
                inserted = true;
                break;
            }            
        }
            
        //Check in case all of the children have indexes < child, we will loop thru and then the inserted should be false
        //which means that all siblings had indexes < child so it needs to be the new last child
        if (!inserted && child.getIndex() >= i ) {
            getModel().insertNodeInto(child, parent, i);
        }
    }   
    
    /**
     * @param hide -- boolean to determine if it should hide or show the node
     */
    public void hide(boolean hide) {
        // A node without a parent node is neither hidden nor shown.
        CZTTreeNode parent = getParentNode();
        if (parent != null) {
            if (hide) {
                //Only remove the node if it is currently attached to a parent 
                if (getParent() != null) {
                    getModel().removeNodeFromParent(this);
                }
            } else { 
                // Showing re-inserts the node using its stored index, so that index must still
                // reflect its sorted place.
                addSortedByIndex(parent, this);
            }
        }
    }
    
    /**
     * This sets the listeners for all of the node that are added to the tree.
     * @param userObj
     */
    private void initializeModelChangeListeners(CZFWBaseObject userObj) {
        userObj.addAddListener(this);
        userObj.addDeleteListener(this);
        userObj.addModifyListener(this);
        userObj.addHideListener(this);
    }
    
    /**
     * This sets the index (order) of the object. 
     * @param index
     */
    public void setIndex(int index) {
        this.index = index;
    }
    
    /**
     * @return this objects index (order)
     */
    public int getIndex() {
        return index;
    }
    
    /**
     * @return the name of this object
     */
    public String toString() {
        String name = "";
        CZFWBaseObject obj = (CZFWBaseObject) getUserObject();
        if (obj != null){
            name = obj.getName();
            // Slashes are shown as dashes in the tree text.
            name = name.replace('/','-');
        }
        return name;      
    }
    
    private boolean isCurrentlyExpanded = false;
    private boolean wasPreviouslyExpanded = false;
    private CZTTreeNode parent;
    private ArrayList expansionListeners = new ArrayList();
    private int index;
}
