/*
 * Packages the app's resources with aapt, dumps the resource table, and checks that each field of
 * each nested R class except styleable appears there under its id, type and name.
 */
package com.brivano.motorgangster;

import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.Scanner;
import org.junit.Test;

public class RTest {
	static String aapt(String... args) throws Exception {
		Process p = new ProcessBuilder(args).redirectErrorStream(true).start();
		// The \A delimiter makes the whole output one token, so no output yields "".
		Scanner in = new Scanner(p.getInputStream()).useDelimiter("\\A");
		String out = in.hasNext() ? in.next() : "";
		assertTrue(out, p.waitFor() == 0);
		return out;
	}

	@Test
	public void everyIdNamesItsResource() throws Exception {
		aapt("aapt", "package", "-f", "-M", "src/main/AndroidManifest.xml", "-S", "src/main/res", "-F", "target/motorgangster.ap_");
		String table = aapt("aapt", "dump", "resources", "target/motorgangster.ap_");
		for (Class<?> type : R.class.getClasses())
			if (type != R.styleable.class)
				for (Field f : type.getFields()) {
					// A field icon of value 0x7f020001 in R.drawable gives "0x7f020001
					// com.brivano.motorgangster:drawable/icon:".
					String entry = String.format("0x%08x com.brivano.motorgangster:%s/%s:", f.getInt(null), type.getSimpleName(), f.getName());
					assertTrue(entry, table.contains(entry));
				}
	}
}
