/*
 * Drives the GenOper client from several threads at once to add bulk cross-connection records on
 * one device. The constructor builds and authenticates the GenOper. runTest then looks the device
 * up once and starts five threads on this same object. Each thread calls createXC repeatedly until
 * the shared index has walked past the end of lgidlist. The threads share oper, devh, index and
 * tnum, and getLgid, synchronized on this object, is what hands each record its entry from the
 * list.
 */
package com.dorvovan.zms.test.cli;

import com.dorvovan.zms.common.basics.BaseResponse;
import com.dorvovan.zms.common.handles.BulkCrossConnHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.cs.CsData.CSBulkVcCrossConnData;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.test.oper.GenOper;

import java.util.Vector;

/**
 * This class is used to try and test the CLI in a multi-threaded 
 * environment.
 */
public class MultiThreadedTester implements Runnable 
{

	/**
	 * Creates a new instance of MultiThreadedTester
	 */
	public MultiThreadedTester(boolean debugOn, boolean offline)
	{
		output("Welcome to the Multi-Threaded Test Client");
		// propsName is static and main sets it before building the tester, so a -props argument
		// takes effect here.
		oper = new GenOper(propsName, debugOn);
		oper.setOffline(offline);
		oper.authenticate("dorvovan", "zms");
	}

	/**
	 * getDevice runs first because it sets devh, which every createXC call reads.
	 */
	public void runTest()
	{
		getDevice();
		for(int i=0; i < 5; i++) {
			// Each thread runs this object's run method, so all five work on the same fields
			// rather than on copies.
			Thread t = new Thread(this);
			t.start();
		}
	}

	public void run()
	{
		// Gives each thread a number for its log lines, starting at 1 and rising as each thread
		// begins.
		int mynum = tnum++;
		// Each pass consumes one lgidlist entry through createXC, and the loop stops once index
		// reaches the list length.
		while(index < lgidlist.length) {
			createXC(mynum);
		}
	}

	/**
	 * Builds one bulk record for the device's group, fills its attributes, adds it through oper,
	 * and logs the thread number, line port and overall status.
	 */
	public void createXC(int tnum)
	{
		BulkCrossConnHandle bulkh = new BulkCrossConnHandle(devh,
				devh.getGroup());
		CSBulkVcCrossConnData xcdata = new CSBulkVcCrossConnData(bulkh);
		xcdata.createAllAttributes();
		xcdata.setAdminStatus(1);
		xcdata.setAutoCreation(1);
		xcdata.setAutoIncrementVpi(true);
		xcdata.setAutoSelectVci(true);

		// set Line port 
		Vector phyList = new Vector(1);
		// Each call takes the next lgidlist entry, so every record added gets a different line
		// port.
		int lgid = getLgid();
		output("Adding XC at lgid: " + lgid);
		phyList.addElement(new Integer(lgid));
		xcdata.setLinePortList(phyList);

		// set trunk port 
		Vector trunkPortList = new Vector(1);
		// The trunk port, VCI/VPI and descriptor values below are fixed, so only the line port
		// differs between records.
		trunkPortList.addElement(new Integer(11));
		xcdata.setTrunkPortList(trunkPortList);

		// set the line and trunk vpi/vci and traffic descriptors
		xcdata.setLineVci(39);
		xcdata.setLineVpi(0);
		xcdata.setLineRXTD(4);
		xcdata.setLineTXTD(4);
		xcdata.setTrunkRXTD(4);
		xcdata.setTrunkTXTD(4);
		xcdata.setTrunkStartVci("32");
		xcdata.setTrunkVpi(1);
		xcdata.setUseTDTmpl(2);

		BaseResponse rsp = oper.add(xcdata);
		StringBuffer buf = new StringBuffer(80);
		buf.append("thread ");
		// For thread 2 and lgid 54 this builds "thread 2lgid: 54, " followed by the status text.
		buf.append(tnum).append("lgid: ").append(lgid);
		buf.append(", ").append(rsp.getOverallStatus().toString());
		output(buf.toString());
	}

   /**
    * Returns the entry at index and then advances index by one, holding the object lock so that
    * two concurrent callers get different entries.
    */
   private final synchronized int getLgid()
	{
		return lgidlist[index++];
	}

	/**
	 * Keeps the first device returned by the IP lookup and stores its handle in devh. It returns
	 * false and leaves devh unchanged when the lookup gives null or an empty Vector.
	 */
	private boolean getDevice()
	{
		output("Searching for device at IP: " + "172.24.94.219");
		boolean found = false;
		Vector resp = oper.getDevByIP("172.24.94.219");
		if (resp != null && resp.size() > 0) {
			device = (CSDeviceData) resp.elementAt(0);
			devh = (DeviceHandle) device.getHandle();
			found = true;
		} 
		return found;
	}

	private void output(String str) {
		System.out.println(str);
	}

   /**
    * Flags may come in any order, and a later -online or -offline overrides an earlier one. -props
    * is taken only when a value follows it.
    */
   public static void main(String[] args)
	{
		boolean debug = false;
		boolean offline = true;  // for MultiThreadedTester, default to offline
		if (args.length > 0) {
			for (int i=0; i < args.length; i++) {
				String str = args[i];
				if (str.equals("-debug")) {
					debug = true;
				} else if (str.equals("-online")) {
					offline = false;
				} else if (str.equals("-offline")) {
					offline = true;
				} else if (str.equals("-props") && args.length > i + 1) {
					propsName = args[++i];
				}
			}
		}

		MultiThreadedTester tester = new MultiThreadedTester(debug, offline);
		tester.runTest();

		while(true) ; // so main thread does nothing
	}

	/**
	 * Static so that main can set it before the tester is constructed.
	 */
	private static String propsName = "cli.txt";
	
	private GenOper oper = null;

	private CSDeviceData device = null;
	private DeviceHandle devh = null;

	/**
	 * Line ports handed out in order by getLgid, one per added record.
	 */
	private int lgidlist[] = {51,52,54,61,87,88,90,97,123,124,126,133,
									  159,160,162,169,195,196,198,205,231,232,
									  234,241,267,268,270,277,303,304,306,313,
									  339,340,342,349,375,376,378,385,411,412,
									  414,421,447,448,450,457,483,484,486,493,
									  519,520,522,529,555,556,558,565,591,592,
									  594,601,627,628,630,637,663,664,666,673,
									  699,700,702,709,735,736,738,745,771,772,
									  774,781,807,808,810,817,843,844,846,853,
									  879,880,882,888};

	/**
	 * Next position in lgidlist; run reads it, and only getLgid advances it.
	 */
	private int index = 0;
	/**
	 * Next thread number for run to hand out.
	 */
	private int tnum = 1;

}
