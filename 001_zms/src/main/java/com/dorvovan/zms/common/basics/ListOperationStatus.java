package com.dorvovan.zms.common.basics;

import java.io.Serializable;
import java.util.Vector;

/**
 * This extends the OperationStatus class to list of OperationStatus from command calls.
 */
public class ListOperationStatus extends OperationStatus implements Serializable{

	/**
	 *  Generated serial version id
	 */
	static final long serialVersionUID = -8271518539000155244L;

	private Vector operStatusList = new Vector();


	/**
	 * ListOperationStatus constructor. Creates an empty ListOperationStatus object.
	 */
	public ListOperationStatus() {
		super();
	}

	/**
	 * ListOperationStatus constructor. Creates a ListOperationStatus object using the
	 * status passed in along with the name of the status passed in.
	 * @param status		is the status to be applied to this object.
	 * @param name		is the name of the error caught which is set in the object.
	 */
	public ListOperationStatus(int status, String name)
	{
		super(status, name);
	}

	/**
	 * ListOperationStatus constructor. Creates a ListOperationStatus object using the
	 * status, error name and tag list of the OperationStatus passed in.
	 * @param os		is the OperationStatus whose values are copied.
	 */
	public ListOperationStatus(OperationStatus os)
	{
		// Only status, name and tag list are copied. If os is itself a list, its children are not
		// carried over.
		super(os.getStatus(), os.getErrorName(), os.getTagList());

	}

	/**
	 * ListOperationStatus constructor. Creates a ListOperationStatus object using the
	 * status passed in along with the name of the status passed in and adds
	 * an OperationStatus with the status and name of the list passed in,
	 * followed by all of its entries.
	 * @param status		is the status to be applied to this object.
	 * @param name		is the name of the error caught which is set in the object.
	 * @param los		is the ListOperationStatus whose contents are added to the list.
	 */
	public ListOperationStatus(int status, String name, ListOperationStatus los)
	{
		// The nested list is flattened one level. First comes an entry with its own status and
		// name, then its children, shared by reference rather than cloned.
		super(status, name);
		OperationStatus os = new OperationStatus(los.getStatus(), los.getErrorName());
		addOperationStatus(os);
		for(int i = 0; i < los.size(); i ++)
		{
			addOperationStatus(los.getOperationStatus(i));
		}
	}

	/**
	 * This method adds the OperationStatus to a list of OperationStatus in
	 * a ListOperationStatus.
	 */
	public void addOperationStatus(OperationStatus os)
	{
		operStatusList.add(os);
	}

	/**
	 * This method returns the description of this object.
	 * Should only be called from outside this class.
	 * @return String		returns the description of this object.
	 */
	public String getDescription()
	{
		return getDescription(errorName);
	}

	/**
	 * This method returns the description of this object.
	 * Should only be called from internal methods of this class.
	 * @return String		returns the description of this object.
	 */
	public String getDescription(String name)
	{
		// Base description, then each child's description followed by two line separators.
		StringBuffer description = new StringBuffer(super.getDescription(name));

		description.append(LINESEP);

		for(int i =0; i < operStatusList.size(); i++)
		{
			OperationStatus tempOS = (OperationStatus) operStatusList.elementAt(i);
			description.append(tempOS.getDescription());
			description.append(LINESEP);
			description.append(LINESEP);
		}

		return description.toString();
	}


	/**
	 * Returns the number of OperationStatus objects in this List object.
	 * @return Returns the number of OperationStatus objects in this List object.
	 */
	public int size()
	{
		return operStatusList.size();
	}

	/**
	 * Gets the specific OperationStatus entry.
	 * @param index	The index
	 * @return index The OperationStatus at position index
	 */
	public OperationStatus getOperationStatus(int index)
	{
		return (OperationStatus) operStatusList.elementAt(index);
	}

	/**
	 * Gets the list of OperationStatus objects.
	 * @return List List of operation status objects.
	 */
	public java.util.Vector getChildOperStatusList() {


		// Returns the live Vector, so changes through it alter this object.
		return operStatusList;
	}

	/**
	 * Sets the list of OperationStatus objects.
	 * @param operStatusList List of operation status objects.
	 */
	public void setChildOperStatusList(java.util.Vector operStatusList) {

		this.operStatusList = operStatusList;
	}



	/**
	 * toString
	 * @return String Returns the string representation of the ListOperationStatus object.
	 */
	final public String toString() {
		StringBuffer buf = new StringBuffer();
		buf.append("ListOperationStatus:").append(LINESEP);
		buf.append(super.toString());
		buf.append(LINESEP);
		for(int i =0; i < operStatusList.size(); i++) {

			String text =
				((OperationStatus)operStatusList.elementAt(i)).toString();
			buf.append(text);
			buf.append(LINESEP);
		}
		return buf.toString();
	}

	/**
	 * clone
	 * @return Object Returns a clone of the ListOperationStatus object.
	 */
	public Object clone() {
		// Children are cloned one by one, but the base part is rebuilt from status and errorName
		// only, so the tag list is not copied.
		ListOperationStatus los = new ListOperationStatus(status, errorName);
		for(int i = 0; i < operStatusList.size(); i++) {
			los.addOperationStatus((OperationStatus)((OperationStatus)operStatusList.elementAt(i)).clone());
		}
		return los;
	}

	public void finalize() throws Throwable {
		super.finalize();
	}
}
