/*
 * Declares the MyBatis-Plus mapper for report rows. It inherits BaseMapper's generic CRUD
 * operations and adds two custom queries that return ReportVo views: a single detail by id, and a
 * paged list filtered by company and type.
 */
package com.dorsabex.report.dao;

import com.baomidou.mybatisplus.mapper.BaseMapper;
import com.baomidou.mybatisplus.plugins.pagination.Pagination;
import com.dorsabex.report.entity.Report;
import com.dorsabex.report.vo.ReportVo;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 中介_报告(Report) Mapper 接口
 * </p>
 *
 */
public interface ReportDAO extends BaseMapper<Report> {


    ReportVo queryDetailById(Integer id);


    /**
     * 根据类型查询列表
     * @param companyId
     * @return
     */
    List<ReportVo> queryListByType(Pagination page, @Param("companyId") Integer companyId, @Param("type") Integer type );
}
