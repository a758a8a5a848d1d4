/*
 * Turns the version-query JSON into an XUpdate UpdateEntity. Gson maps the reply onto
 * VersionResult, and any reply that lacks result 200 or has no version data yields null. A valid
 * reply is always reported as having an update. The force flag, internal version code, release
 * name and feature text are copied across, and the download address is fixed in the class.
 */
package com.velmera.bodyhealth.view;

import com.google.gson.Gson;
import com.velmera.bodyhealth.bean.VersionResult;
import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.proxy.IUpdateParser;

/**
 * 解析版本查询接口（release/api/query）的返回，交给XUpdate判断是否有新版本
 */
public class CustomUpdateParser implements IUpdateParser {

    private static final String DOWNLOAD_URL = "https://download.example/health-app-release.apk";

    @Override
    public UpdateEntity parseJson(String json) throws Exception {
        VersionResult result = new Gson().fromJson(json, VersionResult.class);
        if (result == null || result.getResult() != 200 || result.getVersionData() == null) {
            return null;
        }
        VersionResult.VersionData data = result.getVersionData();
        return new UpdateEntity()
                .setHasUpdate(true)
                .setForce(data.isForce())
                .setVersionCode(data.getInternalVersion())
                .setVersionName(data.getReleaseVersion())
                .setUpdateContent(data.getNewFeatures())
                .setDownloadUrl(DOWNLOAD_URL);
    }
}
