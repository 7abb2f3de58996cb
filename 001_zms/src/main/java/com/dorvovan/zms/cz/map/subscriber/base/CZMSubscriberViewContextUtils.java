package com.dorvovan.zms.cz.map.subscriber.base;

import com.dorvovan.zms.cz.app.datamgr.CZAppDataMgr;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;

import java.util.List;

/**
 * Static helpers that find subscriber containers and parents relative to a context.
 */
public class CZMSubscriberViewContextUtils {
    /** Returns the object container relative to the context using the current context's level
     * @param context the context for which to return the object container
     * @return the object container relative to the context */
    public static CZFWBaseObject getObjectContainer(CZFWContext context) {
	return getObjectContainer(context, 1);
    }

    /** Returns the object container relative to the context using the current context's level and the given type
     * @param context the context for which to return the object container
     * @param contType the container type
     * @return the object container relative to the context */
    public static CZFWBaseObject getObjectContainer(CZFWContext context, String contType) {
	return getObjectContainer(context, 1, contType);
    }

    /** Returns the object container relative to the context using the given level with a default type
     * @param context the context for which to return the object container
     * @param upLevel the levels to go up from the current context's level
     * @return the object container relative to the context */
    public static CZFWBaseObject getObjectContainer(CZFWContext context, int upLevel) {
	return getObjectContainer(context, upLevel, SUBSCRIBER_CONTAINERS);
    }

    /** Returns the object container relative to the context using the given level
     * @param context the context for which to return the object container
     * @param upLevel the levels to go up from the current context's level
     * @param contType the container type
     * @return the object container relative to the context */
    public static CZFWBaseObject getObjectContainer(CZFWContext context, int upLevel, String contType) {
	// Wraps the single type in a one-element array so the search code is shared.
	String[] contTypes = new String[1];
	contTypes[0] = contType;

	return getObjectContainer(context, upLevel, contTypes);
    }

    /** Returns the object container relative to the context using the given level
     * @param context the context for which to return the object container
     * @param upLevel the levels to go up from the current context's level
     * @param contTypes the container types to be searched
     * @return the object container relative to the context */
    public static CZFWBaseObject getObjectContainer(CZFWContext context, int upLevel, String[] contTypes) {
	// Build the list of possible containers
	List containers = CZAppDataMgr.instance.listCached(getParentObject(context, upLevel));

	// Containers are checked in list order, and the first one whose graphics type matches any
	// requested type is returned. Null means none matched.
	for (int i = 0; i < containers.size(); i++) {
	    CZFWBaseObject c = (CZFWBaseObject)containers.get(i);

	    for (int j = 0; j < contTypes.length; j++)
		if (c.getGraphicsType().equals(contTypes[j]))
		    return c;
	}

	return null;
    }

    /** Returns the "parent" object of the container of the object containing the context, or the selection if it is a subscriber type, using level == 1
     * @param context the context for which to return the parent object
     * @return the parent object */
    public static CZFWBaseObject getParentObject(CZFWContext context) {
	return getParentObject(context, 1);
    }

    /** Returns the "parent" object using the levels
     * @param context the context for which to return the parent object
     * @param upLevel the levels to go up
     * @return the parent object */
    public static CZFWBaseObject getParentObject(CZFWContext context, int upLevel) {
	// A selected Subscriber is its own parent, so upLevel is ignored. Selection 0 must exist.
	if (context.getSelection(0).getObjectType().equals("Subscriber"))
	    return context.getSelection(0); // Level does not apply
	else {
	    CZFWBaseObject o = context.getContainer().getParentInstance();

	    // upLevel 1 stops at the container's parent instance, and each extra level climbs once
	    // more through getNonInstance. An upLevel of 0 or less behaves like 1.
	    for (int i = 1; i < upLevel; i++) {
		o = o.getNonInstance().getParentInstance();
	    }

	    return o;
	}
    }

    /** Verifies that all the devices contained in the container are of the given type
     * @param context the context used to retrieve the container of devices to be checked
     * @param type the type of device to check
     * @return true if all the devices are of the given type, false else */
    public static boolean areContainedDevicesOfType(CZFWContext context, String type) {
	String[] types = new String[] {type};

	return areContainedDevicesOfType(context, types);
    }

    /** Verifies that all the devices contained in the container are of the given types
     * @param context the context used to retrieve the container of devices to be checked
     * @param types the types of device to check
     * @return true if all the devices are of one of the given types, false else */
    public static boolean areContainedDevicesOfType(CZFWContext context, String[] types) {
	// A selection that is not all physical paths has no contained devices and is not of the
	// types, so the factories' OR falls to their selection check. Vacuously true for paths with
	// no devices.
	if (!context.containsOnlyGraphicsTypes("Subscriber_Phys_Path"))
	    return false;

	String[] devGraphicsTypes = getContainedDeviceTypes(context);

	for (int j = 0; j < devGraphicsTypes.length; j++) {
	    boolean found = false;

	    for (int i = 0; i < types.length; i++) {
		if (devGraphicsTypes[j].equals(types[i])) {
		    found = true;
		    break;
		}
	    }

	    if (!found)
		return false;
	}

	return true;
    }

    /** Returns the list of graphics types of the devices contained in the first selected object of the context
     * @param context the context used to retrieve the container of devices
     * @return the list of graphics types of the devices contained in the first selected object of the context */
    public static String[] getContainedDeviceTypes(CZFWContext context) {
	// Make sure the context contains only physical path objects
	if (!context.containsOnlyGraphicsTypes("Subscriber_Phys_Path"))
	    return new String[0];

	List list = CZAppDataMgr.instance.listCached(context.getSelection(0));

	// Returns an empty array rather than null so callers can loop over the result without
	// checking.
	if (list.isEmpty()) return new String[0];

	String[] types = new String[list.size()];
	for (int i = 0; i < types.length; i++) {
	    types[i] = ((CZFWBaseObject)list.get(i)).getGraphicsType();
	}

	return types;
    }

    /**
     * Default container types searched when getObjectContainer is called with a level but no type.
     */
    private final static String[] SUBSCRIBER_CONTAINERS = new String[] {"Subscriber_Phys_Path", "Subscriber_Uplink", "Subscriber_Downlink"};
}
