/*
 * Registers the mapper interfaces under the report dao package and a pagination interceptor, which
 * lets mapper queries that take a Page return one page of rows and fill in the total.
 */
package com.dorsabex.report.config;

import com.baomidou.mybatisplus.plugins.PaginationInterceptor;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
@MapperScan("com.dorsabex.report.dao")
public class MybatisPlusConfig {

    @Bean
    public PaginationInterceptor paginationInterceptor() {
        return new PaginationInterceptor();
    }
}
