/*
 * Password helpers: a format check and an MD5 hex digest.
 */
package com.project.jxc.app.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 账号相关的工具方法
 */
public class AndroidUtil {

    /**
     * 密码规则：6-16位，只能是字母和数字，且两者都要有
     */
    public static boolean validatePhonePass(String pass) {
        // The two lookaheads reject all-digit and all-letter strings: "abc123" passes, "123456"
        // and "abcdef" fail, and null returns false.
        return pass != null && pass.matches("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9a-zA-Z]{6,16}$");
    }

    /**
     * 密码MD5加密，32位小写十六进制
     */
    public static String md5Password(String password) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(password.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff turns negative bytes into 0–255, so each byte gives exactly
                // two hex digits and the result has 32 characters.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
