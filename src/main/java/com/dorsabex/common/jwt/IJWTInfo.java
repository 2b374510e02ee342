/*
 * Exposes the company id that a verified token carries.
 */
package com.dorsabex.common.jwt;

public interface IJWTInfo {
    Integer getCompanyId();
}
