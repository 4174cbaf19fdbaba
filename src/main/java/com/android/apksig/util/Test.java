/*
 * Looks up Verify by name, invokes its static verify(File) on test.apk in the working directory,
 * and prints the result.
 */
package com.android.apksig.util;

import java.io.File;
import java.lang.reflect.Method;

public class Test {
	public static void main(String[] args) throws Exception{
		Class<?> test=Class.forName("com.android.apksig.util.Verify");
		Method m=test.getMethod("verify",File.class);
		java.lang.Object r=m.invoke(null,new File("./test.apk"));
		System.out.println(r);
	}
}
