/*
 * Reports whether an APK passes apksig verification, treating any exception thrown while verifying
 * as a failed check.
 */
package com.android.apksig.util;

import com.android.apksig.ApkVerifier;

import java.io.File;

public class Verify {
	/**
	 * @param apk
	 *              要校验的apk
	 * @return 校验是否通过
	 */
	public static boolean verify(File apk){
		try {
			return new ApkVerifier.Builder(apk).build().verify().isVerified();
		} catch (Exception e) {
			return false;
		}
	}
}
