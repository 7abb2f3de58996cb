package com.dorvovan.zms.cz.service.dumpRestore;

/**
 * Layers the Dump/Resore specific resources over the standard resources.
 * 
 * 
 */
public interface CZSDumpRestoreResources
{
   // --- "Top Level" Resources
   static final String MENUS = "properties.menus";
   /**
    * Each constant names a resource branch; the value is the sub-bundle suffix passed with the
    * package prefix when looking up strings.
    */
   static final String BUTTONS = "properties.buttons";
   static final String ERROR = "properties.errors";
   
   // --- Dialog Type Resources
   static final String DUMP = "properties.dump";
   static final String RESTORE = "properties.restore";

   // --- Remeber that the Object Instances must be re-definedin
   // you derived Service.java file
   // --- New resources and tags should be added to the Properties File
   // --- For Example:  properties.menus
}
