/*
 * checkSign turns any failure, such as a bad key or bad Base64, into false, while rsaSign wraps it
 * in IllegalArgumentException; getSignData reads only public fields, and an int such as PayReq's
 * sdkChannel is always signed, since 0 prints as "0".
 */
package com.huawei.android.hms.agent.pay;

import android.util.Base64;

import com.huawei.hms.support.api.entity.pay.PayReq;
import com.huawei.hms.support.api.pay.PayResultInfo;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Map;
import java.util.TreeMap;

/**
 * Stand-in for the HMS agent's pay signing (the HMS services are not rebuilt here), doing real
 * SHA256withRSA: keys are Base64 PKCS#8 (private) and X.509 (public), and the signed text is the
 * non-empty fields but sign, sorted by name, as key=value&amp;...
 */
public final class PaySignUtil {
    private PaySignUtil() {
    }

    public static String calculateSignString(PayReq request, String privateKey) {
        return rsaSign(getSignData(request), privateKey);
    }

    public static boolean checkSign(PayResultInfo result, String publicKey) {
        try {
            Signature verifier = Signature.getInstance("SHA256withRSA");
            verifier.initVerify(KeyFactory.getInstance("RSA")
                    .generatePublic(new X509EncodedKeySpec(Base64.decode(publicKey, Base64.DEFAULT))));
            verifier.update(getSignData(result).getBytes(StandardCharsets.UTF_8));
            return verifier.verify(Base64.decode(result.sign, Base64.DEFAULT));
        } catch (Exception e) {
            return false;
        }
    }

    public static String rsaSign(String content, String privateKey) {
        try {
            Signature signer = Signature.getInstance("SHA256withRSA");
            signer.initSign(KeyFactory.getInstance("RSA")
                    .generatePrivate(new PKCS8EncodedKeySpec(Base64.decode(privateKey, Base64.DEFAULT))));
            signer.update(content.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(signer.sign(), Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalArgumentException("cannot sign: " + e.getMessage(), e);
        }
    }

    public static String getSignData(Object entity) {
        Map<String, String> values = new TreeMap<>();
        for (Field field : entity.getClass().getFields()) {
            try {
                Object value = field.get(entity);
                if (!"sign".equals(field.getName()) && value != null && !"".equals(value.toString())) {
                    values.put(field.getName(), value.toString());
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        StringBuilder data = new StringBuilder();
        for (Map.Entry<String, String> value : values.entrySet()) {
            data.append(data.length() == 0 ? "" : "&").append(value.getKey()).append('=').append(value.getValue());
        }
        return data.toString();
    }
}
