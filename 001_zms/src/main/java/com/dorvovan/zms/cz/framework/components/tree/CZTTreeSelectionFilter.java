/*
 * Keeps two lists of accepted super types and sub types and tests objects against them. With both
 * lists empty every object passes; with only one list filled, that list alone decides; with both
 * filled, a match in either list is enough.
 */
package com.dorvovan.zms.cz.framework.components.tree;

import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;

import java.util.ArrayList;
import java.util.List;

public class CZTTreeSelectionFilter 
{   
    public void addValidSubType(String subType) {
        validSubTypes.add(subType);
    }
    
    public void removeAllTypes() {
        validSubTypes.clear();
        validSuperTypes.clear();
    }
    
    /**
     * List.remove drops only the first matching entry, so a type added twice stays valid until it
     * is removed twice.
     */
    public void removeValidSubType(String subType) {
        validSubTypes.remove(subType);
    }

    public void addValidSuperType(String superType) {
        validSuperTypes.add(superType);
    }
    
    public void removeValidSuperType(String superType) {
        validSuperTypes.remove(superType);
    }
    
    public boolean isAValidSuperType(CZFWBaseObject obj) {
        if (validSuperTypes.contains(obj.getSuperType())) {
            return true;
        }
        return false;
    }
    
    public boolean isAValidSubType(CZFWBaseObject obj) {
        if (validSubTypes.contains(obj.getSubtype())) {
            return true;        
        }
        return false;
    }
    
    /**
     * Example: super types empty and sub types {"A"} gives true for an object whose subtype is "A"
     * and false otherwise.
     */
    public boolean isAValidType(CZFWBaseObject obj) {        
        boolean valid = false;
        if (validSubTypes.size() == 0 && validSuperTypes.size() == 0) {
            valid = true;
        } else if (validSubTypes.size() == 0) {
            if (validSuperTypes.contains(obj.getSuperType())) {
                valid = true;
            }
        } else if (validSuperTypes.size() == 0) {
            if (validSubTypes.contains(obj.getSubtype())) {
                valid = true;
            }
        } else if (isAValidSubType(obj) || isAValidSuperType(obj)) {
            valid = true;
        }
        return valid;
    }   
    
    /**
     * Returns true for any object, whatever the lists hold.
     */
    public boolean validateObject(Object obj) {
        
        return true;
    }
    
    private List validSuperTypes = new ArrayList();
    
    private List validSubTypes = new ArrayList();
}
