package com.dorvovan.zms.common.basics;

import java.io.Serializable;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * Operation status, is used to describe the final status of an operation.
 */
public class OperationStatus implements Serializable {

	static final long serialVersionUID = -149514609406813364L;

	/** Definitions for unknown operation status */
	public static final int		OPER_INITIAL = 0;
	public static final int		INITIAL = OPER_INITIAL;
	/** Definitions for successful status */
	public static final int		OPER_SUCCESS = 1;
	/**
	 * The short names are aliases of the OPER_ constants, so either spelling compares equal.
	 */
	public static final int		SUCCESS = OPER_SUCCESS;
	/** Definitions for failure status */
	public static final int		OPER_FAILURE = 2;
	public static final int		FAILURE = OPER_FAILURE;
	/** Definitions for partial failure status */
	public static final int		OPER_PARTIAL_FAILURE = 3;
	public static final int		PARTIAL_FAILURE = OPER_PARTIAL_FAILURE;
	/** Definitions for warning status */
	public static final int		OPER_WARNING = 4;
	public static final int		WARNING = OPER_WARNING;
	/** Some succeeded, some failed */
	public static final int		PARTIAL_SUCCESS = 5;

	/**
	 * These are resource keys, not display text; the part before the first underscore picks the
	 * bundle in getDescription.
	 */
	public static final String	OPER_INITIAL_DESC	    = "COMMON_INITIAL";
	public static final String	INITIAL_DESC	    = "COMMON_INITIAL";
	public static final String	OPER_SUCCESS_DESC	    = "COMMON_SUCCESS";
	public static final String	SUCCESS_DESC	    = "COMMON_SUCCESS";
	public static final String	OPER_PARTIAL_DESC	    = "COMMON_PARTIAL";
	public static final String	PARTIAL_DESC	    = "COMMON_PARTIAL";
	public static final String	OPER_FAILURE_DESC	    = "COMMON_FAILURE";
	public static final String	FAILURE_DESC	    = "COMMON_FAILURE";
	public static final String	OPER_WARNING_DESC	    = "COMMON_WARNING";
	public static final String	WARNING_DESC	    = "COMMON_WARNING";
	public static final String	PWCHANGE_DESC	    = "CHANGE_PASSWORD";
	public static final String	PWWARN_DESC	    = "WARN_PASSWORD";

	/** Default constructor */
	public OperationStatus() {}

	/**
	 * OperationStatus constructor
	 */
	public OperationStatus(ZMSException eObj) {
		setStatus(eObj);
	}

	/**
	 * OperationStatus constructor
	 */
	public OperationStatus(int operStatus, String operDesc) {
		status = operStatus;
		errorName = operDesc;
	}

	/**
	 * OperationStatus constructor
	 */
	public OperationStatus(int operStatus, String operDesc, Vector desc) {
		status = operStatus;
		errorName = operDesc;
		tagList = desc;
	}

	/**
	 * Return the status of this operation.
	 */
	public final int getStatus() {
		return status;
	}

	/**
	 *  Returns true or false depending on whether the operation was a success
	 */
	public final boolean isSuccess() {
		// Only 1 (OPER_SUCCESS) counts as success; PARTIAL_SUCCESS (5) and WARNING (4) return
		// false.
		return status == 1;
	}

	/**
	 * Sets the status of this operation.
	 */
	public final void setStatus(int operStatus) {
		status = operStatus;
	}

	/**
	 * Sets fields from the status in the ZMSException object passed in.  
	 * The status is set to 2; if no error name is available, errorName
	 * is set to "COMMON_FAILURE".
	 */
	public final void setStatus(ZMSException eObj){
		if (eObj != null) {
			OperationStatus d = eObj.getStatus();
			if (d != null) {
				// Any exception passed in marks this status as failure, whatever status the
				// exception's own OperationStatus carried.
				status = 2;
				// NOTE: errorName must have a valid value. The field
				// defaults to INITIAL_DESC, but eObj.getStatus() will
				// create an OperationStatus with a null name if no
				// error name exists. Check to see if errorName is null
				// and set the default value in that case.
				errorName = d.getErrorName();
				if (null == errorName)
				    errorName = FAILURE_DESC;
				// Details are appended, not replaced, so details already held here are kept ahead
				// of the exception's.
				String details = d.getDetails();
				if (details != null) {
					addDetails(details);
				}
				Vector		v		= d.getTagList();
				if (v != null) {
					// The list is copied so that later tags added here do not change the
					// exception's own tag list.
					tagList = new Vector(v);
				}					
			} 
			else {
				status = 2;
				errorName = eObj.getErrorName();
				if (null == errorName)
				    errorName = FAILURE_DESC;
			}
		}
	}

