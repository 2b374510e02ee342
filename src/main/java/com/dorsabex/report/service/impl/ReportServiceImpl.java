/*
 * Report service built on the MyBatis-Plus generic service, passing detail and paged list queries
 * straight to the report mapper held in baseMapper.
 */
package com.dorsabex.report.service.impl;

import com.baomidou.mybatisplus.plugins.Page;
import com.baomidou.mybatisplus.service.impl.ServiceImpl;
import com.dorsabex.report.dao.ReportDAO;
import com.dorsabex.report.entity.Report;
import com.dorsabex.report.service.ReportService;
import com.dorsabex.report.vo.ReportVo;

import org.springframework.stereotype.Service;

@Service
public class ReportServiceImpl extends ServiceImpl<ReportDAO, Report> implements ReportService {

    @Override
    public ReportVo queryDetailById(Integer id) {
        return baseMapper.queryDetailById(id);
    }

    @Override
    public Page<ReportVo> queryListByType(Page<ReportVo> page, Integer companyId, Integer type) {
        // The mapper receives the page so the pagination interceptor limits the rows and sets the
        // total; setRecords then stores the rows and returns that same page.
        return page.setRecords(baseMapper.queryListByType(page, companyId, type));
    }
}
