/*
 * Drives the report endpoints through MockMvc with tokens signed by the configured secret. It
 * checks that each company sees, changes and deletes only its own reports, that lists page and
 * sort newest first, that a wrongly signed token fails and that API docs are served. Every request
 * goes through as, which attaches the token header, and add creates a report and recovers its id
 * from the newest list entry.
 */
package com.dorsabex.report.web;

import com.auth0.jwt.JWT;
import com.auth0.jwt.algorithms.Algorithm;
import com.jayway.jsonpath.JsonPath;

import java.util.Random;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;
import org.springframework.web.util.NestedServletException;

import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.*;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

@SpringBootTest
@AutoConfigureMockMvc
class ReportControllerTest {
    @Autowired
    private MockMvc mvc;
    @Value("${jwt.secret}")
    private String secret;
    /**
     * Drawn per test instance from 0 to Integer.MAX_VALUE - 1, so company + 1, used as the
     * outsider, never overflows.
     */
    private final int company = new Random().nextInt(Integer.MAX_VALUE);

    /**
     * Signs only a companyId claim; any key other than the secret yields a token the server
     * rejects.
     */
    private String token(int companyId, String key) {
        return JWT.create().withClaim("companyId", companyId).sign(Algorithm.HMAC256(key));
    }

    private ResultActions as(int companyId, MockHttpServletRequestBuilder request) throws Exception {
        return mvc.perform(request.header("token", token(companyId, secret)));
    }

    private ResultActions list(int companyId, String param, String value) throws Exception {
        return as(companyId, get("/report/queryListByType").param(param, value));
    }

    /**
     * Relies on the unfiltered list being newest first: the page of size 1 holds the report just
     * added, and its id is returned.
     */
    private int add(int type) throws Exception {
        as(company, post("/report/add").param("type", "" + type).param("content", "c"))
                .andExpect(jsonPath("$.data").value("保存成功"));
        return JsonPath.read(list(company, "size", "1").andReturn().getResponse().getContentAsString(), "$.data.records[0].id");
    }

    @Test
    void listsTheCompanysReportsByTypeNewestFirst() throws Exception {
        add(1);
        int newest = add(1);
        add(2);
        list(company, "type", "1").andExpect(jsonPath("$.data.total").value(2))
                .andExpect(jsonPath("$.data.records[0].id").value(newest));
        list(company, "size", "2").andExpect(jsonPath("$.data.total").value(3))
                .andExpect(jsonPath("$.data.records.length()").value(2));
        list(company + 1, "size", "2").andExpect(jsonPath("$.data.total").value(0));
    }

    @Test
    void showsADetailOnlyToItsCompany() throws Exception {
        int id = add(3);
        as(company, get("/report/detail/" + id)).andExpect(jsonPath("$.data.companyId").value(company));
        // The outsider's detail request returns no data rather than an error.
        as(company + 1, get("/report/detail/" + id)).andExpect(jsonPath("$.data").doesNotExist());
    }

    @Test
    void updatesOnlyTheCompanysReport() throws Exception {
        int id = add(1);
        as(company, post("/report/update").param("id", "" + id).param("content", "new"))
                .andExpect(jsonPath("$.data").value("更新成功"));
        // A foreign update reports rel false with a failure message, and the later list shows the
        // owner's content unchanged.
        as(company + 1, post("/report/update").param("id", "" + id).param("content", "x"))
                .andExpect(jsonPath("$.rel").value(false)).andExpect(jsonPath("$.message").value("更新失败"));
        list(company, "size", "1").andExpect(jsonPath("$.data.records[0].content").value("new"));
    }

    @Test
    void deletesSeveralIdsOnlyForTheirCompany() throws Exception {
        String ids = add(1) + "," + add(2);
        // This delete is not checked directly; the total of 2 afterwards shows it removed nothing.
        as(company + 1, delete("/report/delete/" + ids));
        list(company, "size", "10").andExpect(jsonPath("$.data.total").value(2));
        as(company, delete("/report/delete/" + ids)).andExpect(jsonPath("$.data").value("删除成功"));
        list(company, "size", "10").andExpect(jsonPath("$.data.total").value(0));
    }

    @Test
    void refusesATokenWithAnotherSignature() {
        // The failed verification is not turned into a response, so MockMvc rethrows it wrapped in
        // NestedServletException.
        assertThrows(NestedServletException.class, () -> mvc.perform(get("/report/queryListByType").header("token", token(company, "other"))));
    }

    @Test
    void servesTheApiDocs() throws Exception {
        // Only checks that the generated API description lists the add endpoint.
        mvc.perform(get("/v2/api-docs")).andExpect(jsonPath("$.paths['/report/add']").exists());
    }
}
