/*
 * Signs a bundled unsigned APK with a PKCS12 test key and checks which signature schemes the
 * verifier then accepts. The sign helper loads the key on every call and hands it to Sign.sign,
 * and schemes turns the verifier's result into a short string.
 */
package com.android.apksig.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.android.apksig.ApkVerifier;

import java.io.File;
import java.io.FileInputStream;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.cert.X509Certificate;

import org.junit.Test;

public class SignTest {
	static final File UNSIGNED = new File("src/test/resources/unsigned.apk");

	static boolean sign(File in, File out, int signPlan, boolean v3) throws Exception {
		KeyStore ks = KeyStore.getInstance("PKCS12");
		ks.load(new FileInputStream("src/test/resources/key.p12"), "android".toCharArray());
		return Sign.sign(in, out, (PrivateKey) ks.getKey("key", "android".toCharArray()),
				(X509Certificate) ks.getCertificate("key"), signPlan, false, v3);
	}

	private static String schemes(int signPlan, boolean v3) throws Exception {
		// Every call overwrites this same file, so each result is read back before the next
		// signing.
		File out = new File("target/signed.apk");
		assertTrue(sign(UNSIGNED, out, signPlan, v3));
		ApkVerifier.Result r = new ApkVerifier.Builder(out).build().verify();
		// Only the v1 and v2 tokens end in a space, so a v1 and v2 signature gives "v1 v2 " with a
		// trailing space.
		return (r.isVerifiedUsingV1Scheme() ? "v1 " : "") + (r.isVerifiedUsingV2Scheme() ? "v2 " : "")
				+ (r.isVerifiedUsingV3Scheme() ? "v3" : "");
	}

	@Test
	public void signsWithThePlansSchemes() throws Exception {
		assertEquals("v1 v2 ", schemes(0, false));
		assertEquals("v1 ", schemes(1, false));
		assertEquals("v2 ", schemes(2, false));
		assertEquals("v1 v2 v3", schemes(0, true));
		// A missing input is expected to make sign return false rather than throw.
		assertFalse(sign(new File("missing.apk"), new File("target/out.apk"), 0, false));
	}
}
