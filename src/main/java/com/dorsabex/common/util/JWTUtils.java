/*
 * Turns a token string into the company id it carries, after checking its HMAC-SHA256 signature
 * against the secret configured as jwt.secret.
 */
package com.dorsabex.common.util;

import com.auth0.jwt.JWT;
import com.auth0.jwt.algorithms.Algorithm;
import com.dorsabex.common.jwt.IJWTInfo;
import com.dorsabex.common.jwt.JWTInfo;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

@Component
public class JWTUtils {
    @Value("${jwt.secret}")
    private String secret;

    /**
     * verify throws when the signature does not match this secret, so a token signed with another
     * key never yields a company id.
     */
    public IJWTInfo getInfoFromToken(String token) throws Exception {
        return new JWTInfo(JWT.require(Algorithm.HMAC256(secret)).build().verify(token).getClaim("companyId").asInt());
    }
}
