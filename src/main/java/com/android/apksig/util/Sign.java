/*
 * Signs an APK with a single private key and certificate using ApkSigner, picking the signature
 * schemes from an integer plan plus a v3 flag. All settings go on the builder before build(), and
 * the outcome is reported only as a boolean.
 */
package com.android.apksig.util;

import com.android.apksig.ApkSigner;

import java.io.File;
import java.security.PrivateKey;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;

public class Sign {
	/**
	 * @param in
	 *              待签名的apk
	 * @param out
	 *              签名完的apk
	 * @param privateKey
	 *              签名私钥
	 * @param x509
	 *              签名证书
	 * @param signPlan
	 *              签名方案(0全签名，1v1签，2v2签)
	 * @return 签名是否成功
	 */
	public static boolean sign(File in,File out,PrivateKey privateKey,X509Certificate x509,int signPlan,boolean xAndroidAPKSignedV2,boolean xAndroidAPKSignedV3){
		boolean succeeded=false;
		List<X509Certificate> certs = new ArrayList<X509Certificate>();
		certs.add(x509);
		// The one signer is named CERT and carries a chain holding just the given certificate.
		ApkSigner.SignerConfig signerConfig = new com.android.apksig.ApkSigner.SignerConfig.Builder("CERT", privateKey, certs).build();
		List<com.android.apksig.ApkSigner.SignerConfig> signerConfigs = new ArrayList<com.android.apksig.ApkSigner.SignerConfig>();
		signerConfigs.add(signerConfig);
		com.android.apksig.ApkSigner.Builder builder=new com.android.apksig.ApkSigner.Builder(signerConfigs);
		builder.setInputApk(in);
		builder.setOutputApk(out);
		builder.setCreatedBy("NP");
		builder.setMinSdkVersion(14);
		builder.setV3SigningEnabled(xAndroidAPKSignedV3);
		// signPlan 1 gives v1 only, 2 gives v2 only; 0 or any other value enables both.
		switch(signPlan){
		    case 1:
			    builder.setV1SigningEnabled(true);
			    builder.setV2SigningEnabled(false);
			    break;
			case 2:
			    builder.setV1SigningEnabled(false);
			    builder.setV2SigningEnabled(true);
			    break;
			default:
			    builder.setV1SigningEnabled(true);
			    builder.setV2SigningEnabled(true);
			    break;
		}
		com.android.apksig.ApkSigner signer=builder.build();
		try {
			signer.sign();
			succeeded=true;
		} catch (Exception e) {
			// Any exception from signing is swallowed here, so callers learn only that it failed,
			// not why.
			succeeded=false;
		}
		return succeeded;
	}
}
