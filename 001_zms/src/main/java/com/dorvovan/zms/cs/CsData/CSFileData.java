package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.FileHandle;
import com.dorvovan.zms.common.types.ZBoolean;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSFileBL;

import java.io.File;
import java.util.Hashtable;

/**
 * This class is the data representation of an file. It is a wrapper around a FileHandle.
 * 
 * this is the abstraction of a file from the filesystem
 * 
 * 
 */
public class CSFileData extends CSEntityData {

	/**
	 * serialVersionUID
	 */
	static final long serialVersionUID = -5106737676892254459L;

	/**
	 * key name for the TFTP_DIR to be used in the Properties object
	 */
	public static final transient String TFTP_DIR = "TFTP_DIR";

	/**
	 * key name for the FTP_DIR for ftp server, to be used in the Properties
	 * object
	 */
	public static final transient String FTP_DIR = "FTP_DIR";

	/**
	 * key name for the BACKUP_DIR to be used in the Properties object
	 */
	public static final transient String BACKUP_DIR = "BACKUP_DIR";

	/**
	 * key name for the FILE_DNLD_DIR for file downloading, to be used in the
	 * Properties object
	 */
	public static final transient String FILE_DNLD_DIR = "FILE_DNLD_DIR";

	/**
	 * key name for the BSHP_SW_DNLD_DIR for BSHP software downloading, to be
	 * used in the Properties object
	 */
	public static final transient String BSHP_SW_DNLD_DIR = "BSHP_SW_DNLD_DIR";

	/**
	 * num of attributes represented by this data
	 */
	public static final transient int NUM_ATTRIBUTES = 3;

	/**
	 * name of the attribute used by this data
	 */
	public static final transient String FILENAME = "filename";

	/**
	 * name of the attribute used by this data
	 */
	public static final transient String PATH = "path";

	/**
	 * name of the attribute used by this data
	 */
	public static final transient String IS_DIR = "isDir";

	/**
	 * a Hashtable whose keys are the attribute names and their values are the
	 * data types of each attribute
	 */
	private static Hashtable attrTypeHash = null;

	/**
	 * create the class level attribute Hashtable
	 */
	static {
		// Capacity equals the attribute count with load factor 1.0, so the three entries fit
		// without a rehash.
		attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1.0f);
		attrTypeHash.put(FILENAME, "ZString");
		attrTypeHash.put(PATH, "ZString");
		attrTypeHash.put(IS_DIR, "ZBoolean");
	}

	/**
	 * constructor
	 */
	public CSFileData() {
		super(new FileHandle(), NUM_ATTRIBUTES);
	}

	/**
	 * handle version, if present
	 */
	public CSFileData(FileHandle handle) {
		super(handle, NUM_ATTRIBUTES);
	}

	/**
	 * Copy constructor for this consturctor attribute values are cloned
	 * 
	 * @param obj
	 *            a CSFileData that this becomes a copy of
	 */
	public CSFileData(CSFileData obj) {
		super(obj);
	}

	/**
	 * use a File object as the way to set your path
	 */
	public CSFileData(File file) {
		// Starts from a fresh handle, then fills path and name; setIsDir is never called here, so
		// isDir stays unset.
		this();
		// Stores the parent directory as the path, so the file name is kept only once.
		this.setPath(file.getParent() != null ? file.getParent() : "");
		this.setFilename(file.getName());
	}

	/**
	 * Initialize static objects, IOW objects shared between all instances of
	 * this type of entity.
	 */
	protected void init() {
		super.init();
	}

	/**
	 * file name w/o path info
	 */
	public void setFilename(String filename) {
		updateStringAttr(FILENAME, filename);
	}

	public ZString getFilename() {
		return (ZString) attrList.get(FILENAME);
	}

	/**
	 * file path
	 */
	public void setPath(String path) {
		updateStringAttr(PATH, path);
	}

	public ZString getPath() {
		return (ZString) attrList.get(PATH);
	}

	/**
	 * is this File object a directory
	 */
	public void setIsDir(boolean isDir) {
		updateBooleanAttr(IS_DIR, isDir);
	}

	public ZBoolean getIsDir() {
		return (ZBoolean) attrList.get(IS_DIR);
	}

	// --------------------------------------------------------
	// ---------- inheritance overwites ------------------------
	// --------------------------------------------------------

	/**
	 * @see CsData.CSEntityData#createAllAttributes()
	 */
	public void createAllAttributes() {
		// The static block normally fills the table, so init only runs if it has somehow been left
		// null.
		if (attrTypeHash == null) {
			init();
		}

		// create attributes defined by our parent
		super.createAllAttributes();

		// create attributes defined by this class
		stdCreateAllAttributes(attrTypeHash);
	}

	/**
	 * @see CsData.CSEntityData#extractFromAttrList(Hashtable)
	 */
	public void extractFromAttrList(Hashtable valueHash, boolean clearAttrList) {
		if (attrTypeHash == null) {
			init();
		}

		// pull out attributes defined by our parent
		super.extractFromAttrList(valueHash, clearAttrList);

		// pull out attributes defined by this class
		stdExtractFromAttrList(valueHash, attrTypeHash, false);
	}

	/**
	 * Factory method to create the business logic object.
	 */
	protected CSBLOper createBL() {
		return (new CSFileBL());
	}

	/**
	 * This method makes logical copy of this object. A clone is a logical
	 * copy of all of it's data, but the original and copy don't share any
	 * object references.
	 * 
	 * @return The cloned object.
	 */
	public Object clone() {
		return (new CSFileData(this));
	}

	public File getFile() {

		ZString zPath = this.getPath();
		ZString zFile = this.getFilename();

		// if we've got a path, it's a dir.
		if (zPath != null && zPath.getCurrentValue().length() > 0) {
			if (zFile != null && zFile.getCurrentValue().length() > 0) {
				return new File(zPath.getCurrentValue(), zFile
						.getCurrentValue());
			} else {
				return new File(zPath.getCurrentValue());
			}
		}

		// With no usable path, a non-empty bare name becomes a relative File.
		if (zFile != null && zFile.getCurrentValue().length() > 0) {
			return new File(zFile.getCurrentValue());
		}

		// Returns null when both path and name are missing or empty.
		return null;
	}
}
