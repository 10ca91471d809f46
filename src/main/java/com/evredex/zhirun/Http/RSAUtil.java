/*
 * Wraps the JCA for RSA: getRSAPublickey turns Base64 text of an X.509-encoded key into a
 * PublicKey, and each encrypt or decrypt pair runs one Cipher pass, using RSA/ECB/PKCS1Padding
 * when no transformation is given.
 */
package com.evredex.zhirun.Http;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

import org.apache.commons.codec.binary.Base64;

public class RSAUtil {
    public static PublicKey getRSAPublickey(String key) throws Exception {
        try {
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            return keyFactory.generatePublic(new X509EncodedKeySpec(Base64.decodeBase64(key.getBytes())));
        } catch (Exception e) {
            // Rethrows the same exception, so callers see exactly what KeyFactory or the decoding
            // threw.
            throw e;
        }
    }


    public static byte[] encrypt(byte[] src, PublicKey publicKey) throws Exception {
        return encrypt(src, publicKey, "RSA/ECB/PKCS1Padding");
    }
    /**
     * 公钥加密
     *
     * @param src
     * @param publicKey
     * @return
     * @throws Exception
     */
    public static byte[] encrypt(byte[] src, PublicKey publicKey, String RSA) throws Exception {
        Cipher cipher = Cipher.getInstance(RSA);
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        // One doFinal with PKCS#1 padding takes at most the key length in bytes minus 11, e.g. 245
        // bytes for a 2048-bit key; longer input throws.
        return cipher.doFinal(src);
    }

    public static byte[] decrypt(byte[] src, PrivateKey privateKey) throws Exception {
        return decrypt(src, privateKey, "RSA/ECB/PKCS1Padding");
    }
    /**
     * 私钥解密
     *
     * @param src
     * @param privateKey
     * @return
     * @throws Exception
     */
    public static byte[] decrypt(byte[] src, PrivateKey privateKey, String RSA) throws Exception {
        Cipher cipher = Cipher.getInstance(RSA);
        cipher.init(Cipher.DECRYPT_MODE, privateKey);
        return cipher.doFinal(src);
    }
}
