/*
 * Immutable holder for the company id read from a verified token, returned by the token utility.
 */
package com.dorsabex.common.jwt;

public class JWTInfo implements IJWTInfo {
    private final Integer companyId;

    public JWTInfo(Integer companyId) {
        this.companyId = companyId;
    }

    @Override
    public Integer getCompanyId() {
        return companyId;
    }
}
