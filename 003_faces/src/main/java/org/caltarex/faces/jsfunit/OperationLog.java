/*
 * Collects log messages in one static list, shared by all callers, in the order they were logged.
 */
package org.caltarex.faces.jsfunit;

import java.util.ArrayList;
import java.util.List;

public class OperationLog {
	private static List<String> descList = new ArrayList<String>();

	static List<String> getList() {
		return descList;
	}

	public static void log(String info) {
		descList.add(info);
	}

}
