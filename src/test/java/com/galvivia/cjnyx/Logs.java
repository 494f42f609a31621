/*
 * What the stand-ins logged: the SDK's request codes (IXProxy) and what Lua received
 * (Cocos2dxLuaJavaBridge).
 */
package com.galvivia.cjnyx;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.shadows.ShadowLog;

final class Logs {

	static List<String> of(String tag) {
		List<String> lines = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			lines.add(item.msg);
		}
		return lines;
	}

	static List<String> sdk() {
		return of("IXProxy");
	}

	static List<String> lua() {
		return of("Cocos2dxLuaJavaBridge");
	}

	/** The request codes that extFunc got, in order. */
	static List<String> requests() {
		List<String> codes = new ArrayList<>();
		for (String line : sdk()) {
			if (line.startsWith("extFunc ")) {
				codes.add(line.split(" ")[1]);
			}
		}
		return codes;
	}
}
