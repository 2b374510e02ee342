/*
 * Starts the report service as a Spring Cloud application with Swagger 2 API documentation
 * enabled, passing command-line arguments on to Spring Boot.
 */
package com.dorsabex;

import org.springframework.boot.SpringApplication;
import org.springframework.cloud.client.SpringCloudApplication;
import springfox.documentation.swagger2.annotations.EnableSwagger2;

@SpringCloudApplication
@EnableSwagger2
public class ReportCenterApplication {
    public static void main(String[] args) {
        SpringApplication.run(ReportCenterApplication.class, args);
    }
}