	/**
	 * Returns the error name describing the status type.
	 */
	public final String getErrorName() {
		return errorName;
	}

	/**
	 * Sets the error name describing the status type.
	 */
	public final void setErrorName(String operDesc) {
		errorName = operDesc;
	}

	/**
	 * Get operation status description.
	 */
	public String getDescription() {
		// A null description, from a missing key or bundle, is returned as is without tag
		// replacement.
		String	str		= getDescription(errorName);

		if (str != null)
			str = replaceTags(str);
		return (str);
	}

	/**
	 * Get operation status description.
	 */
	public String getDescription(String oDesc) {
		String				desc	= null;

		if (oDesc != null) {
		    String	bundle	=	null;
            // The key "COMMON_FAILURE" loads bundle com.dorvovan.zms.properties.COMMONErrors; a key
            // starting with "_" loads the shared Errors bundle; a key with no underscore gets no
            // lookup and yields null.
            int loc = oDesc.indexOf("_");
            if (-1 < loc){
                if (0 != loc) {
                    // Get prefix up to underscore to figure out component key is coming from. 
                    String serviceName = oDesc.substring(0, loc);
                    bundle = "com.dorvovan.zms.properties." + serviceName
                        + "Errors";
                } else {
                    // For Common Errors
                    bundle = "com.dorvovan.zms.properties.Errors";
                }
                // A missing bundle or key is logged and yields null instead of propagating the
                // exception.
                try {
		        	final ResourceBundle	resBundle	= ResourceBundle.getBundle(
		        	    bundle, Locale.getDefault()
		        	);

			        if (resBundle != null) {
				        desc = resBundle.getString(oDesc);
			        }
		        } catch (Exception excp) {
			        Debug.trace(
			            "CommonService", 1,
				        "** Resource not found: " + excp 
				    );
		        }
		    }
		}
		return desc;
	}

	/**
	 * Helper method to replace value tags within a description
	 * NOTE: Processing is limited to first 2 digits of tag fields
	 *       and therefore fields from associations cannot be 
	 *       replaced. 
	 */
	private String replaceTags(String str) {
		String	retStr		= null;
		if (tagList == null) {
			retStr = str;
		} else {
			int			length = str.length();
			StringBuffer	buf	= new StringBuffer();
			int			loc1		= 0;
			int			loc2		= 0;
			int			numTags		= tagList.size();
			int  i = 0;
			try {
				// Tags are consumed in list order, not by the digit after "$": the i-th "$" gets
				// element i-1 whatever its number. A tag is taken as "$" plus one digit for the
				// first nine and plus two digits after that, e.g. "$10" skips three characters.
				for (i = 1; i <= numTags; i++) {
					loc2 = str.indexOf("$", loc1);
					if (loc2 < 0)
						break;	// No more tags
					buf.append(str.substring(loc1, loc2));
					if (i < 10)
						loc1 = loc2 + 2;
					else
						loc1 = loc2 + 3;
					buf.append(tagList.elementAt(i - 1));
					// Stops when a tag runs past the end of the string, so no tail is appended
					// below.
					if (loc1 > length)
						break;	// Length mismatch in resource
				}
			}
			catch (Exception ex) {
				Debug.katch("CommonService", ex);
			}
			// Text after the last replaced tag, or the whole string if the loop failed early, is
			// copied through.
			if ( (length > loc1)) {
				buf.append(str.substring(loc1));
			}
			retStr = buf.toString();
		}
		return retStr;
	}

	/**
	 * Return any operation parameters (add parm forms etc.) that 
	 * may have been saved in this context.
	 */
	public final String getDetails() {
		String	str		= null;

		if (details != null) {
			str = details.toString();
		}
		return str;
	}

