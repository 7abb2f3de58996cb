/*
 * Runs the startup routine once, directly on the calling thread.
 */
package com.dorvovan.zms.oss.OssOper;

public class OSSTest{
	public static void main(String[] args) {
		OSSStartupOper osso = new OSSStartupOper();
		osso.run();
	}
}
