package com.dorvovan.zms.common.basics;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Field;

public class ZDump {
    
    public static final int INDENT_SPACE = 4;
    
    private static final int MAX_LOOP = 20;
    
    /**
     * Construct a textual representation of an object for use in debug
     * statements. This returns the object's native toString form.
     * 
     * @param obj object to disect
     * @return String textual rep of object
     */
    public static final String toString(Object obj) {
        // Reflection-based dumping through parseObject is not used here; this is the plain
        // toString.
        return obj.toString();
    }
    
    private static final String parseObject(int level, Object obj){
    	
    	final Class c = obj.getClass();
    	
    	final StringBuffer str = new StringBuffer();
    	
		str.append(c.getName())
            .append(" [\n")
            .append(addSpaces(level));
    	
    	// Walks superclasses up to java.lang.Object, caching its Class in objectClass on first
    	// use; each superclass is dumped one indent level deeper.
    	for (Class sc = c.getSuperclass(); !sc.equals(objectClass == null ? objectClass = classForName("java.lang.Object") : objectClass); sc = sc.getSuperclass()){
    		str.append("Super").append(sc).append(" ");
			str.append(parseFields(sc, obj, level+INDENT_SPACE));
    	}
    	
    	
    	str.append(parseFields(c, obj, level));
    	    	
    	return str.toString();
    }
    
    private static final String parseFields(Class c, Object o, int level){
    	final StringBuffer str = new StringBuffer();
		final Field[] dfs = c.getDeclaredFields();
		try{
		    // If access is refused, the get below throws on non-public fields and that field
		    // prints as "???".
		    AccessibleObject.setAccessible(dfs, true);
		}
		catch(SecurityException e){
		    //Ignore
		}
		Field f = null;
		Object val = null;
		final String s = "";
		for(int i=0; i < dfs.length; i++){
			f = dfs[i];
		    str.append("\n")
		        .append(addSpaces(level))
		        .append(f.getName())
		        .append(" = ");
			try {
				val = f.get(o);
				// Primitives and Strings print as quoted values; other fields recurse into their
				// own fields.
				if  (f.getType().isPrimitive() || f.getType().isInstance(s)){
				    str.append("'").append(val.toString()).append("' ");
				}
				else{
				    // Depth is capped at 80 columns (20 nested levels of 4 spaces) so that cyclic
				    // references end.
				    if(level < 80){
				        str.append(parseObject(level+INDENT_SPACE, val));
				    }
				    else{
				        str.append("Potential recoursion - ending depth parse");
				    }
				}
			}
			catch (Exception e) {
				// A null field value, or one whose access fails, prints as "???" instead of ending
				// the dump.
				str.append("???");
			}	
			// The closing bracket is written only after the last field, so a class with no
			// declared fields gets none.
			if(i == dfs.length-1){
			    str.append("\n")
			        .append(addSpaces(level))
			        .append("]");
			}
		}
		return str.toString();
    }
    
    private static final String addSpaces(int i){
		final StringBuffer s = new StringBuffer();
		for(int j=0; j<i; j++)
			s.append(" ");
		return s.toString();
    }
    
    /**
     * Helper method to look up a class by name
     * @param className
     * @return Class the loaded class
     * @throws NoClassDefFoundError if the class is not found
     */
	static Class classForName(String className) {
	    try {
	        return Class.forName(className);
	    }
	    catch (ClassNotFoundException e) {
	        // Turns the checked exception into an Error so callers need no try block.
	        throw new NoClassDefFoundError(e.getMessage());
	    }
	}
    
	static Class objectClass;
    
}
