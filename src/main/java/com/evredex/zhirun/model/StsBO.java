/*
 * Carries an access key id and its paired key secret, a security token, an expiration string, a
 * bucket, an endpoint and a prex value, all as plain strings. It is Serializable, so all of these
 * are written out when an instance is serialized.
 */
package com.evredex.zhirun.model;

import java.io.Serializable;

public class StsBO implements Serializable {
    String AccessKeyId;
    String AccessKeySecret;
    /**
     * Expiration is held as text; nothing in this class parses it or checks whether it has passed.
     */
    String Expiration;
    String SecurityToken;
    String  bucket;
    String  endpoint;

    String prex;

    public String getPrex() {
        return prex;
    }

    public void setPrex(String prex) {
        this.prex = prex;
    }

    public String getBucket() {
        return bucket;
    }

    public void setBucket(String bucket) {
        this.bucket = bucket;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public void setEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }

    public String getSecurityToken() {
        return SecurityToken;
    }

    public void setSecurityToken(String securityToken) {
        SecurityToken = securityToken;
    }

    public String getAccessKeySecret() {
        return AccessKeySecret;
    }

    public void setAccessKeySecret(String accessKeySecret) {
        AccessKeySecret = accessKeySecret;
    }

    public String getAccessKeyId() {
        return AccessKeyId;
    }

    public void setAccessKeyId(String accessKeyId) {
        AccessKeyId = accessKeyId;
    }

    public String getExpiration() {
        return Expiration;
    }

    public void setExpiration(String expiration) {
        Expiration = expiration;
    }
}
