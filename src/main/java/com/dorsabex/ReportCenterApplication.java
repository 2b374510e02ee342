package com.dorsabex;

import org.springframework.boot.SpringApplication;
import org.springframework.cloud.client.SpringCloudApplication;

@SpringCloudApplication
public class ReportCenterApplication {
    public static void main(String[] args) {
        SpringApplication.run(ReportCenterApplication.class, args);
    }
}