	/**
	 * Sets the error details (eg. if error name returned as |OBJECT_NOT_FOUND|, 
	 * details could be:  "Object [14.48.1] of type com.dorvovan.zms.common.types.ObjectId not found.");
	 */
	public final void setDetails(StringBuffer info) {
		if (info != null) {
			details = info;
		}
	}

	/**
	 * Sets the error details (eg. if error name returned as |OBJECT_NOT_FOUND|, 
	 * details could be:  "Object [14.48.1] of type com.dorvovan.zms.common.types.ObjectId not found.");
	 */
	public final void setDetails(String info) {
		details = new StringBuffer();
		// Unlike addDetails, this replaces any existing details and ends them with a line
		// separator.
		details.append(info).append(LINESEP);
	}

	/**
	 * Add details to be included with the errorname.
	 * This is used to provide additional details to the error name that has already 
	 * been set.  NOTE: If setDetails has already been called, this is not required.
	 */
	public final void addDetails(String info) {
		if (info != null) {
			if (details == null )
				details	= new StringBuffer();
			details.append(info);
		}
	}

	/**
	 * Add details to be included with the errorname, followed by a line separator.
	 * This is used to provide additional details to the error name that has already 
	 * been set.  NOTE: If setDetails has already been called, this is not required.
	 */
	public final void addDetailsPlus(String info) {
		if (info != null) {
			if (details == null )
				details	= new StringBuffer();
			details.append(info).append(LINESEP);
		}
	}

	/**
	 * Return substitution strings for this description
	 */
	public Vector getTagList() {
		return tagList;
	}

	/**
	 * Add substitution strings to replace within this description.
	 * This is used to provide values to be substitued into the error number
	 * NOTE: only use if anticipating substitution entries.
	 */
	public final void addDescriptionTag(Object info) {
		if (info != null) {
			if (null == tagList) tagList = new Vector(3);
			tagList.addElement(info);
		}
	}

	/**
	 * Printed form of this OperationStatus.
	 * @return String
	 */
	public String toString() {
		StringBuffer	buf	= new StringBuffer();
		buf.append("OperationStatus:");
		if (status==0)
			buf.append(" Initial");
		else if (status==1)
			buf.append(" Success");
		else if (status==2)
			buf.append(" Failure");
		else if (status==3)
			buf.append(" Partial Failure");
		else if (status==4)
			buf.append(" Warning");
		else if (status==5)
			buf.append(" Partial Success");
		// Success prints only the status word; for anything else the description lookup runs,
		// which may load a resource bundle.
		if (status!=1) {
			buf.append(", errorName: ").append(errorName);
			buf.append(", description: ").append(getDescription());
			String	note			= getDetails();
			if (note != null && note.length() > 0) {
				buf.append(", details: ").append(note);
			}
		}
		return (buf.toString());
	}

	/**
	 * Helper method to copy this description to a new description entry
	 */
	public Object clone() {
		OperationStatus dsNew = new OperationStatus(
		    status, errorName
		);
		if (details != null)
			dsNew.setDetails(details.toString());
		if (tagList != null) {
			for (int i = 0; i < tagList.size(); i++) {
				// Tags are re-added one at a time, so the copy shares the tag objects but not the
				// list.
				dsNew.addDescriptionTag(tagList.elementAt(i));
			}
		}
		return (dsNew);
	}

	/**
	 * Returns standard success status object
	 * @return OperationStatus
	 */
	public static OperationStatus getSuccessStatus() {
		return new OperationStatus(
		    OperationStatus.OPER_SUCCESS, OperationStatus.SUCCESS_DESC
		);
	}

	/**
	 * Returns standard failure status object
	 * @return OperationStatus
	 */
	public static OperationStatus getFailureStatus() {
		return new OperationStatus(
		    OperationStatus.OPER_FAILURE, OperationStatus.FAILURE_DESC
		);
	}

	/**
	 * Finalizer 
	 */
	public void finalize() throws Throwable {
	    super.finalize();
	    
	    this.errorName = null;
	    this.details = null;
	    this.tagList = null;
	}
	
	protected int		status		= OPER_INITIAL;
	
	/**
	 * Starts as a resource key so that getDescription has a key to look up before any status is
	 * set.
	 */
	protected String	errorName	= INITIAL_DESC;
	private StringBuffer		details		= null;
	private Vector				tagList		= null;
	public static final String	LINESEP		= System
													.getProperty("line.separator");

}
