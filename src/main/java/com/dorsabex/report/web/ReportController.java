/*
 * Exposes REST endpoints under /report to list, view, add, update and delete reports. Each handler
 * resolves the token request header through JWTUtils to the caller's company id, and that id
 * scopes the work. Lists are filtered by it, details are hidden unless they match it, saved rows
 * are stamped with it, and update and delete conditions include it. Every result is wrapped in
 * RestResponse, where rel carries success and data or message carries the payload or the failure
 * text.
 */
package com.dorsabex.report.web;

import com.baomidou.mybatisplus.mapper.EntityWrapper;
import com.baomidou.mybatisplus.plugins.Page;
import com.dorsabex.common.jwt.IJWTInfo;
import com.dorsabex.common.msg.RestResponse;
import com.dorsabex.common.util.JWTUtils;
import com.dorsabex.report.entity.Report;
import com.dorsabex.report.service.ReportService;
import com.dorsabex.report.vo.ReportVo;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.util.Arrays;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@Api(value="ReportController", tags={"中介报告Controller"})
@RestController
@RequestMapping("/report")
public class ReportController {
    private static final Logger log = LoggerFactory.getLogger(ReportController.class);

    @Autowired
    private ReportService reportService;
    @Autowired
    private JWTUtils jwtUtils;

    @ApiOperation(value = "根据区域获取对应用户",
            notes = "获取对应用户（请求头添加token）")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "current", value = "当前页", defaultValue = "1", dataType = "Integer"),
            @ApiImplicitParam(name = "size", value = "每页行数", defaultValue = "10", dataType = "Integer"),
            @ApiImplicitParam(name = "type", value = "日报类型", dataType = "Integer")
    })
    @GetMapping("queryListByType")
    public RestResponse<Page<ReportVo>> queryListByType(@RequestHeader("token") String token,
                                                        @RequestParam(value = "current", defaultValue = "1", required = false) Integer current,
                                                        @RequestParam(value = "size", defaultValue = "10", required = false) Integer size,
                                                        @RequestParam(value = "type", defaultValue = "", required = false) Integer type ) throws Exception {
        // The token is decoded first because the company id in it, not any request parameter,
        // decides which reports the paged query can return.
        IJWTInfo info = jwtUtils.getInfoFromToken(token);
        // The service fills in and returns the Page it is given. For example, current=2 and
        // size=10 asks for rows 11 to 20 of the company's reports of the given type.
        return new RestResponse().rel(true).data(reportService.queryListByType(new Page<ReportVo>(current, size), info.getCompanyId(), type));
    }

    @ApiOperation(value = "获取中介报告详情",
            notes = "中介报告详情")
    @ApiImplicitParam(name = "id", value = "中介报告ID", required = true, dataTypeClass = Integer.class)
    @GetMapping("detail/{id}")
    public RestResponse<ReportVo> detail(@RequestHeader("token") String token, @PathVariable Integer id) throws Exception {
        IJWTInfo info = jwtUtils.getInfoFromToken(token);
        // The lookup uses the id alone, so the ownership check has to happen after the fetch.
        ReportVo vo = reportService.queryDetailById(id);
        // A missing report and a report owned by another company both give a successful response
        // with null data, so callers cannot tell the two cases apart.
        return new RestResponse().rel(true).data(vo != null && info.getCompanyId().equals(vo.getCompanyId()) ? vo : null);
    }

    @ApiOperation(value = "新增中介报告",
            notes = "新增中介报告（请求头添加token）")
    @ApiImplicitParam(name = "report", value = "中介报告对象", dataTypeClass = Report.class)
    @PostMapping("add")
    public RestResponse<String> add(@RequestHeader("token") String token, Report report) throws Exception{
        IJWTInfo info = jwtUtils.getInfoFromToken(token);
        // Any companyId bound from the request is overwritten, so a new report is owned by the
        // caller's company.
        report.setCompanyId(info.getCompanyId());
        // When insert returns false, the response keeps rel false and carries the failure message
        // instead of data.
        boolean flag = reportService.insert(report);
        RestResponse<String> response = new RestResponse().rel(flag);
        if(flag){
            return response.data("保存成功");
        }
        return response.message("保存失败");
    }

    @ApiOperation(value = "更新中介报告", notes = "更新中介报告")
    @ApiImplicitParam(name = "report", value = "中介报告对象", dataTypeClass = Report.class)
    @PostMapping("update")
    public RestResponse<String> update(@RequestHeader("token") String token, Report report) throws Exception {
        // The token's company id replaces any submitted value before it is used both as the saved
        // value and in the match condition below.
        report.setCompanyId(jwtUtils.getInfoFromToken(token).getCompanyId());
        // Only the row whose id and company_id both match is updated. If the id belongs to another
        // company or does not exist, nothing matches and the response reports failure.
        boolean flag = reportService.update(report, new EntityWrapper<Report>().eq("id", report.getId()).eq("company_id", report.getCompanyId()));
        RestResponse<String> response = new RestResponse().rel(flag);
        if(flag){
            return response.data("更新成功");
        }
        return response.message("更新失败");
    }

    @ApiOperation(value = "删除中介报告", notes = "删除中介报告")
    @ApiImplicitParam(name = "id", value = "中介报告ID", required = true, dataTypeClass = Integer.class)
    @DeleteMapping("delete/{id}")
    public RestResponse<String> delete(@RequestHeader("token") String token, @PathVariable String id) throws Exception {
        // Logs the raw path value before it is split, so multi-id requests show as one
        // comma-joined string.
        log.info("id:{}",id);
        // The path value may hold several ids joined by commas, so delete/3,7 targets ids 3 and 7.
        // Only rows whose company_id equals the caller's are removed, and other companies' ids are
        // left in place without error.
        boolean flag = reportService.delete(new EntityWrapper<Report>().in("id", Arrays.asList(id.split(","))).eq("company_id", jwtUtils.getInfoFromToken(token).getCompanyId()));
        RestResponse<String> response = new RestResponse().rel(flag);
        if(flag){
            return response.data("删除成功");
        }
        return response.message("删除失败");
    }

}
