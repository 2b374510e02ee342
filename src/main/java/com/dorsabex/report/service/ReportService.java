/*
 * Defines the service contract for reports. It adds generic IService operations to detail and
 * paged-by-type lookups that return ReportVo views, matching the mapper's two custom queries.
 */
package com.dorsabex.report.service;

import com.baomidou.mybatisplus.plugins.Page;
import com.baomidou.mybatisplus.service.IService;
import com.dorsabex.report.entity.Report;
import com.dorsabex.report.vo.ReportVo;

/**
 * <p>
 * 中介_报告(Report) 服务类
 * </p>
 *
 */
public interface ReportService extends IService<Report> {


    ReportVo queryDetailById(Integer id);

    /**
     * 根据类型查询列表
     * @param companyId
     * @return
     */
    Page<ReportVo> queryListByType(Page<ReportVo> page, Integer companyId, Integer type);
}
