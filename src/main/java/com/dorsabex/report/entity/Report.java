/*
 * Row of a report that belongs to one company, with a numeric type and text content, mapped to its
 * table by MyBatis-Plus.
 */
package com.dorsabex.report.entity;

import com.baomidou.mybatisplus.annotations.TableId;
import com.baomidou.mybatisplus.enums.IdType;

/**
 * 中介_报告
 */
public class Report {
    /**
     * The database assigns the key on insert, so a new report is saved without an id.
     */
    @TableId(type = IdType.AUTO)
    private Integer id;
    /**
     * The controller tests expect a report to be seen, updated and deleted only with a token
     * carrying this company id.
     */
    private Integer companyId;
    private Integer type;
    private String content;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Integer companyId) {
        this.companyId = companyId;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
