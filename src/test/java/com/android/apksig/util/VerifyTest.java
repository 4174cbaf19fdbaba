/*
 * Runs Test.main three times against ./test.apk: first signed, then replaced by the unsigned copy,
 * then deleted. It expects the printed lines true, false, false. Standard output goes to a buffer
 * meanwhile, and finally restores it and removes the file.
 */
package com.android.apksig.util;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class VerifyTest {
	@org.junit.Test
	public void mainPrintsWhetherTestApkVerifies() throws Exception {
		File apk = new File("./test.apk");
		PrintStream stdout = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		try {
			SignTest.sign(SignTest.UNSIGNED, apk, 0, false);
			Test.main(new String[0]);
			Files.copy(SignTest.UNSIGNED.toPath(), apk.toPath(), StandardCopyOption.REPLACE_EXISTING);
			Test.main(new String[0]);
			apk.delete();
			Test.main(new String[0]);
		} finally {
			System.setOut(stdout);
			apk.delete();
		}
		// %n makes the expected text use the platform line separator.
		assertEquals(String.format("true%nfalse%nfalse%n"), printed.toString());
	}
}
