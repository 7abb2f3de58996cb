/*
 * Holds the navigation rules for the model tree: which child container types each parent type has,
 * which children expand automatically, and which child is selected by default when a parent is
 * double-clicked. Parent and child relations live in a CZFWHierarchy owned by each instance. The
 * double-click defaults live in a static map that every instance shares, and initialize seeds it
 * from the constructor. Each lookup that takes a model object checks the object's own type and its
 * super type, so a rule can be registered for an exact type or for a broader type.
 */
package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;

import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

public class CZFWModelHierarchy
{
    /**
     * Category tag passed to addChild and getChildren to mark the child types that autoExpand
     * registers for automatic expansion.
     */
    public static final String EXPAND = "expandChildren";
    public static final String SELECTED_CONTAINER = "selectChild";
    /**
     * Placeholder child name that setNoChildren registers under a parent instead of real child
     * container types.
     */
    public static final String NO_VALID_CHILDREN = "noValidChildren";
    
    CZFWModelFactory factory;
    CZFWHierarchy hierarchy;
    
    public CZFWModelHierarchy() { this(new CZFWModelFactory()); }
    public CZFWModelHierarchy(CZFWModelFactory factory)
    {
        this.factory = factory;
        hierarchy = new CZFWHierarchy();
        // initialize is called from the constructor, so a subclass override runs before that
        // subclass's own field initializers.
        initialize();
    }
    
    public void print(){ hierarchy.print(); }
    
    /**
     * Because this writes to the static selectedChild map, each new hierarchy resets these parent
     * types to their defaults and replaces any value set earlier for the same key.
     */
    protected void initialize()
    {
        // Default child container selected when a parent of the given type is double-clicked.
        selectAfterDoubleClick("BAN_Device", "card");
        
        selectAfterDoubleClick("ZEdgeBH2A_Device", "zedgePhysical");
        selectAfterDoubleClick("ZEdgeH2A_Device", "zedgePhysical");
        selectAfterDoubleClick("ZEdge6200_Device", "zedge6200Physical");
        
        selectAfterDoubleClick("S100AT1_Device", "card");
        selectAfterDoubleClick("S100AE1_Device", "card");
        
        selectAfterDoubleClick("Card", "physical");
        selectAfterDoubleClick("DS3_Card", "t3Physical");
        selectAfterDoubleClick("T3_Physical", "t1Channel");
        
        selectAfterDoubleClick("Customer", "subscriber");
        selectAfterDoubleClick("MALC19_Device", "card");
        selectAfterDoubleClick("MALC23_Device", "card");
        selectAfterDoubleClick("MALC319_Device", "card");
        selectAfterDoubleClick("Mx19_Device", "card");
        selectAfterDoubleClick("Mx23_Device", "card");
        selectAfterDoubleClick("Mx3U_Device", "card");
        selectAfterDoubleClick("Raptor723_Device", "card");
        selectAfterDoubleClick("Raptor719_Device", "card");
        selectAfterDoubleClick("Raptor319_Device", "card");
        selectAfterDoubleClick("Raptor100_Device", "malc100Physical");
        selectAfterDoubleClick("Raptor50_Device", "raptor50Physical");
        selectAfterDoubleClick("MalcRaptorXP_Device", "malc100Physical");
        selectAfterDoubleClick("ZRG_Device", "zrgPhysical");
        selectAfterDoubleClick("EtherXtend_Device", "etherXtendPhysical");
        selectAfterDoubleClick("Physical", "logical");
        selectAfterDoubleClick("ATM_Logical", "vcl");
        selectAfterDoubleClick("Aal2Vcl_AtmEndPoint", "cid");
        selectAfterDoubleClick("Gr303_Ig", "GR303CRV");
    }
    
    public CZFWModelFactory getModelFactory() {
        return factory;
    }
    
    public void setModelFactory(CZFWModelFactory factory) {
        this.factory = factory;
    }
    
    public Vector getChildContainers(String type)
    {
        // Returns null, not an empty Vector, for an unknown type; the object overload relies on
        // that null to fall back to the super type.
        Vector vec = null;
        if(hierarchy.doesItemExist(type))
        {
            vec = hierarchy.getChildren(type);
        }
        return vec;
    }
    //  Convenience Method
    public Vector getChildContainers(CZFWBaseObject obj)
    {
        Vector vec = getChildContainers(obj.getObjectType());
        if(vec == null)
        {
            // If the object's own type is not registered, the super type's children are used; if
            // neither is registered the result is null.
            vec = getChildContainers(obj.getSuperType());
        }
        return vec;
    }
    
    public Vector getTypesToExpand(String objType)
    {
        // Unlike getChildContainers, an unknown type yields an empty Vector rather than null.
        Vector vec = new Vector();
        if(hierarchy.doesItemExist(objType))
            vec = hierarchy.getChildren(objType, EXPAND);
        return vec;
    }
    //  Convenience Method
    public Vector getChildContainers(CZFWBaseObject obj, String category)
    {
        Vector vec = null;
        if(hierarchy.doesItemExist(obj.getObjectType())){
            vec = hierarchy.getChildren(obj.getObjectType(), category);
        }else{
            // The super type is queried whenever the object's own type is absent, without a
            // separate existence check on the super type.
            vec = hierarchy.getChildren(obj.getSuperType(), category);
        }
        
        return vec;
    }
    
    public boolean hasChildren(CZFWBaseObject obj)
    {
        // True if either the object's own type or its super type is registered as a parent.
        return (hierarchy.isAParent(obj.getObjectType()) || hierarchy.isAParent(obj.getSuperType()));
    }
    
    public void autoExpand(String parent, String childContainerType)
    {
        hierarchy.addChild(parent, childContainerType, EXPAND);
    }
    
    public void removeChildContainer(String parent, String childContainerType)
    {
        hierarchy.removeChild(parent, childContainerType);
    }
    
    public void removeChild(String child)
    {
        hierarchy.removeChild(child);
    }
    
    public void selectAfterDoubleClick(String parent, String childContainerType)
    {
        // The map is static, so the rule applies to all CZFWModelHierarchy instances; a later call
        // for the same parent replaces the earlier child type.
        selectedChild.put(parent, childContainerType);
    }
    public void addChildContainer(String parent, String childContainerType)
    {
        hierarchy.addChild(parent, childContainerType);
    }
    public void setNoChildren(String parent)
    {
        // Adds NO_VALID_CHILDREN as a child of the parent, which marks it as having no real child
        // container types.
        hierarchy.addChild(parent, NO_VALID_CHILDREN);
    }
    
    public String getDefaultChildTypeToSelect(String parentType)
    {
        // Returns null when no default is registered for the exact type string.
        return (String)selectedChild.get(parentType);
    }
    public String getDefaultChildTypeToSelect(CZFWBaseObject obj)
    {
        // Checks the exact type's rule first, then lets a region decide through
        // getChildTypeToSelect, then falls back to the super type's rule. For example, a
        // MALC19_Device object gets "card" from its own entry, and a region with no entry for its
        // own type never consults its super type.
        String containerType = (String)selectedChild.get(obj.getObjectType());
        if(containerType!= null) return containerType;
        if(obj instanceof CZFWRegion)
        {
            return obj.getChildTypeToSelect();
        }
        return (String)selectedChild.get(obj.getSuperType());
    }
    
    /**
     * Maps a parent type name to the child container type that is selected on double-click; keys
     * include super type names such as Card and Physical.
     */
    private static Map selectedChild = new HashMap();
}
