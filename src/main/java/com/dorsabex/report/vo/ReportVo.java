/*
 * Report shape returned by the detail and list queries; it adds no fields.
 */
package com.dorsabex.report.vo;

import com.dorsabex.report.entity.Report;

public class ReportVo extends Report {
}
